/*
 * Steps through the given tiles for a DualCursorScreen, then sets the opacity of all that screen's
 * cursors when it finishes.
 */
package unnamed;

class FocusCursor extends StepAnimation
{
    private final DualCursorScreen owner;

    FocusCursor(DualCursorScreen owner, Drawable[] tiles, int count, int start, int end)
    {
        super(tiles, count, start, end);
        this.owner = owner;
    }

    public void onFinished()
    {
        super.onFinished();
        // Reversed runs leave every cursor fully opaque (100), and forward runs leave them all
        // hidden (0).
        MenuScreen3.setAllOpacity(this.owner.cursors, this.isReversed() ? 100 : 0);
    }
}
