/* Stand-in for the Blu-ray player: part of the BD-J API that the player provides on a real disc player. */
package org.havi.ui;

import java.awt.Container;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

/**
 * The applications' top-level container on the graphics plane: a real AWT container of
 * 1920x1080 at (0,0), with a default font. When the player shows its plane in a window, the scene
 * lives in that window; without a window (headless), the scene draws into an off-screen ARGB
 * image of the plane's size.
 */
public class HScene extends Container {
    private BufferedImage offscreen;

    protected HScene() {
        setLayout(null);
        setBounds(0, 0, HSceneFactory.WIDTH, HSceneFactory.HEIGHT);
        setFont(new Font("SansSerif", Font.PLAIN, 24));
    }

    public void setVisible(boolean visible) {
        super.setVisible(visible);
    }

    public synchronized void dispose() {
        removeAll();
        super.setVisible(false);
        HSceneFactory.getInstance().disposed(this);
        if (offscreen != null) {
            offscreen.flush();
            offscreen = null;
        }
    }

    private boolean isOffscreen() {
        return getParent() == null;
    }

    private synchronized BufferedImage plane() {
        if (offscreen == null) {
            offscreen = new BufferedImage(HSceneFactory.WIDTH, HSceneFactory.HEIGHT, BufferedImage.TYPE_INT_ARGB);
        }
        return offscreen;
    }

    public Graphics getGraphics() {
        if (isOffscreen()) {
            Graphics2D g = plane().createGraphics();
            g.setFont(getFont());
            g.setColor(getForeground() != null ? getForeground() : java.awt.Color.white);
            return g;
        }
        return super.getGraphics();
    }

    public Image createImage(int width, int height) {
        if (isOffscreen()) {
            return new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        }
        return super.createImage(width, height);
    }

    /** What the off-screen plane holds (headless), for the player side; null in a window. */
    BufferedImage getOffscreenPlane() {
        return isOffscreen() ? plane() : null;
    }
}
