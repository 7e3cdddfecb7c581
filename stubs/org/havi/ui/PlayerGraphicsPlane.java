/* Stand-in for the Blu-ray player: part of the BD-J API that the player provides on a real disc player. */
package org.havi.ui;

import java.awt.Container;
import java.awt.image.BufferedImage;

/**
 * PLAYER SIDE ONLY, not part of the BD-J API: the stand-in player tells the HAVi layer which
 * window container shows the graphics plane (null: off-screen), and reads the off-screen plane.
 */
public final class PlayerGraphicsPlane {
    private PlayerGraphicsPlane() {
    }

    public static void setWindow(Container window) {
        HSceneFactory.getInstance().setPlane(window);
    }

    /** The current scene, or null when no application has asked for one. */
    public static HScene currentScene() {
        return HSceneFactory.getInstance().currentScene();
    }

    /** The off-screen plane's pixels when there is no window, else null. */
    public static BufferedImage offscreenPlane() {
        HScene scene = currentScene();
        return scene == null ? null : scene.getOffscreenPlane();
    }
}
