package unnamed;

import java.awt.Graphics2D;
import java.awt.Image;

/**
 * A named rectangle of an atlas image. x and y are its corner in the atlas; draw takes source
 * coordinates relative to that corner.
 */
public class ImageRegion
{
    private Image atlas;
    private String name;
    private int x;
    private int y;
    private int width;
    private int height;

    public ImageRegion(Image atlas, String name, int x, int y, int width, int height)
    {
        this.atlas = atlas;
        this.name = name;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public int getX()
    {
        return x;
    }

    public int getY()
    {
        return y;
    }

    public int getWidth()
    {
        return width;
    }

    public int getHeight()
    {
        return height;
    }

    /**
     * Scales the source rectangle sx1,sy1 - sx2,sy2 of this region onto dx1,dy1 - dx2,dy2.
     * Swapped source corners mirror the image.
     */
    public void draw(Graphics2D g, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2)
    {
        g.drawImage(atlas, dx1, dy1, dx2, dy2, x + sx1, y + sy1, x + sx2, y + sy2, null);
    }
}
