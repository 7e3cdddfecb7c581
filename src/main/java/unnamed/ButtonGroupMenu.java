/*
 * Changes how directional keys work for a button group on a BaseMenuScreen, reusing MenuGroup's
 * handlers under other directions. Right runs the parent's up logic, up runs its left logic and
 * down runs its right logic. Left leaves the group through the controller's history. Activation
 * values 0, 1 and 2 set the controller's element to the playback screen's left, right or extra
 * item.
 */
package unnamed;

public class ButtonGroupMenu extends MenuGroup {
    public ButtonGroupMenu(BlurayApp controller, MenuButton parent, SelectionModel screen, int index) {
        super(controller, parent, screen, index);
    }

    public void moveLeft() {
        if (getParent() != null) {
            ((BaseMenuScreen) screen).showBottomArrow();
            // The group is pushed only when it is not already there, so pressing left repeatedly
            // does not add duplicate history entries.
            if (!controller.historyContains(this)) {
                controller.pushHistory(this);
            }
            controller.selectPrevious();
        }
    }

    public void moveRight() {
        super.moveUp();
    }

    public void moveUp() {
        if (cellCount > 1 && getSelected() > 0 && !cells[menuScreen.getCurrent()].hasChild(buttons[getSelected() - 1])) {
            ((BaseMenuScreen) screen).flashLeftArrow();
            super.moveLeft();
        } else if (getSelected() == 0) {
            // At index 0, up wraps to the last button instead of leaving the group.
            setSelected(buttons.length - 1);
        } else {
            super.moveLeft();
        }
    }

    public void moveDown() {
        if (cellCount > 1 && menuScreen.getCurrent() != menuScreen.getCellCount() - 1 && !cells[menuScreen.getCurrent()].hasChild(buttons[getSelected() + 1])) {
            ((BaseMenuScreen) screen).flashRightArrow();
        }
        super.moveRight();
    }

    public void onActivateValue(int n) {
        switch (n) {
            case 0:
                // This assumes the controller is also an AbstractPlaybackScreen. Any n other than
                // 0, 1 or 2 leaves the element unchanged.
                controller.setElement(((AbstractPlaybackScreen) controller).getLeftItem());
                break;
            case 1:
                controller.setElement(((AbstractPlaybackScreen) controller).getRightItem());
                break;
            case 2:
                controller.setElement(((AbstractPlaybackScreen) controller).getExtraItem());
                break;
        }
    }
}
