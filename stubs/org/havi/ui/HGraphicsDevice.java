/* Stand-in for the Blu-ray player: part of the BD-J API that the player provides on a real disc player. */
package org.havi.ui;

import java.awt.Dimension;

/** The graphics plane: the stand-in player's plane is 1920x1080 at all times. */
public class HGraphicsDevice {
    private final HGraphicsConfiguration current =
            new HGraphicsConfiguration(new Dimension(HSceneFactory.WIDTH, HSceneFactory.HEIGHT));

    protected HGraphicsDevice() {
    }

    public HGraphicsConfiguration getCurrentConfiguration() {
        return current;
    }
}
