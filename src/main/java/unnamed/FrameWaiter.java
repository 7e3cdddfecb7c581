/*
 * A settings state whose runNext sets a finished flag and wakes every thread waiting on the static
 * lock, then continues with the parent's next step.
 */
package unnamed;

public class FrameWaiter extends SettingsState {
    public static final Object lock = new Object();

    private boolean finished = false;

    public FrameWaiter(int mode) {
        super(mode);
    }

    public void runNext() {
        synchronized (lock) {
            finished = true;
            NavigationController.instance.getSubtitleIndexValue();
            lock.notifyAll();
        }
        super.runNext();
    }

    public boolean isFinished() {
        return finished;
    }
}
