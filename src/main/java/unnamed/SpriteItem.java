package unnamed;

import java.awt.Graphics2D;

/**
 * <code>SpriteItem</code> is a <code>Widget</code> that is used to draw
 * single <code>ImageRegion</code> that becomes the Widget itself.
 */
public class SpriteItem extends Widget {

    /**
     * Creates a new <code>SpriteItem</code>.
     * @param parent Parent component.
     * @param image Image of the <code>SpriteItem</code>.
     * @param x X coordinate of the <code>SpriteItem</code>.
     * @param y Y coordinate of the <code>SpriteItem</code>.
     * @param layerId Layer of the <code>SpriteItem</code>.
     */
    public SpriteItem(ComponentContainer parent, ImageRegion image, int x, int y,
                      int layerId) {

        // Width and height -1 take the image size; opacity is 100.
        this(parent, image, x, y, -1, -1, 100, layerId);
    }

    /**
     * Creates a new <code>SpriteItem</code>.
     * @param parent Parent component.
     * @param image Image of the <code>SpriteItem</code>.
     * @param x X coordinate of the <code>SpriteItem</code>.
     * @param y Y coordinate of the <code>SpriteItem</code>.
     * @param width Width of the <code>SpriteItem</code>, or -1 for the image width.
     * @param height Height of the <code>SpriteItem</code>, or -1 for the image height.
     * @param opacity Opacity of the <code>SpriteItem</code>, 0 to 100.
     * @param layerId Layer of the <code>SpriteItem</code>.
     */
    public SpriteItem(ComponentContainer parent, ImageRegion image, int x, int y, int width, int height,
                      int opacity, int layerId) {

        super(parent, opacity, layerId);
        this.image = image;
        this.left = x;
        this.top = y;
        this.width = width;
        this.height = height;
        // Needs image, position and size all set before computing the edges.
        updateSize();
    }

    public void setPosition(int x, int y) {
        // Unchanged position returns without repainting.
        if (x == left && y == top)
            return;
        // Repaints the old area, moves, then repaints the new area.
        refresh();
        left = x;
        top = y;
        updateSize();
        refresh();
    }

    public void setBounds(int x, int y, int width, int height) {
        // Nothing is repainted when all four values are unchanged.
        if (left == x && top == y &&
            this.width == width && this.height == height)
            return;
        refresh();
        left = x;
        top = y;
        this.width = width;
        this.height = height;
        updateSize();
        refresh();
    }

    public void setImage(ImageRegion image) {
        // Compares by identity, so an equal but distinct ImageRegion still triggers a repaint.
        if (this.image == image)
            return;
        // The new image may have another size, so the area is repainted before and after the swap.
        refresh();
        this.image = image;
        updateSize();
        refresh();
    }

    public ImageRegion getImage() {
        return image;
    }

    protected void paintContent(Graphics2D g) {
        // When flipped, the source corners swap, e.g. flipX with width 64 reads source x from 64
        // to 0, mirroring the image into the same destination.
        int w = image.getWidth();
        int h = image.getHeight();
        int sx1 = flipX ? w : 0;
        int sy1 = flipY ? h : 0;
        int sx2 = flipX ? 0 : w;
        int sy2 = flipY ? 0 : h;
        // Scales the source region to fill left..right and top..bottom.
        image.draw(g, left, top, right, bottom, sx1, sy1, sx2, sy2);
    }

    private void updateSize() {
        // -1 means the image width, e.g. left 10 and a 64-pixel image give right 74.
        if (width == -1) {
          right = left + image.getWidth();
        } else {
          right = left + width;
        }
        // -1 means the image height, measured the same way as the width.
        if (height == -1) {
          bottom = top + image.getHeight();
        } else {
          bottom = top + height;
        }
    }

    private ImageRegion image;
    private int width, height;
    private boolean flipX, flipY;
}
