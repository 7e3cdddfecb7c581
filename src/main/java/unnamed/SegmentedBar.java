package unnamed;

public class SegmentedBar extends TimedCounter
{
    private Drawable[] items;
    private int count;
    private int minValue;
    private int maxValue;
    private int[] leftEdges;
    private int[] rightEdges;
    private boolean flipped;

    public SegmentedBar(Drawable item, int duration, int min, int max)
    {
        this(new Drawable[] {item}, duration, min, max);
    }

    public SegmentedBar(Drawable[] items, int duration, int min, int max)
    {
        super(NavigationController.overlayListener, duration);
        // There is one pair of edges per step, so count equals duration. Index 0 is always
        // written.
        this.count = duration;
        this.items = items;
        this.minValue = min;
        this.maxValue = max;
        computeEdges();
    }

    public void computeEdges()
    {
        int[] leftEdges = new int[count];
        int[] rightEdges = new int[count];
        // With max 255 and count 10 the step is 25.5. Step 3 rounds 76.5 up to 77.
        float step = (float) (maxValue) / (float) count;

        leftEdges[0] = (int) minValue;
        rightEdges[0] = (int) maxValue;

        for (int i = 1; i < count; i++)
        {
            leftEdges[i] = minValue + (int) Math.round(step * i);
            rightEdges[i] = maxValue - (int) Math.round(step * i);

            // Edges are clamped to the range min to max.
            if (leftEdges[i] > maxValue)
            {
                leftEdges[i] = maxValue;
            }
            if (rightEdges[i] < minValue)
            {
                rightEdges[i] = minValue;
            }
        }

        this.leftEdges = leftEdges;
        this.rightEdges = rightEdges;
    }

    public void onStart()
    {
        // Flipping swaps the start and end opacities.
        MenuScreen3.setAllOpacity(items, flipped ? minValue : maxValue);
        MenuScreen3.setAllVisible(items, true);
    }

    public void onFinished()
    {
        MenuScreen3.setAllOpacity(items, flipped ? maxValue : minValue);
    }

    public void step(int i)
    {
        // Flipped rises from min through the left edges; unflipped falls from max through the right.
        MenuScreen3.setAllOpacity(items, flipped ? leftEdges[i] : rightEdges[i]);
    }

    public void setFlipped(boolean flipped)
    {
        this.flipped = flipped;
    }
}
