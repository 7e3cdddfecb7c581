/* Stand-in for the Blu-ray player: part of the BD-J API that the player provides on a real disc player. */
package org.dvb.application;

/**
 * PLAYER SIDE ONLY, not part of the BD-J API: the stand-in player enters the applications it
 * signals into the AppsDatabase through this class. Disc applications only look them up.
 */
public final class PlayerApplications {
    private PlayerApplications() {
    }

    public static void register(AppID id, AppProxy proxy) {
        AppsDatabase.getAppsDatabase().register(id, proxy);
    }

    public static void unregister(AppID id) {
        AppsDatabase.getAppsDatabase().register(id, null);
    }
}
