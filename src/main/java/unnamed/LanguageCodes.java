package unnamed;

/**
 * Language to register values and back. The index is the position in LANGUAGES, so it stays the
 * same from run to run (GPR 605/606 and the flow track file keep it); 0 is ENGLISH, which is also
 * what an unknown index or a null language gives. The code is the ISO 639-2 code of the
 * language as three ASCII bytes, as the player's language registers hold it; GPR 3003 takes the
 * first byte and GPR 3004 the other two.
 */
public class LanguageCodes
{
    private static final Language[] LANGUAGES = {
        Language.ENGLISH, Language.FRENCH, Language.SPANISH, Language.DUTCH, Language.NORWEGIAN,
        Language.DANISH, Language.SWEDISH, Language.FINNISH, Language.ICELANDIC, Language.GERMAN,
        Language.ITALIAN, Language.JAPANESE, Language.CHINESE, Language.THAI, Language.KOREAN,
        Language.INDONESIAN, Language.MALAYSIAN, Language.POLISH, Language.RUSSIAN, Language.ARABIC,
        Language.UKRAINIAN, Language.CZECH, Language.HUNGARIAN, Language.GREEK, Language.HEBREW,
        Language.CROATIAN, Language.SLOVENIAN, Language.TURKISH, Language.BULGARIAN, Language.ROMANIAN,
        Language.SERBIAN, Language.LATVIAN, Language.LITHUANIAN, Language.PORTUGUESE, Language.CANTONESE,
        Language.MANDARIN, Language.FLEMISH, Language.ESTONIAN, Language.ENGLISH_RNIB, Language.BRAZILIAN_PORTUGUESE,
        Language.EURO_PORTUGUESE, Language.ENGLISH_SDH, Language.SLOVAK, Language.HINDI, Language.TAGALOG,
        Language.BAHASA, Language.TRADITIONAL_CHINESE, Language.SIMPLIFIED_CHINESE, Language.ARAMAIC, Language.LATIN_SPANISH,
        Language.CASTILIAN_SPANISH, Language.PARISIAN_FRENCH, Language.CANADIAN_FRENCH, Language.CATALAN, Language.KAZAKH,
        Language.TAMIL, Language.TELUGU, Language.URDU, Language.AUSTRIAN, Language.UK_ENGLISH,
        Language.AUSTRALIAN_ENGLISH, Language.US_ENGLISH, Language.VIETNAMESE, Language.MANDARIN_TWN, Language.MANDARIN_PRC,
        Language.PUNJABI, Language.MALAYALAM, Language.GAELIC, Language.IRISH, Language.BASQUE
    };

    private static final String[] CODES = {
        "eng", "fre", "spa", "dut", "nor",
        "dan", "swe", "fin", "ice", "ger",
        "ita", "jpn", "chi", "tha", "kor",
        "ind", "may", "pol", "rus", "ara",
        "ukr", "cze", "hun", "gre", "heb",
        "hrv", "slv", "tur", "bul", "rum",
        "srp", "lav", "lit", "por", "chi",
        "chi", "dut", "est", "eng", "por",
        "por", "eng", "slo", "hin", "tgl",
        "ind", "chi", "chi", "arc", "spa",
        "spa", "fre", "fre", "cat", "kaz",
        "tam", "tel", "urd", "ger", "eng",
        "eng", "eng", "vie", "chi", "chi",
        "pan", "mal", "gla", "gle", "baq"
    };

    private LanguageCodes()
    {
    }

    public static int toIndex(Language language)
    {
        for (int i = 0; i < LANGUAGES.length; i++)
        {
            if (LANGUAGES[i].equals(language))
                return i;
        }
        return 0;
    }

    public static Language toLanguage(int index)
    {
        if (index < 0 || index >= LANGUAGES.length)
            return LANGUAGES[0];
        return LANGUAGES[index];
    }

    /**
     * The table's own constant for the language, so results can be compared by identity.
     */
    public static Language normalize(Language language)
    {
        return toLanguage(toIndex(language));
    }

    /**
     * The first language in the table with this ISO 639-2 code, or null for another code.
     */
    public static Language fromCode(String code)
    {
        for (int i = 0; i < CODES.length; i++)
        {
            if (CODES[i].equals(code))
                return LANGUAGES[i];
        }
        return null;
    }

    private static int toCode(Language language)
    {
        String code = CODES[toIndex(language)];
        return code.charAt(0) << 16 | code.charAt(1) << 8 | code.charAt(2);
    }

    public static int toCodeHigh(Language language)
    {
        return toCode(language) >>> 16;
    }

    public static int toCodeLow(Language language)
    {
        return toCode(language) & 0xFFFF;
    }
}
