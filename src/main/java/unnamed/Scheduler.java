package unnamed;

/**
 * The app's timer service. A listener is armed at most once: scheduling it again replaces the
 * earlier deadline. Due listeners get onTimeout on the app thread.
 */
public interface Scheduler {
    void schedule(long delayMs, TimeoutListener listener);

    void cancel(TimeoutListener listener);

    boolean isScheduled(TimeoutListener listener);
}
