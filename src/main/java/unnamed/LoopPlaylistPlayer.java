package unnamed;

/**
 * Branching playlist player that loops: at the end of its playlist it plays it again instead of
 * moving on to the next element of the chain. An interruption (commitButton) still ends it.
 */
public class LoopPlaylistPlayer extends BranchingPlaylistPlayer {

    public LoopPlaylistPlayer(BlurayApp host, PlayItem item) {
        super(host, item);
    }

    public void runNext() {
        execute();
    }
}
