package unnamed;

/**
 * An app that plays its own playlist besides the menu's; BranchingPlaylistPlayer asks it only
 * when the app is not interactive.
 */
public interface PlaybackHost {
    int getCurrentPlaylist();
}
