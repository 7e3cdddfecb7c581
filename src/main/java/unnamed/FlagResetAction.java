package unnamed;

/**
 * Queued by OverlayHost for items of type 0x16: clears the owner's flag register (GPR 637).
 */
class FlagResetAction implements Runnable {
	private final OverlayHost host;

	FlagResetAction(OverlayHost host) {
		this.host = host;
	}

	public void run() {
		((BlurayApp) OverlayHost.owner(host)).setFlagRegister(false);
	}
}
