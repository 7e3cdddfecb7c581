package unnamed;

public class PageNavigator extends ListItemController {

	public PageNavigator(BlurayApp app, MenuButton owner, SelectionModel model, int level) {
		super(app, owner, model, level);

		// lastIndex is the highest valid item index, one below the item count.
		lastIndex = model.getButtonCount() - 1;
		defaultIndex = 0;
		this.menuScreen = (BaseMenuScreen) model;
		cellCount = this.menuScreen.getCellCount();
		cells = this.menuScreen.getCells();
		buttons = this.menuScreen.getButtons();
	}

	public void moveLeft() {
		// Ignored without a parent. Otherwise the left arrow flashes, this navigator is
		// registered at most once, and focus goes back to the parent.
		if (getParent() != null) {
			((BaseMenuScreen)screen).showBottomArrow();
			if (!controller.isInHistory(this)) {
				controller.pushHistory(this);
			}
			controller.selectPrevious();
		}
	}

	/**
	 * Right has no effect in this list.
	 */
	public void moveRight() {

	}

	public void moveUp() {
		// wraps around from the first item to the last one
		if (getSelected() == 0) {
			setSelected(buttons.length - 1);
		} else if (cellCount > 1 && !cells[menuScreen.getCurrent()].hasChild(buttons[getSelected() - 1])) {
			((BaseMenuScreen)screen).flashLeftArrow();

			// The up arrow flashes before the selection moves onto the previous page.
			super.moveUp();
		} else {
			super.moveUp();
		}
	}

	public void moveDown() {
		// The page only advances when there are several pages, this is not the last page, and the
		// next item is outside the current panel.
		if (cellCount <= 1 || menuScreen.getCurrent() == menuScreen.getCellCount() - 1 || cells[menuScreen.getCurrent()].hasChild(buttons[getSelected() + 1])) {
			;
		} else {
			((BaseMenuScreen)screen).flashRightArrow();
		}
		super.moveDown();
	}

	public int getDefaultIndex() {
		return defaultIndex;
	}

	public int toScreen(int index) {
		// defaultIndex is 0 here, so index 0 maps to -1. With 5 items, toScreen(4) is 4 and
		// toScreen(5) is -1.
		if (defaultIndex == 0) {
			if (index > 0 && index <= lastIndex)
				return index;
			else
				return -1;
		}
		if (index >= 0 && index <= lastIndex - 1)
			return index + 1;
		else
			return -1;
	}

	public int toWorld(int index) {
		// Indexes out of range fall back to defaultIndex, not to -1.
		if (defaultIndex == 0) {
			if (index > 0 && index <= lastIndex)
				return index;
			else
				return defaultIndex;
		}
		if (index > 0 && index < lastIndex + 1)
			return index - 1;
		else
			return defaultIndex;
	}

	private int lastIndex = 0;

	private int defaultIndex;

	protected BaseMenuScreen menuScreen;

	protected int cellCount;

	protected ScrollPanel[] cells;

	protected Drawable[] buttons;
}
