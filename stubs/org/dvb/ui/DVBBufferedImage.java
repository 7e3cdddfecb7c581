/* Stand-in for the Blu-ray player: part of the BD-J API that the player provides on a real disc player. */
package org.dvb.ui;

import java.awt.image.BufferedImage;

/**
 * An off-screen ARGB image. Unlike the real class (which extends java.awt.Image and is drawn by
 * the player's own Graphics), this one extends BufferedImage so that a desktop JDK's Graphics2D
 * can draw it and getGraphics() gives a Graphics2D.
 */
public class DVBBufferedImage extends BufferedImage {
    public DVBBufferedImage(int width, int height) {
        super(width, height, BufferedImage.TYPE_INT_ARGB);
    }

    /** Releases the image's resources; the image must not be used afterwards. */
    public void dispose() {
        flush();
    }
}
