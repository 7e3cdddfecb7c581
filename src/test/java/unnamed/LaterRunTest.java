package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.After;
import org.junit.Test;

/**
 * Job 7, a later run of the disc: the language chosen on the first run (French, kept in the
 * track store of the player's storage) is taken again without the logo, the splash loop or the
 * prompt, and the start-up ends in the top menu title with GPR 633 set.
 */
public class LaterRunTest {
    private StartupDisc disc;

    @After
    public void stop() {
        if (disc != null)
            disc.stop();
    }

    @Test
    public void theStoredLanguageSkipsTheStartScreensToTheTopMenu() throws Exception {
        File storage = new File(System.getProperty("java.io.tmpdir"), "startup-storage-" + System.nanoTime());
        disc = new StartupDisc(storage);
        disc.start();
        assertTrue(disc.awaitActive(LanguageRow.class, 8000L));
        // Down, Down, Enter: the third row, French.
        disc.choose(2);
        assertTrue(disc.awaitActive(DefaultIndexSource.class, 5000L));
        disc.stop();

        Registers.writeGpr(633, 0);
        disc = new StartupDisc(storage);
        disc.start();
        assertTrue(disc.awaitTitle(0, 6000L));
        assertEquals(Language.CANADIAN_FRENCH, disc.app.getKind());
        assertEquals("[" + disc.app.getSetIndex(Language.CANADIAN_FRENCH) + ", 10]", disc.played.toString());
        assertFalse(disc.played.toString(), disc.played.contains(Integer.valueOf(200)));
        assertFalse(disc.played.contains(Integer.valueOf(2)));
        assertTrue(Registers.isFlag633());
    }
}
