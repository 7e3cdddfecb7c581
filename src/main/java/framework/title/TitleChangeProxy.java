/*
 * Turns title change calls into TitleChangeMessage objects on a MessageQueue, with code 0 for a
 * start and 1 for an end.
 */
package framework.title;

import com.lormevio.bluray.msg.MessageQueue;

import java.rmi.RemoteException;

import unnamed.SimulatorCheck;
import unnamed.TitleChangeMessage;

public class TitleChangeProxy implements TitleChangeHandler {

    private static final Object LOCK = new Object();

    private final MessageQueue queue;

    public TitleChangeProxy(MessageQueue queue) {
        this.queue = queue;
    }

    public void titleStarted(int titleId) throws RemoteException {
        queue.postMessage(new TitleChangeMessage(0, titleId));
    }

    public void titleDestroyed(int titleId) throws RemoteException {
        TitleChangeMessage msg = new TitleChangeMessage(1, titleId);
        queue.postMessage(msg);
        // An end call blocks until the message is dispatched, for at most about 10 seconds. On a
        // simulator it returns at once, and an interrupt ends the wait silently.
        int count = 0;
        try {
            synchronized (LOCK) {
                if (SimulatorCheck.isSimulator()) {
                    return;
                }
                // Wait at most 100 times 100 ms for the message to be handled
                for (; !msg.isDispatched() && count < 100; count++) {
                    LOCK.wait(100L);
                }
            }
        } catch (InterruptedException ex) {
        }
    }

    /**
     * Exposes the monitor so that other code can notify waiters and cut a wait short.
     */
    public static Object getLock() {
        return LOCK;
    }
}
