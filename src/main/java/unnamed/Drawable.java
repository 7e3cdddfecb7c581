package unnamed;

import java.awt.Graphics2D;

/**
 * Something drawn on the scene: it has bounds, a layer, an opacity and the container it is
 * shown in, and paints itself.
 */
public interface Drawable
{
    void setVisible(boolean visible);

    ComponentContainer getParent();

    int getLayerId();

    int getLeft();

    int getTop();

    int getWidth();

    int getHeight();

    void setOpacity(int opacity);

    void paint(Graphics2D graphics2d);
}
