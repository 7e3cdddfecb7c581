package unnamed;

import java.awt.event.KeyEvent;

/**
 * A modal prompt with no parent: keys reach onKeyEvent before normal navigation, activating a row
 * calls onSelect, and showing it calls onShow(reason).
 */
public abstract class SelectionScreen extends MenuButton {

    public SelectionScreen(BlurayApp owner, MenuButton parent, SelectionModel model, int index) {
        super(owner, parent, model, index);
    }

    public void handleKey(KeyEvent event) {
        onKeyEvent(event);
    }

    public void onKeyEvent(KeyEvent event) {
        super.handleKey(event);
    }

    public void onShow() {
        super.onShow();
        onShow(0);
    }

    public void onShow(int reason) {
    }

    public void onActivateValue(int index) {
        onSelect(index);
    }

    public abstract void onSelect(int index);
}
