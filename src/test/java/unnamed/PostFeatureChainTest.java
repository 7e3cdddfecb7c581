package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Job 17: the French menu's feature with the French audio the language rules chose; after it, the
 * dub card of the audio language, the disclaimer and the warning
 * in the menu language, then the top menu title with its menu playlist, without any key.
 */
public class PostFeatureChainTest {

    @Test
    public void featureEndRunsDubCardDisclaimerWarningThenTopMenu() throws Exception {
        PlaybackDisc disc = new PlaybackDisc();
        final NavigationController playback = disc.start(Language.CANADIAN_FRENCH);
        try {
            // The language rules gave the French menu French audio (stream 3), no subtitles.
            assertEquals(3, playback.getFeaturePlaylist().getAudioIndex());
            assertTrue(!playback.areSubtitlesOn());
            disc.run(new Runnable() {
                public void run() {
                    // Play, as the menu's Play does it (waitFor(1), pending action 1).
                    playback.startPlayerScreen();
                }
            });
            // 801 French feature, 821 French dub card, 301 disclaimer, 101 warning, then title 0 and
            // the top menu playlist (20: the table has no French top menu playlist).
            assertTrue("played " + disc.played, disc.awaitPlayed("801, 821, 301, 101, 20", 8000L));
            assertTrue(disc.played.toString(), disc.played.toString().startsWith("[801, 821, 301, 101, 20"));
            assertTrue(org.bluray.system.RegisterAccess.getInstance().getPSR(4) == 0);
        } finally {
            disc.stop();
        }
    }

    @Test
    public void disclaimerPlaylistsDifferForEachLanguage() {
        StreamEntryFactory primary = new StreamEntryFactory(new title.BlueMoonXletUHDUSA() {
            public StreamRole getStreamRole() {
                return StreamRole.PRIMARY;
            }
        });
        assertEquals(338, primary.createStream44(Language.THAI).getNumber());
        assertEquals(339, primary.createStream44(Language.TURKISH).getNumber());
        StreamEntryFactory factory = new StreamEntryFactory();
        assertEquals(416, factory.createDolbyAc3Entry(Language.CZECH, StreamRole.EXTENDED).getNumber());
        assertEquals(417, factory.createDolbyAc3Entry(Language.POLISH, StreamRole.EXTENDED).getNumber());
    }
}
