package unnamed;

public class LoadingWaiter extends SettingsState {
    public static final Object lock = new Object();

    private boolean finished = false;

    public LoadingWaiter(int mode) {
        super(mode);
    }

    /**
     * Same handshake as FrameWaiter: finished is set and the waiters woken under lock, then
     * super.runNext runs outside it.
     */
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
