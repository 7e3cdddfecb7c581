package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import org.junit.After;
import org.junit.Test;

/**
 * Job 6, started by the player with empty storage: the logo playlist (200), then the splash loop
 * (2) under the language prompt; Down, Down, Enter picks French, which plays the French language
 * playlist, is written to GPR 3003/3004 and to the track store; the splash loop comes back from
 * mark 3 with the quick-start "Play / Menus" screen, whose 5 s timeout queues Play (100): the
 * start-up ends with GPR 633 set and the feature playlist plays.
 */
public class FirstRunTest {
    private StartupDisc disc;

    @After
    public void stop() {
        if (disc != null)
            disc.stop();
    }

    @Test
    public void logoPromptQuickStartThenTheFeature() throws Exception {
        disc = new StartupDisc();
        disc.start();
        boolean prompt = disc.awaitActive(LanguageRow.class, 8000L);
        assertTrue(String.valueOf(disc.app.getActiveElement()), prompt);
        assertEquals("[200, 2]", disc.played.toString());

        // Down, Down, Enter: the third row, French.
        disc.choose(2);
        boolean quick = disc.awaitActive(DefaultIndexSource.class, 5000L);
        assertTrue(quick);
        assertEquals(Language.CANADIAN_FRENCH, disc.app.getKind());
        assertEquals(LanguageCodes.toCodeHigh(Language.CANADIAN_FRENCH), Registers.readGpr(3003));
        assertEquals(LanguageCodes.toCodeLow(Language.CANADIAN_FRENCH), Registers.readGpr(3004));
        assertEquals(Language.CANADIAN_FRENCH, new FlowTrackStore(disc.app).getSelected());
        int languagePlaylist = disc.app.getSetIndex(Language.CANADIAN_FRENCH);
        assertEquals("[200, 2, " + languagePlaylist + ", 2]", disc.played.toString());

        // No key for 5 s: the quick-start screen plays the feature (title 1).
        assertTrue(disc.awaitPlayed(800, 15000L));
        assertEquals(100, disc.app.pendingAction);
        assertTrue(Registers.isFlag633());
    }
}
