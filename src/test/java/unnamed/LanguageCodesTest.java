/*
 * Checks that LanguageCodes maps each Language to an index and back, falling back to English for
 * an index outside the range or a null language, and that it splits a three-letter code into a
 * high byte and a low 16-bit part.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class LanguageCodesTest {

    @Test
    public void indexMapsBothWaysAndUnknownGivesEnglish() {
        assertEquals(0, LanguageCodes.toIndex(Language.ENGLISH));
        assertSame(Language.ENGLISH, LanguageCodes.toLanguage(0));
        int last = LanguageCodes.toIndex(Language.BASQUE);
        assertSame(Language.BASQUE, LanguageCodes.toLanguage(last));
        // BASQUE is taken as the last index, so one past it is out of range and gives English.
        assertSame(Language.ENGLISH, LanguageCodes.toLanguage(last + 1));
        assertSame(Language.ENGLISH, LanguageCodes.toLanguage(-1));
        assertEquals(0, LanguageCodes.toIndex(null));
        assertSame(Language.LATIN_SPANISH, LanguageCodes.normalize(Language.LATIN_SPANISH));
    }

    @Test
    public void codeIsSplitIntoHighAndLowRegister() {
        // "eng" = 0x65 0x6E 0x67
        assertEquals(0x65, LanguageCodes.toCodeHigh(Language.ENGLISH));
        assertEquals(0x6E67, LanguageCodes.toCodeLow(Language.ENGLISH));
        // Canadian French is French to the player: "fre"
        assertEquals(0x66, LanguageCodes.toCodeHigh(Language.CANADIAN_FRENCH));
        // The low part holds the last two letters, "re", as 0x72 then 0x65.
        assertEquals(0x7265, LanguageCodes.toCodeLow(Language.CANADIAN_FRENCH));
        assertSame(Language.FRENCH, LanguageCodes.fromCode("fre"));
    }
}
