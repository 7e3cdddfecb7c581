/*
 * A widget that paints a solid rectangle in one color. The constructors store left, top, width and
 * height and derive right and bottom from them, and paintContent fills that area on each paint.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics2D;

public class ColoredRect extends Widget
{
    private int width;
    private int height;
    private Color color;

    public ColoredRect(ComponentContainer parent, int x, int y, int width, int height, Color color, int layerId)
    {
        // Full opacity (100).
        this(parent, x, y, width, height, color, 100, layerId);
    }

    public ColoredRect(ComponentContainer parent, int x, int y, int width, int height, Color color, int opacity, int layerId)
    {
        // The base widget takes only parent, opacity and layer; the coordinates are set after it.
        super(parent, opacity, layerId);
        this.left = x;
        this.top = y;
        this.width = width;
        this.height = height;
        // right and bottom must follow left, top, width and height; for example, left 10 with
        // width 30 gives right 40.
        this.updateBounds();
        this.color = color;
    }

    public int getLeft()
    {
        return this.left;
    }

    public int getTop()
    {
        return this.top;
    }

    public int getWidth()
    {
        return this.width;
    }

    public int getHeight()
    {
        return this.height;
    }

    protected void paintContent(Graphics2D g)
    {
        g.setColor(this.color);
        g.fillRect(this.left, this.top, this.width, this.height);
    }

    private void updateBounds()
    {
        this.right = this.left + this.width;
        this.bottom = this.top + this.height;
    }
}
