/* Stand-in for the Blu-ray player: part of the BD-J API that the player provides on a real disc player. */
package org.bluray.ti;

public interface Disc {
    String getId();
}
