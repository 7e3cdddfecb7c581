package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bluray.system.PlayerStatusRegisters;
import org.junit.After;
import org.junit.Test;

import title.BlueMoonXletUHDUSA;

/**
 * Job 5: the start-up gates. Started by the player, a first run checks the region only (PSR 20
 * bit 1 with PSR 13 below the limit 3) and sends the player to the region error playlist 5, before
 * any logo or menu and without GPR 633. Later-run starts (startNoDisc) check the profile (PSR 20
 * bits 1/2/4), the region and the feature gate, in that order, each with its own error playlist.
 */
public class StartupGatesTest {
    private StartupDisc disc;

    @After
    public void stop() {
        if (disc != null)
            disc.stop();
    }

    @Test
    public void failedGatesPlayTheirErrorPlaylistInOrder() throws Exception {
        PlayerStatusRegisters.set(20, 1);
        PlayerStatusRegisters.set(13, 0);
        disc = new StartupDisc();
        disc.start();
        assertTrue(disc.awaitPlayed(5, 5000L));
        Thread.sleep(500L);
        assertEquals("[5]", disc.played.toString());
        assertFalse(Registers.isFlag633());

        // The later-run gates, on the app object as the player made it.
        BlueMoonXletUHDUSA app = disc.app;
        Registers.writeGpr(604, 1);
        FeatureGate.setEnabled(false);
        PlayerStatusRegisters.set(20, 0);
        app.startNoDisc();
        Thread.sleep(100L);
        assertEquals("[5, 4]", disc.played.toString());

        PlayerStatusRegisters.set(20, 1);
        PlayerStatusRegisters.set(13, 2);
        app.startNoDisc();
        Thread.sleep(100L);
        assertEquals("[5, 4, 5]", disc.played.toString());

        // Profile and region pass (PSR 13 at the limit); the closed feature gate picks the
        // restriction playlist for the current kind.
        PlayerStatusRegisters.set(13, 3);
        app.startNoDisc();
        Thread.sleep(100L);
        assertEquals("[5, 4, 5, " + app.findKind(app.getKind()) + "]", disc.played.toString());
    }
}
