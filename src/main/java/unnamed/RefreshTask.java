package unnamed;

class RefreshTask implements Runnable {
	RefreshTask(MenuScreen2 app) {
		this.app = app;
	}

	/**
	 * Plays the title whose number is in GPR 616.
	 */
	public void run() {
		app.playTitle(Registers.readReg616());
	}

	private final MenuScreen2 app;
}
