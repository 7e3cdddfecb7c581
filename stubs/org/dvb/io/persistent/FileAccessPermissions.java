/* Stand-in for the Blu-ray player: part of the BD-J API that the player provides on a real disc player. */
package org.dvb.io.persistent;

public class FileAccessPermissions {
    private boolean readWorld, writeWorld, readOrg, writeOrg, readApp, writeApp;

    public FileAccessPermissions(boolean readWorldAccessRight, boolean writeWorldAccessRight,
            boolean readOrganisationAccessRight, boolean writeOrganisationAccessRight,
            boolean readApplicationAccessRight, boolean writeApplicationAccessRight) {
        readWorld = readWorldAccessRight;
        writeWorld = writeWorldAccessRight;
        readOrg = readOrganisationAccessRight;
        writeOrg = writeOrganisationAccessRight;
        readApp = readApplicationAccessRight;
        writeApp = writeApplicationAccessRight;
    }

    public String toString() {
        return "FileAccessPermissions[world " + readWorld + "/" + writeWorld + ", org " + readOrg + "/"
                + writeOrg + ", app " + readApp + "/" + writeApp + "]";
    }
}
