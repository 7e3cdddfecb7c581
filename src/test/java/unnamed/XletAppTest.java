/*
 * Runs XletApp through init, start and destroy with a minimal XletContext. It posts one Message
 * and checks that it is dispatched on a separate, live thread named after the app. It then checks
 * that this thread ends after destroyXlet(true) without the app calling notifyDestroyed.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.lormevio.bluray.msg.Message;

import javax.tv.xlet.XletContext;

import org.junit.Test;

public class XletAppTest {

    /**
     * Records whether notifyDestroyed was called and answers every property lookup with null.
     */
    static class Context implements XletContext {
        boolean destroyedNotified;

        public void notifyDestroyed() {
            destroyedNotified = true;
        }

        public Object getXletProperty(String key) {
            return null;
        }
    }

    @Test
    public void postedMessageRunsOnTheAppThreadAndDestroyEndsIt() throws Exception {
        XletApp app = new XletApp();
        Context context = new Context();
        app.initXlet(context);
        app.startXlet();

        // The one-element array lets the anonymous Message hand the thread back to the test. The
        // shared lock pairs the message's notifyAll with the wait loop below.
        final Thread[] dispatchedOn = new Thread[1];
        final Object lock = new Object();
        app.postMessage(new Message() {
            public void dispatch() {
                synchronized (lock) {
                    dispatchedOn[0] = Thread.currentThread();
                    lock.notifyAll();
                }
            }
        });
        synchronized (lock) {
            long end = System.currentTimeMillis() + 5000;
            // The loop rechecks the result after each 100 ms wait, which covers spurious wakeups.
            // It gives up after 5 s, so a message that never runs fails the assertNotNull instead
            // of hanging the test.
            while (dispatchedOn[0] == null && System.currentTimeMillis() < end) {
                lock.wait(100);
            }
        }

        Thread appThread = dispatchedOn[0];
        assertNotNull("message was not dispatched", appThread);
        assertNotSame(Thread.currentThread(), appThread);
        assertTrue(appThread.getName().startsWith("App[unnamed.XletApp]"));
        assertTrue(appThread.isAlive());

        app.destroyXlet(true);
        // The bounded join lets a thread that does not end fail the next assertion rather than
        // block the test forever.
        appThread.join(5000);
        assertFalse(appThread.isAlive());
        // A destroy requested by the player is not reported back as a self-destroy.
        assertFalse(context.destroyedNotified);
    }
}
