/* Stand-in for the Blu-ray player: part of the BD-J API that the player provides on a real disc player. */
package org.dvb.application;

import java.util.HashMap;
import java.util.Map;

/** The applications the player knows, each with the AppProxy the player made for it. */
public class AppsDatabase {
    private static final AppsDatabase instance = new AppsDatabase();

    private final Map proxies = new HashMap();

    public static AppsDatabase getAppsDatabase() {
        return instance;
    }

    /** The proxy of a known application, or null for an id the player doesn't know. */
    public AppProxy getAppProxy(AppID key) {
        synchronized (proxies) {
            return (AppProxy) proxies.get(key);
        }
    }

    /** Player side only (see PlayerApplications). */
    void register(AppID id, AppProxy proxy) {
        synchronized (proxies) {
            if (proxy == null) {
                proxies.remove(id);
            } else {
                proxies.put(id, proxy);
            }
        }
    }
}
