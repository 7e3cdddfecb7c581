/*
 * A menu button with four positions. Positions 0 to 2 form a ring walked by left and right, and 3
 * is a separate slot reached by up or down. Activation runs the action for the selected position
 * and then the base class confirmation hooks.
 */
package unnamed;

public class ModeSwitcher extends MenuButton {

    /**
     * Holds the last ring position reached with left or right and restores it when leaving slot 3.
     * It starts at 0 and is reset to 0 on every index change.
     */
    private int lastMode;

    public ModeSwitcher(BlurayApp controller, MenuButton parent, SelectionModel model, int index) {
        super(controller, parent, model, index);
    }

    public void onActivateValue(int mode) {
        switch (mode) {
            case 0:
                // Position 0 plays title 1. Position 1 sets mode 0. Position 2 clears a register
                // flag, refreshes the renderer and restarts the controller state. Position 3
                // clears the element.
                BlurayControl.playTitle(1);
                return;
            case 1:
                controller.setMode(0);
                return;
            case 2:
                Registers.setFlag613(false);
                RendererHolder.getRenderer().refresh();
                // A Session controller also moves to phase 1 and has its state finish what it is
                // playing before the restart.
                if (controller instanceof Session) {
                    Registers.enable634();
                    ((Session) controller).setPhase(1);
                    controller.getState().finish();
                }
                controller.getState().restart();
                return;
            case 3:
                controller.setElement(null);
                return;
            default:
                return;
        }
    }

    public void onIndexChanged(int index) {
        lastMode = 0;
        super.onIndexChanged(index);
    }

    public void onSizeChanged(int oldIndex, int newIndex) {
        // Ready is cleared while the base class handles the change and is always set true
        // afterwards, whatever it was before.
        screen.setReady(false);
        super.onSizeChanged(oldIndex, newIndex);
        screen.setReady(true);
    }

    public void moveLeft() {
        // Slot 3 ignores left and right. From 0, left gives 2 and right gives 1, so the ring wraps
        // both ways.
        if (getSelected() == 3) {
            return;
        }
        switch (getSelected()) {
            case 0:
                setSelected(2);
                break;
            case 1:
                setSelected(0);
                break;
            case 2:
                setSelected(1);
                break;
        }
        lastMode = getSelected();
    }

    public void moveRight() {
        if (getSelected() == 3) {
            return;
        }
        switch (getSelected()) {
            case 0:
                setSelected(1);
                break;
            case 1:
                setSelected(2);
                break;
            case 2:
                setSelected(0);
                break;
        }
        lastMode = getSelected();
    }

    public void moveUp() {
        // For example, at 1 moveRight selects 2 and saves it, moveUp goes to 3, and moveUp again
        // returns to 2.
        if (getSelected() == 3) {
            setSelected(lastMode);
        } else {
            setSelected(3);
        }
    }

    public void moveDown() {
        moveUp();
    }

    public void activate() {
        // The screen moves first, then the action runs, then the value is confirmed and change
        // listeners fire.
        screen.moveTo(getSelected());
        onActivateValue(getSelected());
        onValueConfirmed(getSelected());
        onChanged();
    }
}
