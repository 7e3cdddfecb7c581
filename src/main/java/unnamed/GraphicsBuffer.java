/*
 * Holds one process-wide offscreen image and its Graphics2D, all in static fields. createBuffer
 * must run before any other method, because the drawing methods use the graphics field directly.
 * The buffer starts in Src composite, so drawing replaces pixels together with their alpha instead
 * of blending. The blit methods copy parts of the buffer to the Display. dispose nulls both
 * fields, so a second call does nothing.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.Image;

public class GraphicsBuffer
{
    public static Image image;
    public static Graphics2D graphics;
    private static int width;
    private static int height;

    public static void createBuffer(int width, int height)
    {
        image = Display.createBuffer(width, height);
        graphics = (Graphics2D) image.getGraphics();
        GraphicsBuffer.width = width;
        GraphicsBuffer.height = height;
        setSrcComposite();
    }

    /**
     * Copies the buffer's top-left w by h area to x, y on screen. For example, blit(100, 50, 200,
     * 80) draws source (0, 0)-(200, 80) at (100, 50)-(300, 130). Only w and h are checked against
     * the buffer size.
     */
    public static void blit(int x, int y, int w, int h)
    {
        if (w > width || h > height)
        {
            throw new IllegalArgumentException("Attempting to draw area larger than buffer");
        }
        else
        {
            Display.drawImage(image, x, y, x + w, y + h, 0, 0, w, h);
        }
    }

    /**
     * Source and destination are the same rectangle, so the buffer must be laid out in screen
     * coordinates. Only w and h are compared with the buffer size, not x + w or y + h.
     */
    public static void blitInPlace(int x, int y, int w, int h)
    {
        if (w > width || h > height)
        {
            throw new IllegalArgumentException("Attempting to draw area larger than buffer");
        }
        else
        {
            Display.drawImage(image, x, y, x + w, y + h, x, y, x + w, y + h);
        }
    }

    public static void dispose()
    {
        if (graphics != null)
        {
            graphics.dispose();
            graphics = null;
        }
        if (image != null)
        {
            Display.destroyBuffer(image);
            image = null;
        }
    }

    public static void setClipRect(int x, int y, int w, int h)
    {
        graphics.setClip(x, y, w, h);
    }

    public static void clearClip()
    {
        graphics.setClip(null);
    }

    public static void clearRect(int x, int y, int w, int h)
    {
        // The old composite is restored afterwards; otherwise Clear would stay active and erase
        // every later drawing.
        final Composite oldComp = graphics.getComposite();
        graphics.setComposite(AlphaComposite.Clear);
        graphics.fillRect(x, y, w, h);
        graphics.setComposite(oldComp);
    }

    public static void setSrcOverComposite()
    {
        graphics.setComposite(AlphaComposite.SrcOver);
    }

    public static void setSrcComposite()
    {
        graphics.setComposite(AlphaComposite.Src);
    }

    public static void translateGraphics(int x, int y)
    {
        graphics.translate(x, y);
    }
}
