/*
 * When run, requests playback from the owner's player with arguments 2, 10 and the wrapped
 * action's code.
 */
package unnamed;

/**
 * Wraps pushing an action.
 */
class ActionFocusTask implements Runnable {
	private final ChainedAction action;
	private final NavigationController owner;

	ActionFocusTask(NavigationController owner, ChainedAction action) {
		this.owner = owner;
		this.action = action;
	}

	public void run() {
		owner.getPlayer().requestPlayback(2, 10, action.getCode());
	}
}
