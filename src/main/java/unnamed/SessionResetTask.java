/*
 * Runnable that sets mode 0 on its session, cast to BaseScreen.
 */
package unnamed;

class SessionResetTask implements Runnable {
	SessionResetTask(Session session) {
		this.session = session;
	}

	public void run() {	
		((BaseScreen) session).setMode(0);
	}

	private final Session session;
}
