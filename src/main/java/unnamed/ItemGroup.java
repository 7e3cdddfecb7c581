/*
 * A panel that paints its children shifted by translateX and translateY. It keeps a dirty
 * rectangle (the inherited left, top, right and bottom) in its own untranslated coordinates.
 * markDirty grows that rectangle and, while the panel is visible, forwards the area shifted into
 * the owner's space. refresh grows the same rectangle from the children's bounds and marks each
 * child's area dirty on the owner. intersects tests the bounds after the shift.
 */
package unnamed;

import java.awt.Graphics2D;

public class ItemGroup extends ScrollPanel
{
    protected int scrollX2;
    protected int scrollY2;
    /**
     * The offset is applied in painting, in dirty forwarding and in intersects, so all three stay
     * consistent.
     */
    protected int translateX;
    protected int translateY;
    protected final int originX;
    protected final int originY;

    public ItemGroup(ComponentContainer owner, int layerId)
    {
        this(owner, 0, 0, layerId);
    }

    public ItemGroup(ComponentContainer owner, int originX, int originY, int layerId)
    {
        // The superclass gets a zero-size rectangle at 0, 0; the bounds only grow later, through
        // markDirty and refresh.
        super(owner, 0, 0, 0, 0, layerId);
        this.originX = originX;
        this.originY = originY;
        this.scrollY2 = 0;
        this.scrollX2 = 0;
    }

    public void setOpacity(int alpha)
    {
        // Every child is cast to Drawable, so a child of any other type throws ClassCastException.
        for(int i = 0, len = children.size(); i < len; i++)
        {
            ((Drawable) children.get(i)).setOpacity(alpha);
        }
    }

    protected void paintContent(Graphics2D g)
    {
        // The translation is undone after painting, so the caller gets g back with its original
        // transform.
        g.translate(translateX, translateY);

        for (int i = 0, len = children.size(); i < len; i++)
        {
            ((Drawable) children.get(i)).paint(g);
        }

        g.translate(-translateX, -translateY);
    }

    public void markDirty(int left, int top, int right, int bottom)
    {
        // Bounds only ever grow. With stored bounds 10..50 on every side, markDirty(0, 20, 40, 60)
        // gives left 0, top 10, right 50 and bottom 60.
        if (bottom > this.bottom)
        {
            this.bottom = bottom;
        }
        if (top < this.top)
        {
            this.top = top;
        }
        if (left < this.left)
        {
            this.left = left;
        }
        if (right > this.right)
        {
            this.right = right;
        }

        if (isVisible())
        {
            // The owner receives the area that was passed in, shifted by the offset, not the grown
            // union.
            owner.markDirty(left + translateX, top + translateY,
                right + translateX, bottom + translateY);
        }
    }

    protected void refresh()
    {
        // Don't bother doing this if group isn't visible
        if (!isVisible())
        {
            return;
        }

        // The values start inverted (top at 1080, bottom at 0), so the first child sets them. With
        // no children, bottom 0 is not greater than top 1080, and the merge below is skipped.
        int boundedTop = 1080;
        int boundedBottom = 0;
        int boundedLeft = 1920;
        int boundedRight = 0;

        for (int i = 0, len = children.size(); i < len; i++)
        {
            Drawable child = (Drawable) children.get(i);

            if (child.getLeft() < boundedLeft)
            {
                boundedLeft = child.getLeft();
            }
            if (child.getTop() < boundedTop)
            {
                boundedTop = child.getTop();
            }
            if (child.getLeft() + child.getWidth() > boundedRight)
            {
                boundedRight = child.getLeft() + child.getWidth();
            }
            if (child.getTop() + child.getHeight() > boundedBottom)
            {
                boundedBottom = child.getTop() + child.getHeight();
            }

            owner.markDirty(child.getLeft() +
                translateX, child.getTop() + translateY, child.getLeft() + child.getWidth() +
                translateX, child.getTop() + child.getHeight() + translateY);
        }

        // Only a non-empty union is merged in, and it can only enlarge the stored bounds.
        if (boundedBottom > boundedTop && boundedRight > boundedLeft)
        {
            if (boundedBottom > bottom)
            {
                bottom = boundedBottom;
            }
            if (boundedTop < top)
            {
                top = boundedTop;
            }
            if (boundedLeft < left)
            {
                left = boundedLeft;
            }
            if (boundedRight > right)
            {
                right = boundedRight;
            }
        }
    }

    public boolean intersects(int left, int top, int right, int bottom)
    {
        // Edges are compared strictly, so rectangles that only touch do not count as intersecting.
        return (
            this.left + translateX < right &&
            this.right + translateX > left &&
            this.top + translateY < bottom &&
            this.bottom + translateY > top
        );
    }
}
