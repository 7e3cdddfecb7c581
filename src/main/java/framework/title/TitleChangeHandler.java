package framework.title;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Told over IXC when a title starts and when it is torn down.
 */
public interface TitleChangeHandler extends Remote {

    public void titleStarted(int titleId) throws RemoteException;

    public void titleDestroyed(int titleId) throws RemoteException;
}
