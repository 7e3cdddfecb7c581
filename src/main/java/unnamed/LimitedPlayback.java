/*
 * A button row that, while enabled, applies only opacities up to its limit.
 */
package unnamed;

public class LimitedPlayback extends ButtonRow {

    private int limit;
    private boolean enabled = true;

    public LimitedPlayback(ComponentContainer container, ImageRegion[] regions, int columns, int rows, int spacing, int limit) {
        super(container, regions, columns, rows, spacing);
        this.limit = limit;
    }

    public void setOpacity(int opacity) {
        // Above the limit the call is dropped, not clamped: with limit 128, a value of 200 leaves
        // the old opacity and 100 is applied.
        if (!enabled) {
            super.setOpacity(opacity);
        } else if (opacity <= limit) {
            super.setOpacity(opacity);
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
