package unnamed;

import static unnamed.PlayItem.NO_EXTRAS;
import static unnamed.PlayItem.NO_STREAMS;

import org.bluray.ti.CodingType;

/**
 * The disc's own play items, which NavigationController wraps in buttons and looks up by kind and
 * language. The loader (kind 0), the splash loop (41), the intros, warnings, disclaimers and extras
 * come from StreamEntryFactory and are not listed here.
 *
 * The feature (kind 1) has one playlist per menu language, all with the same streams; the one for
 * the current audio language is played. English is the default feature.
 */
public class PlayItemTable {

    /**
     * Audio: English, English descriptive audio 2.0, French 5.1, Spanish 7.1, then the English
     * commentary on channel 1. Stream numbers are 1-based, in this order.
     */
    private static final StreamInfoElement[] FEATURE_AUDIO = {
        new StreamInfoElement(1, Language.ENGLISH, AudioTrackKind.NORMAL, CodingType.DOLBY_AC3_AUDIO),
        new StreamInfoElement(2, Language.ENGLISH_RNIB, AudioTrackKind.NORMAL, CodingType.DOLBY_AC3_AUDIO),
        new StreamInfoElement(3, Language.CANADIAN_FRENCH, AudioTrackKind.NORMAL, CodingType.DOLBY_AC3_AUDIO),
        new StreamInfoElement(4, Language.LATIN_SPANISH, AudioTrackKind.NORMAL, CodingType.DOLBY_AC3_AUDIO),
        new StreamInfoElement(5, Language.ENGLISH, AudioTrackKind.COMMENTARY, 1, CodingType.DOLBY_AC3_AUDIO)
    };

    /**
     * Subtitles: English, French and Spanish, then the English commentary subtitles on channel 1.
     */
    private static final PlayListEntry[] FEATURE_SUBTITLES = {
        new PlayListEntry(1, Language.ENGLISH, AudioTrackKind.NORMAL, SubtitleMode.FULL),
        new PlayListEntry(2, Language.CANADIAN_FRENCH, AudioTrackKind.NORMAL, SubtitleMode.FULL),
        new PlayListEntry(3, Language.LATIN_SPANISH, AudioTrackKind.NORMAL, SubtitleMode.FULL),
        new PlayListEntry(4, Language.ENGLISH, AudioTrackKind.COMMENTARY, SubtitleMode.FULL, 1)
    };

    public static final PlayItem[] ITEMS = {
        // Feature, one playlist per language.
        new PlayItem(800, (byte) 1, VideoFormat.HD, -1, Language.ENGLISH, FEATURE_AUDIO, FEATURE_SUBTITLES),
        new PlayItem(801, (byte) 1, VideoFormat.HD, -1, Language.CANADIAN_FRENCH, FEATURE_AUDIO, FEATURE_SUBTITLES),
        new PlayItem(802, (byte) 1, VideoFormat.HD, -1, Language.LATIN_SPANISH, FEATURE_AUDIO, FEATURE_SUBTITLES),
        // Top menu background.
        new PlayItem(700, (byte) 2, VideoFormat.HD, -1, Language.ENGLISH, NO_STREAMS, NO_EXTRAS),
        // Head of the intro chain.
        new PlayItem(701, (byte) 5, VideoFormat.HD, -1, Language.ENGLISH, NO_STREAMS, NO_EXTRAS),
        // Dub cards after the feature, for the dubbed languages.
        new PlayItem(821, (byte) 9, VideoFormat.HD, -1, Language.CANADIAN_FRENCH, NO_STREAMS, NO_EXTRAS),
        new PlayItem(822, (byte) 9, VideoFormat.HD, -1, Language.LATIN_SPANISH, NO_STREAMS, NO_EXTRAS)
    };
}
