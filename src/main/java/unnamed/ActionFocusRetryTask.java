/*
 * Runnable that asks the owner's player for playback with arguments 2 and 10 and the wrapped
 * action's code.
 */
package unnamed;

/**
 * Wraps pushing an action.
 */
class ActionFocusRetryTask implements Runnable {
	private final ChainedAction action;
	private final NavigationController owner;

	ActionFocusRetryTask(NavigationController owner, ChainedAction action) {
		this.owner = owner;
		this.action = action;
	}

	public void run() {
		owner.getPlayer().requestPlayback(2, 10, action.getCode());
	}
}
