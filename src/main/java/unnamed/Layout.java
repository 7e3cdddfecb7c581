package unnamed;

/**
 * Drives a looping animation cut from its own image source, such as the loading spinner.
 * startAll waits for the images, shows the animation and then selects one more frame on every
 * tick of the owner.
 */
public abstract class Layout
{
    private final OverlayListener owner;
    private final ImageSource page;
    private final FrameTicker ticker;

    /**
     * createPage runs inside this constructor, before the subclass constructor body, so the
     * subclass can already read the regions the page cuts.
     */
    protected Layout(OverlayListener owner)
    {
        this.owner = owner;
        page = createPage();
        ticker = new FrameTicker();
    }

    protected abstract ImageSource createPage();

    public abstract void show();

    public abstract void hide();

    public abstract void selectIndex(int index);

    public void startAll() throws InterruptedException
    {
        page.waitForLoad();
        show();
        ticker.start();
    }

    public void stopAll()
    {
        owner.onHide(ticker);
        hide();
        page.releaseImages();
    }

    public void pauseAll()
    {
        owner.onHide(ticker);
    }

    public void resumeAll()
    {
        if (!owner.isVisible(ticker))
            owner.onShow(ticker);
    }

    /**
     * Counts frames without end; selectIndex wraps the count by the frame count.
     */
    private class FrameTicker extends TimedCounter
    {
        FrameTicker()
        {
            super(owner, Integer.MAX_VALUE);
        }

        public void step(int n)
        {
            selectIndex(n);
        }
    }
}
