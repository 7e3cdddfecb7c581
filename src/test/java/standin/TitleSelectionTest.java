/*
 * Starts DiscPlayer on the disc folder with MainApp as the main Xlet and checks that First Play
 * and then title 1 each reach the app as one waitFor. The player's threads and the test meet only
 * through actions: record appends under that Vector's lock and notifies, and awaitActions waits on
 * the same lock.
 */
package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Vector;

import javax.tv.service.SIManager;
import javax.tv.service.selection.ServiceContextFactory;

import org.bluray.net.BDLocator;
import org.bluray.system.RegisterAccess;
import org.bluray.ti.Title;
import org.bluray.ti.selection.TitleContext;
import org.junit.BeforeClass;
import org.junit.Test;

import title.BlueMoonXletUHDUSA;
import unnamed.NavigationController;

public class TitleSelectionTest {

    /** The disc's main app with its title-change actions recorded instead of played. */
    public static class MainApp extends BlueMoonXletUHDUSA {
        /**
         * The constructor sets instance because the player creates MainApp by class name; the test
         * needs it to reach the app's XletContext.
         */
        static MainApp instance;
        static final Vector actions = new Vector();

        public MainApp() {
            instance = this;
        }

        protected void initPlayback() {
            playback = new NavigationController(this, null, getContext()) {
                public void waitFor(int id) {
                    record("waitFor " + id);
                }

                public void stop() {
                    record("stop");
                }
            };
        }

        static void record(String action) {
            synchronized (actions) {
                actions.add(action);
                actions.notifyAll();
            }
        }
    }

    @BeforeClass
    public static void windowless() {
        System.setProperty("java.awt.headless", "true");
    }

    /**
     * Returns after count actions or after 5000 ms without failing; a timeout then shows up as a
     * wrong list in the next assertion.
     */
    private static void awaitActions(int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000L;
        synchronized (MainApp.actions) {
            while (MainApp.actions.size() < count && System.currentTimeMillis() < end)
                MainApp.actions.wait(100L);
        }
    }

    @Test
    public void selectedTitleStartsItsTitleBoundXletWhichReachesTheApp() throws Exception {
        // A fresh folder for each run, checked after stop for the persistent subfolder.
        File storage = new File(System.getProperty("java.io.tmpdir"), "standin-" + System.nanoTime());
        DiscPlayer player = new DiscPlayer(new File("disc"), storage, MainApp.class.getName(), "7fff0001");
        player.start();
        try {
            // First Play: its title-bound Xlet tells the main app that title FFFF started.
            awaitActions(1);
            // The FFFF title reaches waitFor as decimal 65535.
            assertEquals("[waitFor 65535]", MainApp.actions.toString());

            // The app selects title 1 the way the player facade does.
            TitleContext titles = (TitleContext) ServiceContextFactory.getInstance().getServiceContext(MainApp.instance.getContext());
            titles.start((Title) SIManager.createInstance().getService(new BDLocator("bd://1")), true);

            // The destroy of First Play stops nothing: the player already presents title 1.
            awaitActions(2);
            assertEquals("[waitFor 65535, waitFor 1]", MainApp.actions.toString());
            // Register 4 reads 1, the title just started.
            assertEquals(1, RegisterAccess.getInstance().getPSR(4));
        } finally {
            player.stop();
        }
        // Checked after stop, so the folder stays in place once the player has shut down.
        assertTrue(new File(storage, "persistent").isDirectory());
    }
}
