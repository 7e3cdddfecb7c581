/* Stand-in for the Blu-ray player: part of the BD-J API that the player provides on a real disc player. */
package javax.tv.locator;

public class InvalidLocatorException extends Exception {
    private final Locator locator;

    public InvalidLocatorException(Locator locator) {
        super(String.valueOf(locator));
        this.locator = locator;
    }

    public InvalidLocatorException(Locator locator, String reason) {
        super(reason);
        this.locator = locator;
    }

    public Locator getInvalidLocator() {
        return locator;
    }
}
