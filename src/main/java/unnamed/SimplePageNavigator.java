package unnamed;

public class SimplePageNavigator extends Animator {

	public SimplePageNavigator(BlurayApp app, MenuButton owner, SelectionModel model, int level) {
		super(app, owner, model, level);

		// lastIndex equals the item count here, not the count minus one.
		lastIndex = model.getButtonCount();
		this.owner = (BaseMenuScreen) model;
		count = this.owner.getCellCount();
		buttons = this.owner.getCells();
		widgets = this.owner.getButtons();
	}

	public void moveLeft() {
		if (getParent() != null) {
			((BaseMenuScreen)screen).showBottomArrow();
			if (!controller.isInHistory((Object) this)) {
				controller.pushHistory(this);
			}
			((BaseScreen) controller).selectPrevious();
		}
	}

	public void moveRight() {
	}

	public void moveUp() {
		// wraps around from the first item to the last one
		if (getSelected() == 0) {
			setSelected(widgets.length - 1);
		} else if (count > 1 && !buttons[owner.getCurrent()].hasChild(widgets[getSelected() - 1])) {
			((BaseMenuScreen)screen).flashLeftArrow();

			super.moveUp();
		} else {
			super.moveUp();
		}
	}

	public void moveDown() {
		// Same paging rule as moving down in PageNavigator: advance only with several pages, never
		// from the last page, and only when the next item is off the current panel.
		if (count <= 1 || owner.getCurrent() == owner.getCellCount() - 1 || buttons[owner.getCurrent()].hasChild(widgets[getSelected() + 1])) {
			;
		} else {
			((BaseMenuScreen)screen).flashRightArrow();
		}
		super.moveDown();
	}

	public int nextIndex(int index) {
		// With 4 items, nextIndex(3) is 4 and nextIndex(4) is -1; prevIndex(4) is 3 and
		// prevIndex(0) is -1.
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

	protected BaseMenuScreen owner;

	protected int count;

	protected ScrollPanel[] buttons;

	protected Drawable[] widgets;
}
