/* Stand-in for the Blu-ray player: part of the BD-J API that the player provides on a real disc player. */
package javax.tv.service;

import javax.tv.locator.InvalidLocatorException;
import javax.tv.locator.Locator;

/** Service information: on a disc player, the services are the disc's titles. */
public abstract class SIManager {
    private static SIManager playerManager;

    protected SIManager() {
    }

    /** The player's service information; null while no disc is loaded. */
    public static SIManager createInstance() {
        synchronized (SIManager.class) {
            return playerManager;
        }
    }

    public abstract Service getService(Locator locator) throws InvalidLocatorException, SecurityException;

    static void install(SIManager manager) {
        synchronized (SIManager.class) {
            playerManager = manager;
        }
    }
}
