/* Stand-in for the Blu-ray player: part of the BD-J API that the player provides on a real disc player. */
package org.havi.ui;

import org.davic.resources.ResourceClient;
import org.davic.resources.ResourceProxy;

/** A device of the screen, held by one client at a time while it changes the device. */
public class HScreenDevice implements ResourceProxy {
    private ResourceClient holder;

    HScreenDevice() {
    }

    /** True when the device is free or already held by this client; the client then holds it. */
    public synchronized boolean reserveDevice(ResourceClient client) {
        if (holder != null && holder != client)
            return false;
        holder = client;
        return true;
    }

    public synchronized void releaseDevice() {
        holder = null;
    }

    public synchronized ResourceClient getClient() {
        return holder;
    }
}
