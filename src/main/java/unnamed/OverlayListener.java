package unnamed;

/**
 * Container that is told when TickedTask tasks are shown or hidden, and that plays a task to its
 * end with runToEnd.
 */
public interface OverlayListener extends ComponentContainer {
	void onShow(TickedTask task);
	void onHide(TickedTask task);
	boolean isVisible(TickedTask task);
	void runToEnd(TickedTask task);
	boolean isReady();
}
