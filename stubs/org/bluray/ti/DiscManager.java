/* Stand-in for the Blu-ray player: part of the BD-J API that the player provides on a real disc player. */
package org.bluray.ti;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * The disc in the drive is the folder named by the system property bluray.vfs.root. Its id is
 * the 16-byte Disc_ID of CERTIFICATE/id.bdmv (offset 44, after the 4-byte organization id at 40),
 * as 32 hex digits.
 */
public class DiscManager {
    private static final DiscManager instance = new DiscManager();

    private String root;
    private Disc disc;

    public static DiscManager getDiscManager() {
        return instance;
    }

    /** The current disc, or null when no disc folder is mounted or its id.bdmv can't be read. */
    public synchronized Disc getCurrentDisc() {
        String current = System.getProperty("bluray.vfs.root");
        if (current == null) {
            return null;
        }
        if (disc == null || !current.equals(root)) {
            root = current;
            disc = null;
            try {
                final String id = readDiscId(new File(new File(current, "CERTIFICATE"), "id.bdmv"));
                disc = new Disc() {
                    public String getId() {
                        return id;
                    }

                    public String toString() {
                        return "Disc[" + id + "]";
                    }
                };
            } catch (IOException e) {
                System.err.println("DiscManager: no disc id: " + e);
            }
        }
        return disc;
    }

    private static String readDiscId(File file) throws IOException {
        RandomAccessFile raf = new RandomAccessFile(file, "r");
        byte[] id = new byte[16];
        try {
            raf.seek(44L);
            raf.readFully(id);
        } finally {
            raf.close();
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < id.length; i++) {
            String hex = Integer.toHexString(id[i] & 0xFF).toUpperCase();
            if (hex.length() < 2) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }
}
