package unnamed;

class ClearFlagCallback implements TimeoutListener {
	ClearFlagCallback(ListPanel aListPanel) {
		panel = aListPanel;
	}

	/**
	 * When the timer fires, the panel's flag is reset to false.
	 */
	public void onTimeout() {
		ListPanel.setStarted(panel, false);
	}

	private final ListPanel panel;
}
