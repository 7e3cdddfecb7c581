/* Stand-in for the Blu-ray player: part of the BD-J API that the player provides on a real disc player. */
package org.dvb.io.persistent;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Attributes of files in persistent storage. The stand-in keeps them per file path in memory;
 * a file without attributes set has the defaults (read and write for its application only).
 */
public class FileAttributes {
    private static final Map attributesByPath = new HashMap();

    private Date expiration;
    private FileAccessPermissions permissions;
    private int priority;

    protected FileAttributes(Date expiration_date, FileAccessPermissions p, int priority) {
        this.expiration = expiration_date;
        this.permissions = p;
        this.priority = priority;
    }

    public void setPermissions(FileAccessPermissions p) {
        this.permissions = p;
    }

    public static void setFileAttributes(FileAttributes p, File f) throws IOException {
        if (!f.exists()) {
            throw new IOException("no such file: " + f);
        }
        if (p == null) {
            throw new NullPointerException();
        }
        synchronized (attributesByPath) {
            attributesByPath.put(f.getCanonicalPath(), new FileAttributes(p.expiration, p.permissions, p.priority));
        }
    }

    public static FileAttributes getFileAttributes(File f) throws IOException {
        if (!f.exists()) {
            throw new IOException("no such file: " + f);
        }
        synchronized (attributesByPath) {
            FileAttributes a = (FileAttributes) attributesByPath.get(f.getCanonicalPath());
            if (a == null) {
                return new FileAttributes(null, new FileAccessPermissions(false, false, false, false, true, true), 1);
            }
            return new FileAttributes(a.expiration, a.permissions, a.priority);
        }
    }

    public String toString() {
        return "FileAttributes[" + permissions + ", expires " + expiration + ", priority " + priority + "]";
    }
}
