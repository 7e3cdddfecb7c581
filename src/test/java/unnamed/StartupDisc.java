package unnamed;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;

import org.havi.ui.PlayerGraphicsPlane;

import title.BlueMoonXletUHDUSA;

/**
 * The disc's main Xlet started by the stand-in player as the README starts it, from a temp copy of
 * the disc with short playlists: the logo (200) and the language playlists last 1 s, the splash
 * loop (2) has its marks 0-3 in its first 1.5 s and mark 4 late. played() lists the playlists the
 * app started, in order; key() presses a key on the scene's canvas as the remote does.
 */
public class StartupDisc extends TestDisc {

    /** The main Xlet as the disc has it; only remembers the instance the player made. */
    public static class App extends BlueMoonXletUHDUSA {
        static App started;

        public App() {
            started = this;
        }
    }

    App app;

    public StartupDisc(File storage) throws IOException {
        super(storage);
        for (int n = 1; n < 1000; n++)
            playlist(n, "length=1\nmarks=0\n");
        playlist(2, "length=60\nmarks=0,0.5,1,1.5,50\n");
        String feature = "length=30\nitems=0,15\nmarks=0,5,10,15,20\naudio=eng,eng,fra,spa,eng\nsubtitles=eng,fra,spa,eng\n";
        playlist(800, feature);
        playlist(801, feature);
        playlist(802, feature);
    }

    public StartupDisc() throws IOException {
        this(new File(System.getProperty("java.io.tmpdir"), "startup-storage-" + System.nanoTime()));
    }

    public void start() throws Exception {
        App.started = null;
        played.clear();
        start(App.class.getName());
        // A player left from an earlier start in this JVM is not this start's.
        watch(BlurayControl.getPlayer());
        long end = System.currentTimeMillis() + 5000L;
        while (App.started == null && System.currentTimeMillis() < end)
            Thread.sleep(10L);
        app = App.started;
    }

    boolean awaitPlayed(final int playlist, long ms) throws InterruptedException {
        return await(new Condition() {
            public boolean holds() {
                return played.contains(Integer.valueOf(playlist));
            }
        }, ms);
    }

    boolean awaitActive(final Class type, long ms) throws InterruptedException {
        return await(new Condition() {
            public boolean holds() {
                return type.isInstance(app.getActiveElement());
            }
        }, ms);
    }

    boolean awaitTitle(final int title, long ms) throws InterruptedException {
        return await(new Condition() {
            public boolean holds() {
                return Registers.readPsr() == title;
            }
        }, ms);
    }

    void key(int code) {
        Component canvas = PlayerGraphicsPlane.currentScene().getComponent(0);
        press(canvas, code);
        canvas.dispatchEvent(new KeyEvent(canvas, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, code, KeyEvent.CHAR_UNDEFINED));
    }

    /**
     * Picks row `row` of the prompt shown (Down until it is highlighted, then Enter), one key at
     * a time; the app drops a key it reaches more than 500 ms after the press, so a key is pressed
     * again until the prompt shows it took effect.
     */
    void choose(final int row) throws InterruptedException {
        final MenuButton prompt = (MenuButton) app.getActiveElement();
        for (int i = 0; i < 20 && prompt.getSelected() != row; i++) {
            int before = prompt.getSelected();
            key(KeyEvent.VK_DOWN);
            final int from = before;
            await(new Condition() {
                public boolean holds() {
                    return prompt.getSelected() != from;
                }
            }, 700L);
        }
        for (int i = 0; i < 5 && app.getActiveElement() == prompt; i++) {
            key(KeyEvent.VK_ENTER);
            await(new Condition() {
                public boolean holds() {
                    return app.getActiveElement() != prompt;
                }
            }, 1500L);
        }
    }
}
