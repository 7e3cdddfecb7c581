/* Stand-in for the Blu-ray player: part of the BD-J API that the player provides on a real disc player. */
package javax.tv.service;

import javax.tv.locator.Locator;

public interface Service {
    String getName();

    Locator getLocator();
}
