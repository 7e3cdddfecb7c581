package unnamed;

/**
 * A timed task an OverlayListener (TaskScheduler) shows, ticks and finishes. start begins a
 * pass, advance moves it on by elapsed ticks (the media time in ms, or -1 unless
 * needsMediaTime asks for it), isComplete reports the end, and stop jumps to the end.
 * needsMediaTime is true for a task that needs the media time on each tick.
 */
public interface TickedTask {
    void start();

    void advance(int elapsedTicks, int mediaTimeMs);

    boolean isComplete();

    void stop();

    boolean needsMediaTime();
}
