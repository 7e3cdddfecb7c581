package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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
}
