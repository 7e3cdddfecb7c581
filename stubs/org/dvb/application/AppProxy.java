/* Stand-in for the Blu-ray player: part of the BD-J API that the player provides on a real disc player. */
package org.dvb.application;

/** The player's handle on one application; the player implements it. */
public interface AppProxy {
    int STARTED = 0;
    int DESTROYED = 1;
    int NOT_LOADED = 2;
    int PAUSED = 3;
    int INVALID = 8;

    int getState();

    void start();
}
