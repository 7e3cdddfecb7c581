/* Stand-in for the Blu-ray player: part of the BD-J API that the player provides on a real disc player. */
package javax.tv.service;

/**
 * PLAYER SIDE ONLY, not part of the BD-J API: the stand-in player installs the service
 * information of the loaded disc (its titles), which SIManager.createInstance() then returns.
 */
public final class PlayerServiceInformation {
    private PlayerServiceInformation() {
    }

    public static void install(SIManager manager) {
        SIManager.install(manager);
    }
}
