package unnamed;

/**
 * Listener for the fallback playback BlurayApp.startAt dispatches: once it has started, the
 * controller is moved to the requested index.
 */
class ChapterChangeTask extends NullPlaybackListener
{
    private final BlurayApp owner;
    private final int index;

    ChapterChangeTask(BlurayApp owner, int subTrackIndex, int index)
    {
        this.owner = owner;
        this.index = index;
    }

    public void commit()
    {
        this.owner.jumpTo(this.index);
    }
}
