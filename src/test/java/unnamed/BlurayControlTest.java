/*
 * Writes a disc with one playlist to a temporary folder, points bluray.vfs.root at it, and runs a
 * ChainedAction for playlist 42 whose next action is replaced by a recorder. startXlet is never
 * called; pump calls dispatchPending from the test thread, and the IXC bindings made by initXlet
 * are removed after each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;

import javax.tv.xlet.XletContext;

import org.junit.Test;

import org.dvb.io.ixc.IxcRegistry;
import org.junit.After;
import title.BlueMoonXletUHDUSA;

/**
 * Through the app's own queue: a chained action plays its playlist on the stand-in player and the
 * next element runs at the end. (A title start reaching NavigationController.waitFor is
 * standin.TitleSelectionTest.)
 */
public class BlurayControlTest {

    static class Context implements XletContext {
        public Object getXletProperty(String key) {
            if ("dvb.org.id".equals(key)) return "7fff0001";
            if ("dvb.app.id".equals(key)) return "4000";
            if ("javax.tv.xlet.args".equals(key)) return new String[0];
            return null;
        }
        public void notifyDestroyed() {
        }
        public void notifyPaused() {
        }
        public void resumeRequest() {
        }
    }

    private final Context context = new Context();

    @After
    public void unbind() {
        IxcRegistry.unbindAll(context);
    }

    private BlurayApp newApp() throws Exception {
        BlueMoonXletUHDUSA app = new BlueMoonXletUHDUSA();
        // initXlet hands player events to the app's queue.
        app.initXlet(context);
        return app;
    }

    /**
     * until[0] is checked before each pass, so pump stops once a dispatched message sets it, or
     * after ms when none does.
     */
    private static void pump(BlurayApp app, long ms, boolean[] until) throws Exception {
        long end = System.currentTimeMillis() + ms;
        while (!until[0] && System.currentTimeMillis() < end) {
            app.dispatchPending();
            Thread.sleep(5L);
        }
    }

    @Test
    public void chainedActionPlaysItsPlaylistAndRunsTheNextAtTheEnd() throws Exception {
        File disc = new File(System.getProperty("java.io.tmpdir"), "disc-" + System.nanoTime());
        File playlists = new File(disc, "BDMV/PLAYLIST");
        playlists.mkdirs();
        FileWriter w = new FileWriter(new File(playlists, "00042.properties"));
        // The playlist lasts 0.3 s and has two marks, at 0 and 0.1 s, which is why onFocusIndex is
        // expected twice.
        w.write("length=0.3\nitems=0\nmarks=0,0.1\n");
        w.close();
        // Set before newApp so the app reads playlists from this folder.
        System.setProperty("bluray.vfs.root", disc.getPath());
        BlurayApp app = newApp();

        // Single-element arrays let the anonymous actions write results that the test then reads.
        final boolean[] started = new boolean[1];
        final int[] marks = new int[1];
        final boolean[] nextRan = new boolean[1];
        ChainedAction first = new ChainedAction(42) {
            public void commit() {
                started[0] = true;
            }
            public void onFocusIndex(int mark) {
                marks[0]++;
            }
        };
        first.setNext(new ChainedAction(43) {
            // Overriding execute ends the chain here instead of playing 43, a playlist the folder
            // does not hold.
            public void execute() {
                nextRan[0] = true;
            }
        });
        first.execute();
        pump(app, 5000L, nextRan);

        assertTrue(started[0]);
        assertEquals(2, marks[0]);
        assertTrue(nextRan[0]);
    }
}
