/* Stand-in for the Blu-ray player: part of the BD-J API that the player provides on a real disc player. */
package org.bluray.net;

import org.davic.net.InvalidLocatorException;
import org.davic.net.Locator;

/**
 * A Blu-ray locator, "bd://[disc id.]title[.rest]": the title number in hex (0 Top Menu,
 * FFFF First Play). Only the title part is read here.
 */
public class BDLocator extends Locator {
    public static final int NOTLOCATED = -1;

    protected int titleNum = NOTLOCATED;

    public BDLocator(String url) throws InvalidLocatorException {
        super(url);
        if (url == null || !url.startsWith("bd://")) {
            throw new InvalidLocatorException(url);
        }
        String rest = url.substring(5);
        String[] parts = rest.split("\\.");
        int i = 0;
        if (parts.length > 0 && parts[0].length() == 32) {
            i = 1; // disc id
        }
        if (i < parts.length && parts[i].length() > 0 && parts[i].indexOf(':') < 0) {
            try {
                titleNum = Integer.parseInt(parts[i], 16);
            } catch (NumberFormatException e) {
                throw new InvalidLocatorException(url);
            }
            if (titleNum < 0 || titleNum > 0xFFFF) {
                throw new InvalidLocatorException(url);
            }
        }
    }

    public int getTitleNumber() {
        return titleNum;
    }
}
