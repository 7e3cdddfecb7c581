/*
 * Widget that keeps child drawables in layer order and paints them shifted by the gap between its
 * position and its scroll origin. It applies the same shift to dirty rectangles passed up to its
 * owner. scrollX and scrollY start equal to left and top, so the shift begins at zero.
 */
package unnamed;

import java.awt.Graphics2D;
import java.util.ArrayList;

public class ScrollPanel extends Widget implements ComponentContainer {
    protected ArrayList children = new ArrayList();
    protected int scrollX;
    protected int scrollY;

    public ScrollPanel(ComponentContainer owner, int x, int y, int width, int height, int layerId) {
        // Uses an alpha level of 100.
        this(owner, x, y, width, height, 100, layerId);
    }

    public ScrollPanel(ComponentContainer owner, int x, int y, int width, int height, int alphaLevel, int layerId) {
        super(owner, alphaLevel, layerId);

        // Turns x, y, width and height into edges: 10, 20, 100, 50 gives left 10, top 20, right
        // 110, bottom 70.
        left = x;
        top = y;
        right = x + width;
        bottom = y + height;

        scrollX = x;
        scrollY = y;
    }

    protected void paintContent(Graphics2D g) {
        // With left 10 and scrollX 40, children are drawn 30 px further left.
        int offsetX = left - scrollX;
        int offsetY = top - scrollY;
        g.translate(offsetX, offsetY);

        ArrayList list = children;
        int limit = list.size();
        for (int i = 0; i < limit; i++) {
            ((Drawable) list.get(i)).paint(g);
        }
        // The translation is undone so the caller gets g back unchanged.
        g.translate(-offsetX, -offsetY);
    }

    // children are kept sorted by layer
    public void add(Drawable child, int layerId) {
        // The child goes after every child whose layer is at most layerId, so children on the same
        // layer keep the order they were added and the later one paints later.
        children.add(findInsertIndex(layerId), child);
    }

    public void remove(Drawable item) {
        // An absent child changes nothing.
        children.remove(item);
    }

    public boolean hasChild(Drawable child) {
        return children.contains(child);
    }

    public void markDirty(int x0, int y0, int x1, int y1) {
        // A hidden panel reports no dirty areas; visible ones shift the rectangle by the same
        // offset used in painting.
        if (!isVisible()) {
            return;
        }
        int offsetX = left - scrollX;
        int offsetY = top - scrollY;
        owner.markDirty(x0 + offsetX, y0 + offsetY, x1 + offsetX, y1 + offsetY);
    }

    /**
     * Linear scan for the first child on a higher layer, or the end of the list if there is none.
     */
    private int findInsertIndex(int layerId) {
        ArrayList list = children;
        int count = list.size();

        for (int i = 0; i < count; i++) {
            if (((Drawable) list.get(i)).getLayerId() > layerId) {
                return i;
            }
        }
        return list.size();
    }
}
