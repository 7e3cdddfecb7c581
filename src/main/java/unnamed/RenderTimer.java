/*
 * A settings state tied to a BlurayApp. On commit it first updates the app's track store for the
 * app's kind, then lets the parent commit. On runNext it sets a finished flag and wakes every
 * waiter on the static lock before continuing.
 */
package unnamed;

public class RenderTimer extends SettingsState {
    public static final Object lock = new Object();

    private boolean finished = false;
    private BlurayApp context;

    public RenderTimer(BlurayApp nav, int mode) {
        super(mode);
        context = nav;
    }

    public void commit() {
        context.getTrackStore().update(1, context.getKind(), -1, 1);
        super.commit();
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
