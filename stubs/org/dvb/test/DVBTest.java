/* Stand-in for the Blu-ray player: part of the BD-J API that the player provides on a real disc player. */
package org.dvb.test;

import java.io.IOException;

/** The player's test log: each line goes to standard output. */
public class DVBTest {
    public static void log(String id, String message) throws IOException {
        System.out.println("DVBTest " + id + ": " + message);
    }
}
