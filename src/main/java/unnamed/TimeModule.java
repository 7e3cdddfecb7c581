package unnamed;

/**
 * Publishes the font of the timeline's time labels. Its glyphs are ImageCatalog's font strip:
 * the digits 0 to 9, 45 pixels wide each, then a 29 pixel colon, 479 x 45 in all. It must be
 * built after ImageCatalog, whose sheet holds the strip.
 */
public class TimeModule implements ImageSource
{
    public static TextMetrics metrics;

    public TimeModule()
    {
        metrics = new TextMetrics(ImageCatalog.fontStrip, "0123456789:", new int[] {
            45, 45, 45, 45, 45, 45, 45, 45, 45, 45, 29
        }, 45);
    }

    /**
     * The strip is part of ImageCatalog's sheet, which ImageCatalog waits for; there is nothing
     * of its own to wait for.
     */
    public void waitForLoad() throws InterruptedException
    {
    }

    /**
     * ImageCatalog flushes the sheet the strip is cut from.
     */
    public void releaseImages()
    {
    }
}
