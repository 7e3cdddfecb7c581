package unnamed;

class SessionUpdateTask implements Runnable {
	SessionUpdateTask(Session2 aSession2) {
		session = aSession2;
	}

	/**
	 * Runs session.update() on whichever thread executes this task.
	 */
	public void run() {
    session.update();	
  }

	private final Session2 session;
}
