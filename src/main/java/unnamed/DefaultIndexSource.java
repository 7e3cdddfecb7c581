package unnamed;

/**
 * The quick-start "Play / Menus" prompt. Play is the default row; left and right move between the
 * rows as up and down do.
 */
public class DefaultIndexSource extends TimeoutScreen {

	public DefaultIndexSource(BlurayApp owner, SelectionModel selector) {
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
