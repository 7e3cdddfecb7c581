package unnamed;

import java.util.HashMap;

public class PositionIndex extends PlayItem
{
    private HashMap positions;

    /**
     * positions maps each audio language to the playlist number played for it.
     */
    public PositionIndex(int number, byte kind, VideoFormat format, long duration, Language language, StreamInfoElement[] streams, PlayListEntry[] extras, HashMap positions)
    {
        super(number, kind, format, duration, language, streams, extras);
        this.positions = positions;
    }

    public int getPlaylistFor(Language language)
    {
        Integer playlist = (Integer)this.positions.get(language);
        // A language with no entry falls back to the English playlist, and English with no entry
        // to this item's own number.
        if (playlist == null && language.equals(Language.ENGLISH))
            return this.getNumber();
        return playlist == null ? this.getPlaylistFor(Language.ENGLISH) : playlist;
    }
}
