package unnamed;

import static org.junit.Assert.assertTrue;

import java.io.IOException;

import com.lormevio.bluray.msg.Message;

import title.BlueMoonXletUHDUSA;

/**
 * The disc app started by the stand-in player from a temp copy of the disc whose playlists are
 * short. Its start-up sequence (logo, language prompt) is left out: the playback controller is
 * built as initPlayback builds it, the menu language is chosen and the menus are built as after the prompt
 * (initialize); the test then drives it on the app thread (run) while the player's events reach it as
 * messages. played() lists the playlists BlurayControl started, in order.
 */
public class PlaybackDisc extends TestDisc {

    /** The disc's main Xlet, built up to its playback controller. */
    public static class App extends BlueMoonXletUHDUSA {
        static App started;
        static Language menuLanguage = Language.ENGLISH;

        protected void initPlayback() throws InterruptedException {
            buildChapterTable();
            playback = createPlayback();
            PathFinder.setMenu(this);
            trackStore = createTrackStore();
            // As after the language prompt: the kind chosen, then the menus built (initialize).
            setKind(menuLanguage);
            initialize();
            synchronized (PlaybackDisc.class) {
                started = this;
                PlaybackDisc.class.notifyAll();
            }
        }
    }

    App app;

    /** Every playlist lasts 0.3 s unless a test writes its own. */
    public PlaybackDisc() throws IOException {
        for (int n = 1; n < 1000; n++)
            playlist(n, "length=0.3\nmarks=0\n");
        String feature = "length=1.2\nitems=0,0.6\nmarks=0,0.3,0.6,0.9\naudio=eng,eng,fra,spa,eng\nsubtitles=eng,fra,spa,eng\n";
        playlist(800, feature);
        playlist(801, feature);
        playlist(802, feature);
    }

    /** Starts the disc with the given menu language, as chosen at the language prompt. */
    public NavigationController start(Language menuLanguage) throws Exception {
        return start(menuLanguage, App.class);
    }

    /** The same with main, App or a subclass of it, as the disc's main Xlet. */
    public NavigationController start(Language menuLanguage, Class main) throws Exception {
        App.menuLanguage = menuLanguage;
        start(main.getName());
        long end = System.currentTimeMillis() + 10000L;
        synchronized (PlaybackDisc.class) {
            while (App.started == null && System.currentTimeMillis() < end)
                PlaybackDisc.class.wait(100L);
        }
        app = App.started;
        if (app == null)
            throw new IllegalStateException("the app did not start");
        watch(null);
        return (NavigationController) app.getState();
    }

    /** Runs r on the app thread and waits for it. */
    public void run(final Runnable r) throws Exception {
        final Object[] done = new Object[1];
        app.postMessage(new Message() {
            public void dispatch() {
                try {
                    r.run();
                    done[0] = "ok";
                } catch (RuntimeException e) {
                    done[0] = e;
                }
                synchronized (done) {
                    done.notifyAll();
                }
            }
        });
        long end = System.currentTimeMillis() + 5000L;
        synchronized (done) {
            while (done[0] == null && System.currentTimeMillis() < end)
                done.wait(50L);
        }
        if (done[0] instanceof RuntimeException)
            throw (RuntimeException) done[0];
    }

    /** Plays the feature as the menu's Play does (startPlayerScreen) and waits until 800 plays. */
    public void playFeature(final NavigationController playback) throws Exception {
        run(new Runnable() {
            public void run() {
                playback.startPlayerScreen();
            }
        });
        assertTrue("played " + played, awaitPlayed("800", 3000L));
    }

    /** Waits until the playlists played so far contain the given run of them. */
    public boolean awaitPlayed(String run, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            if (played.toString().indexOf(run) != -1)
                return true;
            Thread.sleep(10L);
        }
        return false;
    }

    public void stop() {
        super.stop();
        App.started = null;
        delete(disc);
        delete(storage);
    }
}
