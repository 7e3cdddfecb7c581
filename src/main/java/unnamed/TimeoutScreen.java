/*
 * Selection screen that starts a 5 s timer when shown and restarts it at 10 s on any arrow key. A
 * selection cancels the timer, sets pending action 100 for index 0 or 200 for any other index, and
 * clears the owner's element. A timeout sets action 100. Both paths then show the backdrop and
 * seek to chapter 4.
 */
package unnamed;

import java.awt.event.KeyEvent;

public abstract class TimeoutScreen extends SelectionScreen implements TimeoutListener {
    private final BlurayApp owner;
    /**
     * Both timeouts are in milliseconds.
     */
    private final long idleTimeoutMs = 5000;
    private final long keyTimeoutMs = 10000;
    private boolean dismissed = false;

    public TimeoutScreen(BlurayApp owner, SelectionModel model) {
        super(owner, null, model, -1);
        this.owner = owner;
    }

    @Override
    public void onShow(int reason) {
        super.onShow(reason);

        // Registers this screen as the listener, so onTimeout runs when the delay passes without a
        // cancel.
        owner.schedule(idleTimeoutMs, this);
    }

    @Override
    public void onSelect(int index) {
        owner.cancel(this);

        // Index 1 and the default case choose the same action, 200.
        switch (index) {
            case 0:
                owner.setPendingAction(100, -1);
                break;

            case 1:
                owner.setPendingAction(200, -1);
                break;

            default:
                owner.setPendingAction(200, -1);
                break;
        }
        dismissed = true;
        owner.setElement(null);

        // The return value is discarded.
        NavigationController.instance.getSubtitleIndexValue();
        owner.cancel(this);
        owner.getBackdrop().setVisible(true);

        BlurayControl.seekToChapter(4);
    }

    @Override
    public void onTimeout() {
        // Same outcome as choosing index 0, except the element is not cleared and dismissed is not
        // set.
        owner.setPendingAction(100, -1);
        owner.getBackdrop().setVisible(true);

        BlurayControl.seekToChapter(4);
    }

    // arrow keys restart the timeout
    @Override
    public void onKeyEvent(KeyEvent event) {
        int key = event.getKeyCode();

        // Only the four arrow keys restart the timer; every key, these included, is still passed
        // to the superclass.
        if (key == java.awt.event.KeyEvent.VK_LEFT
                || key == java.awt.event.KeyEvent.VK_RIGHT
                || key == java.awt.event.KeyEvent.VK_UP
                || key == java.awt.event.KeyEvent.VK_DOWN) {

            owner.cancel(this);
            owner.schedule(keyTimeoutMs, this);
        }
        super.onKeyEvent(event);
    }
}
