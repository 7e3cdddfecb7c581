/*
 * Fixed set of named language values: each constant wraps one text label, and equality, hashing
 * and toString all go through that label. The constructor is private, so the 70 constants created
 * in the static block are the only instances, and since all their labels differ, each constant
 * equals only itself. Regional and accessibility variants such as UK_ENGLISH or ENGLISH_SDH are
 * separate values that never equal their base language.
 */
package unnamed;

public class Language
{
    /**
     * Public and final, so each reference is fixed once the class is initialized.
     */
    public static final Language ENGLISH;
    public static final Language FRENCH;
    public static final Language SPANISH;
    public static final Language DUTCH;
    public static final Language NORWEGIAN;
    public static final Language DANISH;
    public static final Language SWEDISH;
    public static final Language FINNISH;
    public static final Language ICELANDIC;
    public static final Language GERMAN;
    public static final Language ITALIAN;
    public static final Language JAPANESE;
    public static final Language CHINESE;
    public static final Language THAI;
    public static final Language KOREAN;
    public static final Language INDONESIAN;
    public static final Language MALAYSIAN;
    public static final Language POLISH;
    public static final Language RUSSIAN;
    public static final Language ARABIC;
    public static final Language UKRAINIAN;
    public static final Language CZECH;
    public static final Language HUNGARIAN;
    public static final Language GREEK;
    public static final Language HEBREW;
    public static final Language CROATIAN;
    public static final Language SLOVENIAN;
    public static final Language TURKISH;
    public static final Language BULGARIAN;
    public static final Language ROMANIAN;
    public static final Language SERBIAN;
    public static final Language LATVIAN;
    public static final Language LITHUANIAN;
    public static final Language PORTUGUESE;
    public static final Language CANTONESE;
    public static final Language MANDARIN;
    public static final Language FLEMISH;
    public static final Language ESTONIAN;
    public static final Language ENGLISH_RNIB;
    public static final Language BRAZILIAN_PORTUGUESE;
    public static final Language EURO_PORTUGUESE;
    public static final Language ENGLISH_SDH;
    public static final Language SLOVAK;
    public static final Language HINDI;
    public static final Language TAGALOG;
    public static final Language BAHASA;
    public static final Language TRADITIONAL_CHINESE;
    public static final Language SIMPLIFIED_CHINESE;
    public static final Language ARAMAIC;
    public static final Language LATIN_SPANISH;
    public static final Language CASTILIAN_SPANISH;
    public static final Language PARISIAN_FRENCH;
    public static final Language CANADIAN_FRENCH;
    public static final Language CATALAN;
    public static final Language KAZAKH;
    public static final Language TAMIL;
    public static final Language TELUGU;
    public static final Language URDU;
    public static final Language AUSTRIAN;
    public static final Language UK_ENGLISH;
    public static final Language AUSTRALIAN_ENGLISH;
    public static final Language US_ENGLISH;
    public static final Language VIETNAMESE;
    public static final Language MANDARIN_TWN;
    public static final Language MANDARIN_PRC;
    public static final Language PUNJABI;
    public static final Language MALAYALAM;
    public static final Language GAELIC;
    public static final Language IRISH;
    public static final Language BASQUE;
    /**
     * Label returned by toString; set once by the constructor and never null, since every constant
     * is built from a string literal.
     */
    private String name;
    
    /**
     * Compares labels rather than identity; a null or non-Language argument fails the instanceof
     * test and yields false. For example ENGLISH.equals(US_ENGLISH) is false because English and
     * US English differ.
     */
    public boolean equals(final Object o) {
        return o instanceof Language && ((Language)o).name.equals(this.name);
    }
    
    /**
     * Hashes the label, matching equals, so constants work as HashMap or HashSet keys.
     */
    public int hashCode() {
        return this.name.hashCode();
    }
    
    /**
     * Returns the label verbatim, e.g. ENGLISH_SDH prints as English SDH.
     */
    public String toString() {
        return this.name;
    }
    
    /**
     * Private, so no code outside this class can create values; a new label needs a new constant
     * here.
     */
    private Language(final String name) {
        this.name = name;
    }
    
