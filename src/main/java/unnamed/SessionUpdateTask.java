/*
 * Runnable that calls update on the session it was given.
 */
package unnamed;

class SessionUpdateTask implements Runnable {
	SessionUpdateTask(Session session) {
		this.session = session;
	}

	public void run() {
    session.update();	
  }

	private final Session session;
}
