package unnamed;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

import standin.DiscPlayer;

/**
 * Job 1, the app's own exit: requestExit ends the app thread even while the start-up waits for the
 * logo playlist, the app tells the player (notifyDestroyed), and the player stops.
 */
public class AppExitTest {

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
}
