/*
 * Extends a screen entry with its stream's coding type, which is fixed at construction; the
 * four-argument constructor passes 0 as the count.
 */
package unnamed;

import org.bluray.ti.CodingType;

/**
 * Stream entry that adds a coding type to the ScreenEntry fields.
 */
public class StreamInfoElement extends ScreenEntry
{
    private final CodingType codingType;

    public StreamInfoElement(int streamValue, Language lang, AudioTrackKind kind, CodingType codingTypeValue)
    {
        this(streamValue, lang, kind, 0, codingTypeValue);
    }

    public StreamInfoElement(int streamValue, Language lang, AudioTrackKind kind, int count, CodingType codingTypeValue)
    {
        // The base entry gets the value, language, kind and count, and only the coding type is
        // kept here.
        super(streamValue, lang, kind, count);

        codingType = codingTypeValue;
    }

    public CodingType getCodingType()
    {
        return codingType;
    }
}
