/* Stand-in for the Blu-ray player: part of the BD-J API that the player provides on a real disc player. */
package org.havi.ui;

import java.awt.Dimension;

/**
 * The graphics plane. It starts at 1920x1080; a client that holds the device may switch it to
 * another of its configurations.
 */
public class HGraphicsDevice extends HScreenDevice {
    private final HGraphicsConfiguration[] configurations = {
            new HGraphicsConfiguration(new Dimension(HSceneFactory.WIDTH, HSceneFactory.HEIGHT)),
            new HGraphicsConfiguration(new Dimension(1280, 720)) };
    private HGraphicsConfiguration current = configurations[0];

    protected HGraphicsDevice() {
    }

    public HGraphicsConfiguration[] getConfigurations() {
        return (HGraphicsConfiguration[]) configurations.clone();
    }

    public synchronized HGraphicsConfiguration getCurrentConfiguration() {
        return current;
    }

    public synchronized boolean setGraphicsConfiguration(HGraphicsConfiguration configuration)
            throws HPermissionDeniedException {
        if (getClient() == null)
            throw new HPermissionDeniedException("the graphics device is not reserved");
        current = configuration;
        return true;
    }
}
