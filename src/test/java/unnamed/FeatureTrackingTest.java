package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.bluray.system.RegisterAccess;
import org.junit.Test;

/**
 * Job 18 on the feature: a seek to a chapter and the chapter read back from PSR 5 against the
 * disc's chapter table; an audio change that requests another feature playlist switches to it at
 * the same time point (1 s poll).
 */
public class FeatureTrackingTest {

    private static final String FEATURE = "length=6875.21\n"
            + "marks=0,492.12,1064.79,1777.62,1989.62,2517.08,3024.46,3475.75,3879.12,4139.21,4569.92,5062.71,5794.83,6041.04,6224.21,6339.58,6402.42\n"
            + "audio=eng,eng,fra,spa,eng\nsubtitles=eng,fra,spa,eng\n";

    @Test
    public void chapterSeekAndTrackingThenSwitchToTheRequestedPlaylistAtTheSameTime() throws Exception {
        PlaybackDisc disc = new PlaybackDisc();
        disc.playlist(800, FEATURE);
        disc.playlist(801, FEATURE);
        final NavigationController playback = disc.start(Language.ENGLISH);
        final int[] chapter = new int[1];
        try {
            disc.playFeature(playback);
            Thread.sleep(200L);
            disc.run(new Runnable() {
                public void run() {
                    // Scenes: chapter 6 (index 5) of the playing feature.
                    playback.seekIndex(5);
                }
            });
            Thread.sleep(200L);
            assertEquals(6, RegisterAccess.getInstance().getPSR(5));
            disc.run(new Runnable() {
                public void run() {
                    chapter[0] = playback.getRegisterIndex();
                }
            });
            assertEquals(5, chapter[0]);
            long before = BlurayControl.getMediaTime();
            assertTrue(before >= 2517080000000L);

            disc.run(new Runnable() {
                public void run() {
                    // Setup: French audio; the French feature is requested.
                    playback.selectIndex(3);
                }
            });
            assertTrue("played " + disc.played, disc.awaitPlayed("800, 801", 3000L));
            Thread.sleep(200L);
            long after = BlurayControl.getMediaTime();
            assertTrue("switched at " + after + " from " + before, after >= before && after < before + 3000000000L);
            assertEquals(3, RegisterAccess.getInstance().getPSR(1));
        } finally {
            disc.stop();
        }
    }
}
