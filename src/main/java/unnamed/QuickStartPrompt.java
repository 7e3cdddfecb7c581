package unnamed;

/**
 * The quick-start "Play / Menus" prompt. Play is the default row; left and right move between the
 * rows as up and down do.
 */
public class QuickStartPrompt extends TimeoutScreen {

	public QuickStartPrompt(BlurayApp owner, SelectionModel selector) {
		super(owner, selector);
	}

	public int computeHeight() {
		return 0;
	}

	public void moveLeft() {
		moveUp();
	}

	public void moveRight() {
		moveDown();
	}
}
