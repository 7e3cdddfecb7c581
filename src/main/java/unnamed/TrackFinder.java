/*
 * Finds a 1-based stream index in a play item that matches a language and kind, and for commentary
 * also a channel. It prefers the coding type configured for the language. When nothing matches, it
 * retries with fallback languages and uses the shared visited set so that each fallback language
 * is tried only once. It returns -1 when the chain runs out.
 */
package unnamed;

import org.bluray.ti.CodingType;

// Find Audio Stream
public class TrackFinder extends PathFinder
{
    public static int findItemIndex(PlayItem playItem, Language language, AudioTrackKind kind, int channel)
    {
        // The preferred coding type comes from menu for the requested language.
        return findTrackIndexByType(playItem, language, kind, channel, menu.getCodingType(language));
    }

    public static int findTrackIndexByType(PlayItem playItem, Language language, AudioTrackKind kind, int channel, CodingType codingType)
    {
        StreamInfoElement[] streams = playItem.getStreams();
        int ret = -1;

        for (int i = 0; i < streams.length; i++)
        {
            // Not right type
            if (!(streams[i].getKind().equals(kind)))
            {
                continue;
            }

            // Not right language
            if (!(streams[i].getLanguage().equals(language)))
            {
                continue;
            }

            // Only check attributeIndex if commentary
            if (kind.equals(AudioTrackKind.COMMENTARY) &&
                streams[i].getIndex() != channel)
            {
                continue;
            }

            // Any matching stream clears visited, so the next lookup starts with no languages
            // marked.
            visited.clear();

            // A non-audio coding type is returned at once. For example, if streams 0 and 1 both
            // match and only stream 1 has the preferred type, the result is 2. If neither has it,
            // the first match gives 1.
            if (!(streams[i].getCodingType() instanceof AudioCodingType))
            {
                return i+1;
            }

            // Prefer the matching coding type
            if (codingType.equals(streams[i].getCodingType()))
            {
                return i+1;
            }

            if (ret == -1)
            {
                ret = i+1;
            }
        }

        // First match with another coding type
        if (ret != -1)
        {
            return ret;
        }

        // Try the fallback language, once per language
        Language fallback = menu.mapFallback(language);

        // A fallback is marked before the recursive call. In a chain A to B to A, both are
        // searched, then B is found visited and the search ends with -1.
        if (fallback != null && !(visited.contains(fallback)))
        {
            visited.add(fallback);
            return findItemIndex(playItem, fallback, kind, channel);
        }
        else
        {
            // Cleared here so that a later lookup is not blocked by this chain.
            visited.clear();
            return -1;
        }
    }
}
