/* Stand-in for the Blu-ray player: part of the BD-J API that the player provides on a real disc player. */
package org.bluray.system;

/**
 * PLAYER SIDE ONLY, not part of the BD-J API: the stand-in player (title selection, the playback
 * engine, the player's configuration) writes the PSRs through this class. Disc applications only
 * read PSRs, through RegisterAccess.getPSR.
 */
public final class PlayerStatusRegisters {
    private PlayerStatusRegisters() {
    }

    public static void set(int num, int value) {
        RegisterAccess.getInstance().writePSR(num, value);
    }
}
