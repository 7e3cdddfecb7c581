/*
 * Treats an ImageSource built from child sources as one. The subclass factory supplies the
 * children at construction, loading waits on each child in order, and release runs over the
 * children in reverse order.
 */
package unnamed;

/**
 * Manages the lifecycle of child ImageSource instances as a group.
 */
public abstract class CompositeLifecycle implements ImageSource
{
    private final ImageSource[] children;

    public CompositeLifecycle()
    {
        // createChildren runs inside the base constructor, so subclass field initializers have not
        // run yet when it is called.
        children = createChildren();
    }

    protected abstract ImageSource[] createChildren();

    public void waitForLoad() throws InterruptedException
    {
        for (int i = 0; i < children.length; i++)
        {
            children[i].waitForLoad();
        }
    }

    public void releaseImages()
    {
        for (int i = children.length - 1; i >= 0; i--)
        {
            children[i].releaseImages();
        }
    }
}
