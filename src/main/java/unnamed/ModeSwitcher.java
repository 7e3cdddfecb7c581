package unnamed;

/**
 * Selections 0–2 form a ring for left and right. Selection 3 stands apart and is reached by up or
 * down.
 */
public class ModeSwitcher extends MenuButton {

    private int lastMode;

    public ModeSwitcher(BlurayApp controller, MenuButton parent, SelectionModel model, int index) {
        super(controller, parent, model, index);
    }

    public void onActivateValue(int mode) {
        switch (mode) {
            case 0:
                BlurayControl.playTitle(1);
                return;
            case 1:
                controller.setMode(0);
                return;
            case 2:
                // The flag is cleared and the renderer refreshed before any restart.
                Registers.setFlag613(false);
                RendererHolder.getRenderer().refresh();
                // A Session controller must also be a BaseScreen whose state is a MenuState, or
                // the casts throw ClassCastException.
                if (controller instanceof Session) {
                    Registers.enable634();
                    ((Session) controller).setPhase(1);
                    ((MenuState) ((BaseScreen) controller).getState()).finish();
                }
                ((BaseScreen) controller).getState().restart();
                return;
            case 3:
                controller.setElement((NavigableItem) null);
                return;
            default:
                return;
        }
    }

    public void onIndexChanged(int index) {
        // The remembered ring position resets to 0, so leaving 3 returns to the first entry.
        lastMode = 0;
        super.onIndexChanged(index);
    }

    public void onSizeChanged(int width, int height) {
        // Busy is cleared while the base class handles the resize and is always set true
        // afterwards, whatever it was before.
        screen.setInitialized(false);
        super.onSizeChanged(width, height);
        screen.setInitialized(true);
    }

    public void moveLeft() {
        // Left and right do nothing on 3. Left steps 0→2→1→0, and right runs the reverse.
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
        // Remembers the ring position so leaving 3 can return to it.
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
        if (getSelected() == 3) {
            // Up and down both toggle between 3 and the remembered position.
            setSelected(lastMode);
        } else {
            setSelected(3);
        }
    }

    public void moveDown() {
        moveUp();
    }

    public void activate() {
        // The order is: store the mode index, run the action, confirm the value, then signal the
        // change.
        screen.moveTo(getSelected());
        onActivateValue(getSelected());
        onValueConfirmed(getSelected());
        onChanged();
    }
}
