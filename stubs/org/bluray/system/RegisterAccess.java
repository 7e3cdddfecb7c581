/* Stand-in for the Blu-ray player: part of the BD-J API that the player provides on a real disc player. */
package org.bluray.system;

/**
 * The player's one register store: 4096 general purpose registers (GPRs), which the disc's
 * applications read and write, and 128 player status registers (PSRs), which applications only
 * read. The store exists from class load on, before any Xlet starts, and lives for the whole
 * disc session. PSRs are written by the player side only, through PlayerStatusRegisters.
 */
public class RegisterAccess {
    public static final int PSR_AUDIO_STN = 1;
    public static final int PSR_PG_TXTST_STN = 2;
    public static final int PSR_ANGLE_NR = 3;
    public static final int PSR_TITLE_NR = 4;
    public static final int PSR_CHAPTER_NR = 5;
    public static final int PSR_PLAYLIST_ID = 6;
    public static final int PSR_PLAYITEM_ID = 7;
    public static final int PSR_PRES_TIME = 8;
    public static final int PSR_PARENTAL_LVL = 13;
    public static final int PSR_REGION_PLAYBACK_CODE = 20;

    private static final RegisterAccess instance = new RegisterAccess();

    private final int[] gprs = new int[4096];
    private final int[] psrs = new int[128];

    private RegisterAccess() {
        // The values a player holds when a disc is inserted (First Play).
        psrs[PSR_AUDIO_STN] = 1;
        psrs[PSR_PG_TXTST_STN] = 0x0FFF;
        psrs[PSR_ANGLE_NR] = 1;
        psrs[PSR_TITLE_NR] = 0xFFFF;
        psrs[PSR_CHAPTER_NR] = 0xFFFF;
        psrs[PSR_PLAYLIST_ID] = 0;
        psrs[PSR_PLAYITEM_ID] = 0;
        psrs[PSR_PRES_TIME] = 0;
        psrs[PSR_PARENTAL_LVL] = 0xFF;
        psrs[PSR_REGION_PLAYBACK_CODE] = 1;
    }

    public static RegisterAccess getInstance() {
        return instance;
    }

    public synchronized int getGPR(int num) {
        if (num < 0 || num >= gprs.length) {
            throw new IllegalArgumentException("GPR " + num);
        }
        return gprs[num];
    }

    public synchronized void setGPR(int num, int value) {
        if (num < 0 || num >= gprs.length) {
            throw new IllegalArgumentException("GPR " + num);
        }
        gprs[num] = value;
    }

    public synchronized int getPSR(int num) {
        if (num < 0 || num >= psrs.length) {
            throw new IllegalArgumentException("PSR " + num);
        }
        return psrs[num];
    }

    /** Player side only (see PlayerStatusRegisters); not part of the application API. */
    synchronized void writePSR(int num, int value) {
        if (num < 0 || num >= psrs.length) {
            throw new IllegalArgumentException("PSR " + num);
        }
        psrs[num] = value;
    }
}
