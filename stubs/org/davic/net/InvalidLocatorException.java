/* Stand-in for the Blu-ray player: part of the BD-J API that the player provides on a real disc player. */
package org.davic.net;

public class InvalidLocatorException extends Exception {
    public InvalidLocatorException() {
        super();
    }

    public InvalidLocatorException(String reason) {
        super(reason);
    }
}
