package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.bluray.system.PlayerStatusRegisters;
import org.junit.Test;

import standin.DiscPlayer;
import title.BlueMoonXletUHDUSA;

/**
 * Job 1, the app's own exit: requestExit ends the app thread even while the start-up waits for the
 * logo playlist, the app tells the player (notifyDestroyed), and the player stops.
 */
public class AppExitTest {

    /** The disc's main Xlet; keeps what its tearDown threw. */
    public static class ExitApp extends BlueMoonXletUHDUSA {
        static Throwable thrown;
        static boolean tornDown;

        public void tearDown() {
            try {
                super.tearDown();
            } catch (RuntimeException e) {
                thrown = e;
                throw e;
            } finally {
                tornDown = true;
            }
        }
    }

    @Test
    public void ownExitDuringTheLogoEndsTheThreadAndThePlayer() throws Exception {
        DiscPlayer player = AppLifecycleTest.startDuringTheLogo();
        try {
            AppLifecycleTest.MainApp.instance.requestExit();
            AppLifecycleTest.MainApp.thread.join(3000L);
            assertFalse(AppLifecycleTest.MainApp.thread.isAlive());
            player.awaitStopped();
        } finally {
            player.stop();
        }
    }

    /**
     * Issue 15: a start that shows no splash (here stopped at the region check, which plays the
     * region error playlist 5) still has image sources, which its exit releases (onExit).
     */
    @Test
    public void exitOfAStartWithoutTheSplashTearsDown() throws Exception {
        PlayerStatusRegisters.set(13, 0);
        StartupDisc disc = new StartupDisc();
        try {
            disc.start(ExitApp.class.getName());
            disc.watch(null);
            assertTrue(disc.awaitPlayed(5, 5000L));
        } finally {
            disc.stop();
            PlayerStatusRegisters.set(13, 0xFF);
        }
        assertTrue(ExitApp.tornDown);
        assertNull(String.valueOf(ExitApp.thrown), ExitApp.thrown);
    }
}
