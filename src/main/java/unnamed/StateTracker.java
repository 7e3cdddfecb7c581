package unnamed;

/**
 * The app's chapter-bar tracker as the screens see it: whether the bar is up, and the bar it
 * shows.
 */
public interface StateTracker {
	boolean isActive();

	ChapterBar getSelectedTitle();
}
