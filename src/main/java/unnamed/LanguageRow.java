/*
 * A key-handling row that maps positions 0 to 3 to four menu languages and supplies the cyclic
 * orders for stepping between positions.
 */
package unnamed;

/**
 * Row whose positions map to menu languages.
 */
public class LanguageRow extends KeyHandlingState
{
    public LanguageRow(BlurayApp controller, SelectionModel screen, int index, int code)
    {
        super(controller, screen, index, code);
    }

    /**
     * Any position outside 0 to 3 resolves to English.
     */
    public Language resolve(int position)
    {
        switch (position)
        {
            case 0:
                return Language.ENGLISH;
            case 1:
                return Language.ENGLISH_RNIB;
            case 2:
                return Language.CANADIAN_FRENCH;
            case 3:
                return Language.LATIN_SPANISH;
            default:
                return Language.ENGLISH;
        }
    }

    /**
     * Read as maps from index i: forward gives (i + 1) mod 4 and reverse gives (i + 3) mod 4, so
     * forward turns 3 into 0 and reverse turns 0 into 3.
     */
    protected int[] forwardOrder() { return new int[] {1, 2, 3, 0}; }
    protected int[] reverseOrder() { return new int[] {3, 0, 1, 2}; }

    protected int[] getReverseOrder()
    {
        return reverseOrder();
    }

    protected int[] getForwardOrder()
    {
        return forwardOrder();
    }
}
