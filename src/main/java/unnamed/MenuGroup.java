package unnamed;

/**
 * Rotates navigation. The left and right keys drive the parent's up and down moves, and up drives
 * the parent's right move.
 */
public abstract class MenuGroup extends MenuButton {
    protected BaseMenuScreen menuOwner;
    protected int itemCount;
    protected ScrollPanel[] itemStates;
    protected Drawable[] itemGroups;

    public MenuGroup(BlurayApp nav, MenuButton ctrl, SelectionModel item, int itemN) {
        super(nav, ctrl, item, itemN);

        menuOwner = (BaseMenuScreen) item;
        itemStates = menuOwner.getCells();
        itemCount = menuOwner.getCellCount();
        itemStates = menuOwner.getCells();
        itemGroups = menuOwner.getButtons();
    }

    public void deactivate() {
        screen.moveTo(getSelected());
    }

    public void onSizeUpdate(int a, int b) {
        screen.jumpTo(getSelected());
    }

    /**
     * At index 0 with a parent, focus leaves the group and the bottom arrow is shown. Otherwise
     * the primary button is cleared when the previous group is not a child of the focused item.
     */
    public void moveLeft() {
        if (getSelected() == 0 && getParent() != null) {
            menuOwner.showBottomArrow();
            super.moveLeft();
        } else if (itemCount > 1 && getSelected() > 0 && !itemStates[menuOwner.getCurrent()].hasChild(itemGroups[getSelected() - 1])) {
            ((BaseMenuScreen) screen).clearPrimaryButton();
            super.moveUp();
        } else {
            super.moveUp();
        }
    }

    /**
     * The secondary button is cleared only when focus is not on the last item and the next group
     * lies outside the focused item.
     */
    public void moveRight() {
        if (itemCount > 1 && menuOwner.getCurrent() != menuOwner.getCellCount() - 1 && !itemStates[menuOwner.getCurrent()].hasChild(itemGroups[getSelected() + 1])) {
            ((BaseMenuScreen) screen).clearSecondaryButton();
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
            ((BaseScreen) controller).selectPrevious();
        }
    }

    public boolean shouldRefresh() {
        return super.shouldRefresh();
    }
}
