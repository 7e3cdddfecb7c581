package unnamed;

class SessionClearTask implements Runnable {
	SessionClearTask(Session2 aSession2) {
		session = aSession2;
	}

	/**
	 * Shows page 0, like the reset task, and also needs a BaseScreen session.
	 */
	public void run() {	
		((BaseScreen) session).setMode(0);
	}

	private final Session2 session;
}
