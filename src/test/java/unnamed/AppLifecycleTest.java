package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lormevio.bluray.msg.Message;

import java.io.File;
import java.util.Vector;

import org.havi.ui.HSceneFactory;
import org.junit.Test;

import standin.DiscPlayer;
import title.BlueMoonXletUHDUSA;

/**
 * Job 1 through the stand-in player: initXlet/startXlet start the app thread, which shows its
 * canvas and starts the first run with the logo playlist; pauseXlet holds the app's messages
 * until startXlet resumes it; the player's destroyXlet ends the thread even while the start-up
 * waits for the logo playlist to end. (The app's own exit is AppExitTest, in a JVM of its own.)
 */
public class AppLifecycleTest {

    public static class MainApp extends BlueMoonXletUHDUSA {
        static MainApp instance;
        static Thread thread;
        static final Vector events = new Vector();

        public MainApp() {
            instance = this;
        }

        public void setUp() throws InterruptedException {
            thread = Thread.currentThread();
            super.setUp();
        }

        public void onPaused() {
            super.onPaused();
            events.add("paused");
        }

        public void onRestarted() {
            super.onRestarted();
            events.add("restarted");
        }
    }

    private static boolean await(Vector v, int size, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (v.size() < size && System.currentTimeMillis() < end)
            Thread.sleep(10L);
        return v.size() >= size;
    }

    /** Starts the disc with a long logo playlist and waits until the logo plays. */
    static DiscPlayer startDuringTheLogo() throws Exception {
        System.setProperty("java.awt.headless", "true");
        MainApp.instance = null;
        MainApp.thread = null;
        MainApp.events.clear();
        PlaybackDisc disc = new PlaybackDisc();
        disc.playlist(200, "length=60\nmarks=0\n");
        DiscPlayer player = new DiscPlayer(disc.disc, new File(disc.disc, "storage"), MainApp.class.getName(), "7fff0001");
        player.start();
        long end = System.currentTimeMillis() + 5000L;
        while ((BlurayControl.getPlayer() == null || BlurayControl.getPlayer().toString().indexOf("PLAYLIST:00200") < 0)
                && System.currentTimeMillis() < end)
            Thread.sleep(10L);
        return player;
    }

    @Test
    public void startPauseResumeAndDestroy() throws Exception {
        DiscPlayer player = startDuringTheLogo();
        try {
            assertTrue(BlurayControl.getPlayer().toString().indexOf("PLAYLIST:00200") >= 0);
            assertTrue(MainApp.thread.isAlive());
            assertTrue(HSceneFactory.getInstance().getDefaultHScene().getComponent(0) instanceof RepaintCanvas);

            MainApp app = MainApp.instance;
            app.pauseXlet();
            final Vector dispatched = new Vector();
            app.postMessage(new Message() {
                public void dispatch() {
                    dispatched.add("message");
                }
            });
            assertFalse(await(dispatched, 1, 500L));
            assertEquals("[paused]", MainApp.events.toString());

            app.startXlet();
            assertTrue(await(dispatched, 1, 2000L));
            assertEquals("[paused, restarted]", MainApp.events.toString());
        } finally {
            long start = System.currentTimeMillis();
            player.stop();
            assertTrue(System.currentTimeMillis() - start < 5000L);
        }
        MainApp.thread.join(2000L);
        assertFalse(MainApp.thread.isAlive());
    }
}
