/*
 * Runnable that casts its session to BaseScreen and sets mode 0.
 */
package unnamed;

class SessionClearTask implements Runnable {
	SessionClearTask(Session session) {
		this.session = session;
	}

	public void run() {	
		((BaseScreen) session).setMode(0);
	}

	private final Session session;
}
