package unnamed;

/**
 * The pop-up's time and chapter bar, as ChapterNavigator drives it: update moves it to a time and
 * chapter, activate shows it on a chapter and reset clears it, focus and unfocus move the seek
 * highlight between chapters, and setNavigable lets the arrow keys seek.
 */
public interface ChapterBar {
	void init();

	void update(int time, int chapter, float rate, boolean seeking);

	int getChapterCount();

	void activate(int chapter);

	void reset(int chapter);

	void focus(int chapter);

	void unfocus(int chapter);

	void setNavigable(boolean navigable);
}
