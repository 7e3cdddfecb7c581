package unnamed;

/**
 * An image the menus draw from: its file starts loading when the source is built, waitForLoad
 * blocks until it is ready and releaseImages frees it again.
 */
public interface ImageSource
{
    void waitForLoad() throws InterruptedException;

    void releaseImages();
}
