/* Stand-in for the Blu-ray player: part of the BD-J API that the player provides on a real disc player. */
package javax.tv.service.selection;

/**
 * PLAYER SIDE ONLY, not part of the BD-J API: the stand-in player installs its service context
 * factory, which ServiceContextFactory.getInstance() then returns.
 */
public final class PlayerServiceContexts {
    private PlayerServiceContexts() {
    }

    public static void install(ServiceContextFactory factory) {
        ServiceContextFactory.install(factory);
    }
}
