/*
 * Moves the selection through a BaseMenuScreen's buttons, which are spread over cells acting as
 * pages. Up from the first button wraps to the last. Crossing into another cell flashes the left
 * or right arrow before Animator moves the selection. Left goes back to the parent through the
 * controller's history, and right does nothing.
 */
package unnamed;

public class SimplePageNavigator extends Animator {

	public SimplePageNavigator(BlurayApp app, MenuButton owner, SelectionModel model, int level) {
		super(app, owner, model, level);

		lastIndex = model.getButtonCount();
		this.menuScreen = (BaseMenuScreen) model;
		cellCount = this.menuScreen.getCellCount();
		cells = this.menuScreen.getCells();
		buttons = this.menuScreen.getButtons();
	}

	public void moveLeft() {
		// Without a parent, left is ignored. Otherwise the navigator is pushed onto the history at
		// most once before the previous entry is selected.
		if (getParent() != null) {
			((BaseMenuScreen)screen).showBottomArrow();
			if (!controller.isInHistory(this)) {
				controller.pushHistory(this);
			}
			controller.selectPrevious();
		}
	}

	public void moveRight() {
	}

	public void moveUp() {
		// wraps around from the first item to the last one
		if (getSelected() == 0) {
			setSelected(buttons.length - 1);
		} else if (cellCount > 1 && !cells[menuScreen.getCurrent()].hasChild(buttons[getSelected() - 1])) {
			((BaseMenuScreen)screen).flashLeftArrow();

			super.moveUp();
		} else {
			super.moveUp();
		}
	}

	public void moveDown() {
		// The right arrow stays off when there is one cell, the current cell is the last, or the
		// next button lies in the current cell.
		if (cellCount <= 1 || menuScreen.getCurrent() == menuScreen.getCellCount() - 1 || cells[menuScreen.getCurrent()].hasChild(buttons[getSelected() + 1])) {
			;
		} else {
			((BaseMenuScreen)screen).flashRightArrow();
		}
		super.moveDown();
	}

	public int nextIndex(int index) {
		// lastIndex is the button count, so with 5 buttons nextIndex(4) is 5, nextIndex(5) is -1
		// and prevIndex(0) is -1.
		if (index >= 0 && index < lastIndex)
			return index + 1;
		else
			return -1;
	}

	public int prevIndex(int index) {
		if (index > 0 && index <= lastIndex)
			return index - 1;
		else
			return -1;
	}

	private int lastIndex = 0;

	protected BaseMenuScreen menuScreen;

	protected int cellCount;

	protected ScrollPanel[] cells;

	protected Drawable[] buttons;
}
