package unnamed;

/**
 * Rotates navigation. The left and right keys drive the parent's up and down moves, and up drives
 * the parent's right move.
 */
public abstract class MenuGroup extends MenuButton {
    protected BaseMenuScreen menuScreen;
    protected int cellCount;
    protected ScrollPanel[] cells;
    protected Drawable[] buttons;

    public MenuGroup(BlurayApp controller, MenuButton parent, SelectionModel screen, int index) {
        super(controller, parent, screen, index);

        menuScreen = (BaseMenuScreen) screen;
        cells = menuScreen.getCells();
        cellCount = menuScreen.getCellCount();
        cells = menuScreen.getCells();
        buttons = menuScreen.getButtons();
    }

    public void deactivate() {
        screen.moveTo(getSelected());
    }

    public void onSizeUpdate(int oldIndex, int newIndex) {
        screen.jumpTo(getSelected());
    }

    /**
     * At index 0 with a parent, focus leaves the group and the bottom arrow is shown. Otherwise
     * the left arrow flashes when the previous group is not a child of the focused item.
     */
    public void moveLeft() {
        if (getSelected() == 0 && getParent() != null) {
            menuScreen.showBottomArrow();
            super.moveLeft();
        } else if (cellCount > 1 && getSelected() > 0 && !cells[menuScreen.getCurrent()].hasChild(buttons[getSelected() - 1])) {
            ((BaseMenuScreen) screen).flashLeftArrow();
            super.moveUp();
        } else {
            super.moveUp();
        }
    }

    /**
     * The right arrow flashes only when focus is not on the last item and the next group
     * lies outside the focused item.
     */
    public void moveRight() {
        if (cellCount > 1 && menuScreen.getCurrent() != menuScreen.getCellCount() - 1 && !cells[menuScreen.getCurrent()].hasChild(buttons[getSelected() + 1])) {
            ((BaseMenuScreen) screen).flashRightArrow();
        }
        super.moveDown();
    }

    public void moveUp() {
        if (hasChild(getSelected())) {
            super.moveRight();
        }
    }

    /**
     * Without a parent this key does nothing.
     */
    public void moveDown() {
        if (getParent() != null) {
            controller.selectPrevious();
        }
    }

    public boolean shouldRefresh() {
        return super.shouldRefresh();
    }
}
