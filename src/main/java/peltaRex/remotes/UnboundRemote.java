/*
 * IXC interface the unbound Xlet binds as "unboundHandler" to hear of disc swaps.
 */
package peltaRex.remotes;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface UnboundRemote extends Remote {

    public void expectDiscEjectionAndLoadResources(int discId, int gprValue) throws RemoteException;

    /**
     * True only if both the disc id and the token match.
     */
    public boolean onFirstPlayStarted(int discId, long token) throws RemoteException;

    public void onTopMenuPressed() throws RemoteException;
}
