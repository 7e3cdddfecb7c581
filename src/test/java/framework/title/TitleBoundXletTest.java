/*
 * Starts the main app with its playback and message dispatch replaced by recorders. It then drives
 * two TitleBoundXlet classes from different packages through the same run and checks what reached
 * the app.
 */
package framework.title;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lormevio.bluray.msg.Message;

import java.io.File;
import java.util.Vector;

import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletContext;

import org.bluray.system.PlayerStatusRegisters;
import org.dvb.io.ixc.IxcRegistry;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import title.BlueMoonXletUHDUSA;
import unnamed.NavigationController;
import unnamed.TitleChangeMessage;

/**
 * Both title-bound Xlets reach the TitleChangeProxy the main app binds when it is initialized;
 * the app thread dispatches their messages to the title-change actions, and the destroy call
 * returns once its message is dispatched.
 */
public class TitleBoundXletTest {

    /**
     * Every Context reports the same org id and the args "4000", whatever its app id, so the main
     * app (4000) and a title-bound Xlet (4001) sit under one org in the IXC registry.
     */
    static class Context implements XletContext {
        private final String appId;

        Context(String appId) {
            this.appId = appId;
        }

        public void notifyDestroyed() {
        }

        public Object getXletProperty(String key) {
            if (key.equals("dvb.org.id"))
                return "7FFF0001";
            if (key.equals("dvb.app.id"))
                return appId;
            if (key.equals("javax.tv.xlet.args"))
                return new String[] {"4000"};
            return null;
        }
    }

    /** The main app with the title-change actions recorded instead of played. */
    static class App extends BlueMoonXletUHDUSA {
        /**
         * Vectors are synchronized, which matters because the app thread adds to them while the
         * test thread reads them.
         */
        final Vector dispatched = new Vector();
        final Vector actions = new Vector();

        protected void initPlayback() {
            // waitFor and stop only record, so title-change actions touch no player.
            playback = new NavigationController(this, null, getContext()) {
                public void waitFor(int id) {
                    actions.add("waitFor " + id);
                }

                public void stop() {
                    actions.add("stop");
                }
            };
        }

        protected void dispatchMessage(Message message) throws InterruptedException {
            // The message is recorded before super dispatches it, so it is listed even if its
            // dispatch throws.
            dispatched.add(message);
            super.dispatchMessage(message);
        }
    }

    private final Context appContext = new Context("4000");
    private App app;

    @Before
    public void startApp() throws Exception {
        System.setProperty("bluray.vfs.root", new File("disc").getAbsolutePath());
        // The nanoTime suffix gives every run a new persistent folder path.
        System.setProperty("dvb.persistent.root", new File(System.getProperty("java.io.tmpdir"), "persistent-" + System.nanoTime()).getPath());
        app = new App();
        app.initXlet(appContext);
        app.startXlet();
    }

    @After
    public void tearDown() throws Exception {
        app.destroyXlet(true);
        // Unbinding the app's IXC objects lets the next test's app bind the same path again.
        IxcRegistry.unbindAll(appContext);
    }

    private void run(Xlet xlet) throws Exception {
        // Register 4 holds 3 when the Xlet starts. Both messages carry 3 even though the register
        // is set to 1 before destroy, so the Xlet reports the title it started in.
        PlayerStatusRegisters.set(4, 3);
        xlet.initXlet(new Context("4001"));
        xlet.startXlet();
        // The player has moved on to another title when the bound Xlet is destroyed.
        PlayerStatusRegisters.set(4, 1);
        long start = System.currentTimeMillis();
        xlet.destroyXlet(true);
        // A destroy whose message is never answered would run into its timeout, which this bound
        // rules out.
        assertTrue("destroy waited for the full timeout", System.currentTimeMillis() - start < 5000L);

        assertEquals(2, app.dispatched.size());
        assertEquals("TitleChangeMessage[STARTED,3]", app.dispatched.get(0).toString());
        assertEquals("TitleChangeMessage[DESTROYED,3]", app.dispatched.get(1).toString());
        assertTrue(((TitleChangeMessage) app.dispatched.get(1)).isDispatched());
        // The player already presents another title, so the destroy stops nothing.
        assertEquals("[waitFor 3]", app.actions.toString());
    }

    @Test
    public void frameworkXletReportsStartAndDestroy() throws Exception {
        run(new TitleBoundXlet());
    }

    @Test
    public void titleXletReportsStartAndDestroy() throws Exception {
        run(new com.lormevio.bluray.title.TitleBoundXlet());
    }
}
