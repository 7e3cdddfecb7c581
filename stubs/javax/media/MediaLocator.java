/* Stand-in for the Blu-ray player: the JMF type of the BD-J platform, backed by the playlist engine in this package. */
package javax.media;

public class MediaLocator implements java.io.Serializable {

	private final String locator;

	public MediaLocator(String locatorString) {
		this.locator = locatorString;
	}

	public String getProtocol() {
		int colon = locator.indexOf(':');
		return colon < 0 ? "" : locator.substring(0, colon);
	}

	public String getRemainder() {
		int colon = locator.indexOf(':');
		return colon < 0 ? locator : locator.substring(colon + 1);
	}

	public String toExternalForm() {
		return locator;
	}

	public String toString() {
		return locator;
	}
}
