package unnamed;

/**
 * A progress bar laid out as one scrolling row: the chapter timeline of the menus and the pop-up.
 * Subclasses give its geometry and images through ProgressBarControl's getters.
 */
public abstract class ScrollMenuLayout extends ProgressBarControl
{
    public ScrollMenuLayout(BlurayApp app)
    {
        super(app);
    }
}