    static {
        // Constants are built in declaration order during class initialization; each label here
        // must stay unique, because equals and hashCode would treat two constants with the same
        // label as one value.
        ENGLISH = new Language("English");
        FRENCH = new Language("French");
        SPANISH = new Language("Spanish");
        DUTCH = new Language("Dutch");
        NORWEGIAN = new Language("Norwegian");
        DANISH = new Language("Danish");
        SWEDISH = new Language("Swedish");
        FINNISH = new Language("Finnish");
        ICELANDIC = new Language("Icelandic");
        GERMAN = new Language("German");
        ITALIAN = new Language("Italian");
        JAPANESE = new Language("Japanese");
        CHINESE = new Language("Chinese");
        THAI = new Language("Thai");
        KOREAN = new Language("Korean");
        INDONESIAN = new Language("Indonesian");
        MALAYSIAN = new Language("Malaysian");
        POLISH = new Language("Polish");
        RUSSIAN = new Language("Russian");
        ARABIC = new Language("Arabic");
        UKRAINIAN = new Language("Ukranian");
        CZECH = new Language("Czech");
        HUNGARIAN = new Language("Hungarian");
        GREEK = new Language("Greek");
        HEBREW = new Language("Hebrew");
        CROATIAN = new Language("Croatian");
        SLOVENIAN = new Language("Slovenian");
        TURKISH = new Language("Turkish");
        BULGARIAN = new Language("Bulgarian");
        ROMANIAN = new Language("Romanian");
        SERBIAN = new Language("Serbian");
        LATVIAN = new Language("Latvian");
        LITHUANIAN = new Language("Lithuanian");
        PORTUGUESE = new Language("Portuguese");
        CANTONESE = new Language("Cantonese");
        // Mandarin, Mandarin TWN and Mandarin PRC are three unequal values, so a lookup of
        // MANDARIN does not match the TWN or PRC variants.
        MANDARIN = new Language("Mandarin");
        FLEMISH = new Language("Flemish");
        ESTONIAN = new Language("Estonian");
        ENGLISH_RNIB = new Language("English RNIB");
        BRAZILIAN_PORTUGUESE = new Language("Brazilian Portuguese");
        EURO_PORTUGUESE = new Language("Euro Portuguese");
        ENGLISH_SDH = new Language("English SDH");
        SLOVAK = new Language("Slovak");
        HINDI = new Language("Hindi");
        TAGALOG = new Language("Tagalog");
        BAHASA = new Language("Bahasa");
        // Chinese, Traditional Chinese and Simplified Chinese likewise compare unequal to one
        // another.
        TRADITIONAL_CHINESE = new Language("Traditional Chinese");
        SIMPLIFIED_CHINESE = new Language("Simplified Chinese");
        ARAMAIC = new Language("Aramaic");
        // The Spanish, French and Portuguese variants follow the same pattern: each label is its
        // own value.
        LATIN_SPANISH = new Language("Latin Spanish");
        CASTILIAN_SPANISH = new Language("Castilian Spanish");
        PARISIAN_FRENCH = new Language("Parisian French");
        CANADIAN_FRENCH = new Language("Canadian French");
        CATALAN = new Language("Catalan");
        KAZAKH = new Language("Kazakh");
        TAMIL = new Language("Tamil");
        TELUGU = new Language("Telugu");
        URDU = new Language("Urdu");
        AUSTRIAN = new Language("Austrian");
        UK_ENGLISH = new Language("UK English");
        AUSTRALIAN_ENGLISH = new Language("Austrailian English");
        US_ENGLISH = new Language("US English");
        VIETNAMESE = new Language("Vietnamese");
        MANDARIN_TWN = new Language("Mandarin TWN");
        MANDARIN_PRC = new Language("Mandarin PRC");
        PUNJABI = new Language("Punjabi");
        MALAYALAM = new Language("Malayalam");
        GAELIC = new Language("Gaelic");
        IRISH = new Language("Irish");
        BASQUE = new Language("Basque");
    }
}
