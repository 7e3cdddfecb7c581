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

    public int getPosition(Language streamid)
    {
        Integer temp = (Integer)this.positions.get(streamid);
        // A language with no entry falls back to the English position, and English with no entry
        // to this item's own number.
        if (temp == null && streamid.equals(Language.ENGLISH))
            return this.getNumber();
        return temp == null ? this.getPosition(Language.ENGLISH) : temp;
    }
}
