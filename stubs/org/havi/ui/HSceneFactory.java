/* Stand-in for the Blu-ray player: part of the BD-J API that the player provides on a real disc player. */
package org.havi.ui;

import java.awt.Container;
import java.awt.EventQueue;

/**
 * Gives the one HScene of the player's graphics plane: the same scene on every call, and a new
 * one after it is disposed. The player side (PlayerGraphicsPlane) may give a window container
 * that the scene is shown in; otherwise the scene draws off-screen.
 */
public class HSceneFactory {
    static final int WIDTH = 1920;
    static final int HEIGHT = 1080;

    private static final HSceneFactory instance = new HSceneFactory();

    private HScene scene;
    private Container plane;

    private HSceneFactory() {
    }

    public static HSceneFactory getInstance() {
        return instance;
    }

    public synchronized HScene getDefaultHScene() {
        if (scene == null) {
            scene = new HScene();
            if (plane != null) {
                final Container window = plane;
                final HScene added = scene;
                run(new Runnable() {
                    public void run() {
                        window.add(added);
                        added.setBounds(0, 0, WIDTH, HEIGHT);
                        window.validate();
                    }
                });
            } else {
                // No window: give the scene and its children (lightweight) peers so they can draw
                // into its off-screen plane.
                scene.addNotify();
            }
        }
        return scene;
    }

    synchronized void disposed(final HScene disposed) {
        if (disposed == scene) {
            scene = null;
        }
        final Container parent = disposed.getParent();
        if (parent != null) {
            run(new Runnable() {
                public void run() {
                    parent.remove(disposed);
                    parent.repaint();
                }
            });
        }
    }

    synchronized void setPlane(Container window) {
        plane = window;
    }

    synchronized HScene currentScene() {
        return scene;
    }

    private static void run(Runnable r) {
        if (EventQueue.isDispatchThread()) {
            r.run();
        } else {
            try {
                EventQueue.invokeAndWait(r);
            } catch (Exception e) {
                throw new RuntimeException(e.toString());
            }
        }
    }
}
