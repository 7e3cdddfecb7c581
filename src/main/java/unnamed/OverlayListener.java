package unnamed;

/**
 * Container that is told when Task3 tasks are shown, hidden or refreshed.
 */
public interface OverlayListener extends ComponentContainer {
	void onShow(Task3 task);
	void onHide(Task3 task);
	boolean isVisible(Task3 task);
	void onRefresh(Task3 task);
	boolean isReady();
}
