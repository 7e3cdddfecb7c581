package unnamed;

/**
 * Container that is told when TickedTask tasks are shown, hidden or refreshed.
 */
public interface OverlayListener extends ComponentContainer {
	void onShow(TickedTask task);
	void onHide(TickedTask task);
	boolean isVisible(TickedTask task);
	void onRefresh(TickedTask task);
	boolean isReady();
}
