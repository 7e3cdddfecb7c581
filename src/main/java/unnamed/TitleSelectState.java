package unnamed;

public class TitleSelectState extends ChapterNavigator implements StateTracker
{
    public TitleSelectState(BlurayApp app, ChapterBar specTrack, ChapterBar specFields)
    {
        super(app, specTrack, specFields);
    }

    public ChapterBar getSelectedTitle()
    {
        return this.activeTrack;
    }

    public void onSelect(MenuButton s)
    {
        this.selectTrack();

        // A chapter-play button jumps to its index. Any other source records progress instead.
        if (s instanceof ChapterPlayState)
        {
            this.jumpTo(s.getSelected());
        }
        else
        {
            // Uses the playback position when locked, otherwise the renderer default, plus the
            // current chapter index and rate.
            this.activeTrack.update(TimeSource.toSeconds(this.host.isStateLocked() ? BlurayControl.getMediaTime() : RendererHolder.getRenderer().getResumeTime()), this.host.getRegisterIndex(), BlurayControl.getRate(), false);
        }
    }
}
