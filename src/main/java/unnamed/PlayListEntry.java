/*
 * Pairs a screen entry with a subtitle mode that stays fixed for the entry's life; the shorter
 * constructor passes 0 as the display value.
 */
package unnamed;

/**
 * Stream entry that adds a subtitle mode.
 */
public class PlayListEntry extends ScreenEntry
{
    private final SubtitleMode target;

    public PlayListEntry(int no, Language lang, AudioTrackKind track, SubtitleMode mode)
    {
        this(no, lang, track, mode, 0);
    }

    public PlayListEntry(int programId, Language language, AudioTrackKind track, SubtitleMode mode, int display)
    {
        super(programId, language, track, display);
        target = mode;
    }

    public SubtitleMode getTarget()
    {
        return target;
    }
}
