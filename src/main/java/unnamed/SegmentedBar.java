/*
 * Fades a group of Drawables between min and max opacity over duration steps, with both opacity
 * tables built once in the constructor. onStart sets the starting opacity and shows the items,
 * step(i) looks up the table, and onFinished sets the end value. setFlipped chooses the direction
 * for all three methods, so call it before the fade starts.
 */
package unnamed;

public class SegmentedBar extends TimedCounter
{
    private Drawable[] items;
    private int count;
    private int minValue;
    private int maxValue;
    private int[] risingOpacities;
    private int[] fallingOpacities;
    private boolean flipped;

    public SegmentedBar(Drawable item, int duration, int min, int max)
    {
        this(new Drawable[] {item}, duration, min, max);
    }

    public SegmentedBar(Drawable[] items, int duration, int min, int max)
    {
        // The timing owner is the shared NavigationController.overlayListener.
        super(NavigationController.overlayListener, duration);
        // There is one pair of opacities per step, so count equals duration. Index 0 is always
        // written.
        this.count = duration;
        this.items = items;
        this.minValue = min;
        this.maxValue = max;
        computeOpacities();
    }

    public void computeOpacities()
    {
        // Duration must be at least 1; with 0 the arrays are empty and writing index 0 throws
        // ArrayIndexOutOfBoundsException.
        int[] risingOpacities = new int[count];
        int[] fallingOpacities = new int[count];
        // The increment is max / count, not (max - min) / count. With min 0, max 255 and count 5,
        // the step is 51: rising runs 0, 51, 102, 153, 204 and falling runs 255, 204, 153, 102,
        // 51. With min 100, rising hits 304 at i = 4 and is clamped to 255.
        float step = (float) (maxValue) / (float) count;

        risingOpacities[0] = (int) minValue;
        fallingOpacities[0] = (int) maxValue;

        for (int i = 1; i < count; i++)
        {
            risingOpacities[i] = minValue + (int) Math.round(step * i);
            fallingOpacities[i] = maxValue - (int) Math.round(step * i);

            // Opacities are clamped to the range min to max.
            if (risingOpacities[i] > maxValue)
            {
                risingOpacities[i] = maxValue;
            }
            if (fallingOpacities[i] < minValue)
            {
                fallingOpacities[i] = minValue;
            }
        }

        this.risingOpacities = risingOpacities;
        this.fallingOpacities = fallingOpacities;
    }

    public void onStart()
    {
        MenuScreen3.setAllOpacity(items, flipped ? minValue : maxValue);
        MenuScreen3.setAllVisible(items, true);
    }

    public void onFinished()
    {
        MenuScreen3.setAllOpacity(items, flipped ? maxValue : minValue);
    }

    /**
     * i must lie in 0 to count - 1, the range of the tables.
     */
    public void step(int i)
    {
        // Flipped rises from min to max; unflipped falls from max to min.
        MenuScreen3.setAllOpacity(items, flipped ? risingOpacities[i] : fallingOpacities[i]);
    }

    public void setFlipped(boolean flipped)
    {
        this.flipped = flipped;
    }
}
