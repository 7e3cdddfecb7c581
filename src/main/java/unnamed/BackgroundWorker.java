/*
 * Named thread that calls the app's runApplication, logging at start and, even when it throws, at
 * end.
 */
package unnamed;

class BackgroundWorker extends Thread {
	BackgroundWorker(XletApp app, String name) {
		super(name);
		this.app = app;
	}

	public void run() {
		try {
			Logger.log(1, "start run");
			app.runApplication();
		} finally {
			Logger.log(1, "end run");
		}
	}

	private final XletApp app;
}
