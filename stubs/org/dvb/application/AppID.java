/* Stand-in for the Blu-ray player: part of the BD-J API that the player provides on a real disc player. */
package org.dvb.application;

import java.io.Serializable;

public class AppID implements Serializable {
    private final int oid;
    private final int aid;

    public AppID(int oid, int aid) {
        this.oid = oid;
        this.aid = aid;
    }

    public int getOID() {
        return oid;
    }

    public int getAID() {
        return aid;
    }

    public boolean equals(Object o) {
        if (!(o instanceof AppID)) {
            return false;
        }
        AppID other = (AppID) o;
        return other.oid == oid && other.aid == aid;
    }

    public int hashCode() {
        return oid * 31 + aid;
    }

    public String toString() {
        return Integer.toHexString(oid) + "." + Integer.toHexString(aid);
    }
}
