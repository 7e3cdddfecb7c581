/*
 * Timeout listener that, when it fires, sets the given panel's started state to false.
 */
package unnamed;

class ClearFlagCallback implements TimeoutListener {
	ClearFlagCallback(ListPanel panel) {
		this.panel = panel;
	}

	public void onTimeout() {
		ListPanel.setStarted(panel, false);
	}

	private final ListPanel panel;
}
