/* Stand-in for the Blu-ray player: part of the BD-J API that the player provides on a real disc player. */
package org.havi.ui;

import java.awt.Dimension;

public class HGraphicsConfiguration extends HScreenConfiguration {
    HGraphicsConfiguration(Dimension resolution) {
        super(resolution);
    }
}
