package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TimeoutTest {

    static class Screen extends BaseScreen {
        protected void initPlayback() {
        }

        protected void cleanupAll() {
        }

        public void unbindRemote() {
        }

        public void pauseRenderer() {
        }

        public void resumeRenderer() {
        }
    }

    static class Counter implements TimeoutListener {
        int count;

        public void onTimeout() {
            count++;
        }
    }

    @Test
    public void scheduledTimeoutFiresOnceAndCancelledOneNever() throws Exception {
        Screen screen = new Screen();
        Counter fired = new Counter();
        Counter cancelled = new Counter();
        screen.schedule(20L, fired);
        screen.schedule(20L, cancelled);
        screen.cancel(cancelled);

        Thread.sleep(60L);
        // Due timers fire from the app loop.
        screen.updateApplication();
        screen.updateApplication();

        assertEquals(1, fired.count);
        assertEquals(0, cancelled.count);
        assertFalse(screen.isScheduled(fired));
    }

    /**
     * Issue 15, first run: the quick-start timeout stops the splash loop at mark 4 and the feature
     * (title 1) plays; the loop's poll, armed before that stop, fires after it and leaves the
     * feature on.
     */
    @Test
    public void theSplashLoopsPollAfterItsStopLeavesTheFeature() throws Exception {
        StartupDisc disc = new StartupDisc();
        try {
            disc.start();
            assertTrue(disc.awaitActive(LanguageRow.class, 8000L));
            disc.choose(2);
            assertTrue(disc.awaitPlayed(800, 20000L));
            assertTrue(disc.awaitTitle(1, 3000L));
            BlurayApp app = disc.app;
            app.schedule(0L, app.player.timeoutAction);
            Thread.sleep(1000L);
            assertEquals(1, Registers.readPsr());
        } finally {
            disc.stop();
        }
    }
}
