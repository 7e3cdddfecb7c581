package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.bluray.system.RegisterAccess;
import org.junit.Test;

/**
 * Job 16: the streams chosen by the language rules while the feature plays. Subtitles on, then
 * commentary on (Extras): the commentary audio takes the commentary subtitle of the subtitle's
 * language. Then French audio (Setup): the commentary subtitle gives way to the automatic choice,
 * which for French (no forced French subtitle) is off; GPR 605/606 hold the audio and subtitle
 * languages.
 */
public class StreamChoiceTest {

    private static final int ON = 0x80000000;

    @Test
    public void audioChangeSwitchesTheMatchingSubtitleAndGprs605And606() throws Exception {
        PlaybackDisc disc = new PlaybackDisc();
        String feature = "length=30\nmarks=0,10,20\naudio=eng,eng,fra,spa,eng\nsubtitles=eng,fra,spa,eng\n";
        disc.playlist(800, feature);
        final NavigationController playback = disc.start(Language.ENGLISH);
        final RegisterAccess registers = RegisterAccess.getInstance();
        try {
            // initialize chose English audio with subtitles off (no forced English subtitle).
            assertEquals(1, playback.getFeaturePlaylist().getAudioIndex());
            assertTrue(!playback.areSubtitlesOn());
            disc.playFeature(playback);
            Thread.sleep(300L);
            assertEquals(1, registers.getPSR(1));

            disc.run(new Runnable() {
                public void run() {
                    // Setup: English subtitles; Extras: commentary on.
                    playback.jumpTo(1);
                    disc.app.selectForValue(1);
                }
            });
            assertEquals(5, registers.getPSR(1));
            assertEquals(4 | ON, registers.getPSR(2));

            disc.run(new Runnable() {
                public void run() {
                    // Setup: French audio, as the audio row does it.
                    playback.selectIndex(3);
                    playback.syncRegisters();
                }
            });
            assertEquals(3, registers.getPSR(1));
            assertEquals(0, registers.getPSR(2) & ON);
            assertEquals(LanguageCodes.toIndex(Language.CANADIAN_FRENCH), registers.getGPR(605));
            assertEquals(LanguageCodes.toIndex(Language.ENGLISH), registers.getGPR(606));
        } finally {
            disc.stop();
        }
    }

    @Test
    public void aButtonWithItsOwnGprsStartsWithNoTimerAndKeepsItsStoredSubtitleFlag() throws Exception {
        final PlaybackDisc disc = new PlaybackDisc();
        final NavigationController playback = disc.start(Language.ENGLISH);
        final RegisterAccess registers = RegisterAccess.getInstance();
        try {
            // GPRs 2000-2005 hold subtitles on and no timeout yet; the renderer's timeout is -1.
            registers.setGPR(2002, 1);
            final RegisterButton[] button = new RegisterButton[1];
            disc.run(new Runnable() {
                public void run() {
                    button[0] = new RegisterButton(disc.app, playback.getFeaturePlaylist().getInfo(), 2000);
                }
            });
            assertTrue(button[0].isTimerCleared());
            assertEquals(1, registers.getGPR(2002));
        } finally {
            disc.stop();
        }
    }
}
