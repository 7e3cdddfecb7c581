/*
 * IXC remote whose one call focuses the scene and plays title 0.
 */
package peltaRex.remotes;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface MenuRemote extends Remote {

    public void requestFocusAndPlayTopMenu() throws RemoteException;
}
