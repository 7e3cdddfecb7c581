package unnamed;

import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;

import javax.tv.xlet.XletContext;

import org.havi.ui.HSceneFactory;
import org.junit.Test;

/**
 * A key pressed on the app's canvas goes KeyEventForwarder -> KeyMessage -> the app thread ->
 * Display's key listeners -> BlurayApp.keyPressed. An accepted key cancels the menu idle timeout;
 * a key older than keyWindowMs is dropped and leaves it armed.
 */
public class KeyEventTest {

    static class Context implements XletContext {
        public void notifyDestroyed() {
        }

        public Object getXletProperty(String key) {
            if (key.equals("dvb.org.id"))
                return "7FFF0001";
            if (key.equals("dvb.app.id"))
                return "4000";
            return null;
        }
    }

    /** The main app without its start-up sequence, so its thread goes straight to the loop. */
    static class App extends title.BlueMoonXletUHDUSA {
        protected void initPlayback() {
        }
    }

    private static boolean waitUntilNotScheduled(BlurayApp app, TimeoutListener l) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (app.isScheduled(l) && System.currentTimeMillis() < end)
            Thread.sleep(10);
        return !app.isScheduled(l);
    }

    private static Component canvas() throws InterruptedException {
        Container scene = HSceneFactory.getInstance().getDefaultHScene();
        long end = System.currentTimeMillis() + 5000;
        while (scene.getComponentCount() == 0 && System.currentTimeMillis() < end)
            Thread.sleep(10);
        return scene.getComponent(0);
    }

    private static void press(Component canvas, long when) {
        canvas.dispatchEvent(new KeyEvent(canvas, KeyEvent.KEY_PRESSED, when, 0, KeyEvent.VK_1, '1'));
    }

    @Test
    public void freshKeyReachesTheAppAndStaleKeyIsDropped() throws Exception {
        System.setProperty("java.awt.headless", "true");
        BlurayApp app = new App();
        app.initXlet(new Context());
        app.startXlet();
        try {
            Component canvas = canvas();
            TimeoutListener idle = app.getTimeoutListener();

            app.schedule(Long.MAX_VALUE, idle);
            press(canvas, System.currentTimeMillis() - 10 * app.keyWindowMs);
            // Let the app thread dispatch the stale key; the idle timeout stays armed.
            Thread.sleep(300);
            assertTrue(app.isScheduled(idle));

            press(canvas, System.currentTimeMillis());
            assertTrue(waitUntilNotScheduled(app, idle));
        } finally {
            app.destroyXlet(true);
        }
    }
}
