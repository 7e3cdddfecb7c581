package unnamed;

import java.awt.Color;
import java.awt.Graphics2D;

public class ColoredRect extends Widget
{
    private int width;
    private int height;
    private Color color;

    public ColoredRect(ComponentContainer p, int x, int y, int w, int h, Color c, int i)
    {
        // Passes 100 as the first int argument of the full constructor.
        this(p, x, y, w, h, c, 100, i);
    }

    public ColoredRect(ComponentContainer p, int x, int y, int w, int h, Color c, int i, int j)
    {
        super(p, i, j);
        this.left = x;
        this.top = y;
        this.width = w;
        this.height = h;
        // right and bottom are derived once here: left 10, width 50 gives right 60.
        this.updateBounds();
        this.color = c;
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
        // Fills in the same coordinates that the bounds were derived from.
        g.fillRect(this.left, this.top, this.width, this.height);
    }

    private void updateBounds()
    {
        this.right = this.left + this.width;
        this.bottom = this.top + this.height;
    }
}
