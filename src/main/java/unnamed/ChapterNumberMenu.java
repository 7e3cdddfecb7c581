package unnamed;

/**
 * The kind-40 handler when the app uses the chapter navigator: the digits make up a chapter number,
 * and confirm plays from that chapter.
 */
public class ChapterNumberMenu extends MagicMenu {
	private int chapter;

	public ChapterNumberMenu(BlurayApp app, PlayItem item) {
		super(app, item);
	}

	public void open() {
		chapter = 0;
		super.open();
	}

	/**
	 * Digits are appended, so 1 then 2 gives chapter 12.
	 */
	public void enterDigit(int digit) {
		chapter = chapter * 10 + digit;
	}

	public void confirm() {
		confirmed = true;
		// The typed number is 1-based; seekToChapter takes the 0-based chapter (mark) index.
		if (chapter > 0) {
			BlurayControl.seekToChapter(chapter - 1);
		}
		chapter = 0;
	}
}
