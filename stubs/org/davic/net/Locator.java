/* Stand-in for the Blu-ray player: part of the BD-J API that the player provides on a real disc player. */
package org.davic.net;

public class Locator implements javax.tv.locator.Locator {
    protected String url;

    public Locator(String url) {
        this.url = url;
    }

    public String toExternalForm() {
        return url;
    }

    public String toString() {
        return url;
    }

    public boolean equals(Object o) {
        return o instanceof Locator && String.valueOf(url).equals(((Locator) o).url);
    }

    public int hashCode() {
        return String.valueOf(url).hashCode();
    }
}
