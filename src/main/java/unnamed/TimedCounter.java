/*
 * Runs a counted animation for an owner. start stops any showing run, resets to step 0 and asks
 * the owner to show it. Each advance draws the current step and moves forward. stop jumps to the
 * last step, hides the counter and fires onFinished.
 */
package unnamed;

public abstract class TimedCounter implements TickedTask {
    private OverlayListener owner;
    private int steps;
    private int position;

    public TimedCounter(OverlayListener owner, int steps) {
        this.owner = owner;
        this.steps = steps;
        position = 0;
    }

    public void start() {
        this.stop();
        position = 0;
        this.onStart();
        owner.onShow(this);
    }

    public void stop() {
        if (!owner.isVisible(this)) {
            return;
        } else {
            this.step(steps - 1);
            // Setting position to steps makes isComplete true.
            position = steps;
            owner.onHide(this);
            this.onFinished();
            return;
        }
    }

    public void advance(int dt, int mediaTimeMs) {
        if (position > 0) {
            // The first call draws step 0. After that, position skips ahead by dt but is clamped
            // at steps - 1: with steps 10, position 8 and dt 5, it becomes 9.
            position = Math.min(position + dt, steps - 1);
        }

        step(position);
        position++;
    }

    public boolean isComplete() {
        return position == steps;
    }

    public boolean needsMediaTime() {
        return false;
    }

    public void onStart() {}

    public abstract void step(int n);

    public void onFinished() {}
}
