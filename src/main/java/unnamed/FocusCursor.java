package unnamed;

class FocusCursor extends StepAnimation
{
    private final DualCursorScreen owner;

    FocusCursor(DualCursorScreen x, Drawable[] u, int i, int j, int k)
    {
        super(u, i, j, k);
        this.owner = x;
    }

    public void onFinished()
    {
        super.onFinished();
        // When finished, the cursor is fully opaque (100) if the animation was reversed, otherwise
        // hidden (0).
        MenuScreen3.setAllOpacity(this.owner.cursors, this.isReversed() ? 100 : 0);
    }
}
