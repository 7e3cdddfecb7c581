/*
 * Fades one or more drawables over a fixed number of steps by setting their opacity. Both opacity
 * tables are computed once in the constructor; reversed picks the rising table for a start-to-end
 * fade, while the default falls from end to start. onStart sets the first value and shows the
 * tiles, step applies each table entry, and onFinished sets the final value.
 */
package unnamed;

public class StepAnimation extends TimedCounter
{
    private Drawable[] tiles;
    private int count;
    private int start;
    private int end;
    private int[] forwardOpacities;
    private int[] backwardOpacities;
    private boolean reversed;
    
    public StepAnimation(final Drawable tile, final int count, final int start, final int end) {
        this(new Drawable[] { tile }, count, start, end);
    }
    
    public StepAnimation(final Drawable[] tiles, final int count, final int start, final int end) {
        super(NavigationController.overlayListener, count);
        this.count = count;
        this.tiles = tiles;
        this.start = start;
        this.end = end;
        this.computePositions();
    }
    
    // Precomputes the opacity of every step, clamped to the start..end range.
    public void computePositions() {
        final int[] forward = new int[this.count];
        final int[] backward = new int[this.count];
        // The increment uses end alone, not end minus start, so a non-zero start can reach the
        // clamp: start 50, end 100, count 4 gives forward 50, 75, 100, 100 and backward 100, 75,
        // 50, 50. count must be at least 1 for forward[0].
        final float increment = (float)this.end / this.count;
        forward[0] = this.start;
        backward[0] = this.end;
        for (int i = 1; i < this.count; ++i) {
            forward[i] = forward[i - 1] + Math.round(increment);
            backward[i] = backward[i - 1] - Math.round(increment);
            if (forward[i] > this.end) {
                forward[i] = this.end;
            }
            if (backward[i] < this.start) {
                backward[i] = this.start;
            }
        }
        this.forwardOpacities = forward;
        this.backwardOpacities = backward;
    }
    
    @Override
    public void onStart() {
        MenuScreen3.setAllOpacity(this.tiles, this.reversed ? this.start : this.end);
        MenuScreen3.setAllVisible(this.tiles, true);
    }
    
    @Override
    public void onFinished() {
        MenuScreen3.setAllOpacity(this.tiles, this.reversed ? this.end : this.start);
    }
    
    @Override
    public void step(final int n) {
        MenuScreen3.setAllOpacity(this.tiles, (this.reversed ? this.forwardOpacities : this.backwardOpacities)[n]);
    }
    
    public void setReversed(final boolean reversed) {
        this.reversed = reversed;
    }
    
    public boolean isReversed() {
        return this.reversed;
    }
}
