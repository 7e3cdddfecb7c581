/*
 * A counter with no practical end (Integer.MAX_VALUE steps). It sends the chapter index, media
 * time and rate to the ChapterNavigator once the count has moved more than ten past the last
 * report. advance records the index before delegating.
 */
package unnamed;

public class PositionReporter extends TimedCounter
{
    private int lastReported;
    private int lastIndex;
    private final ChapterNavigator reportSink;
    private final BlurayApp player;

    public PositionReporter(OverlayListener owner, ChapterNavigator reportSink, BlurayApp player)
    {
        super(owner, Integer.MAX_VALUE);
        this.reportSink = reportSink;
        this.player = player;
    }

    public void start()
    {
        lastReported = 0;
        super.start();
    }

    public void advance(int time, int index)
    {
        lastIndex = index;
        super.advance(time, index);
    }

    public void step(int count)
    {
        // The comparison is strict: after a start at 0 the first report comes at count 11, and the
        // next at 22.
        if ((lastReported + 10) < count)
        {
            this.reportSink.updateProgress(lastIndex,
                player.getMediaTime(), BlurayControl.getRate());
            lastReported = count;
        }
    }

    public boolean needsMediaTime()
    {
        return true;
    }
}
