/* Stand-in for the Blu-ray player: part of the BD-J API that the player provides on a real disc player. */
package org.havi.ui;

public class HPermissionDeniedException extends Exception {
    public HPermissionDeniedException(String message) {
        super(message);
    }
}
