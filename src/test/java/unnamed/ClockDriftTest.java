package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Job 18, clock drift: while the feature plays, the media clock jumping away from the wall clock
 * by more than 800 ms is first only marked; once the check is active (after a clean tick) the
 * next drift brings up the chapter bar to show the new position.
 */
public class ClockDriftTest {

    @Test
    public void driftAfterActivationOpensTheChapterBar() throws Exception {
        PlaybackDisc disc = new PlaybackDisc();
        disc.playlist(800, "length=600\nmarks=0,100,200,300\naudio=eng,eng,fra,spa,eng\nsubtitles=eng,fra,spa,eng\n");
        final NavigationController playback = disc.start(Language.ENGLISH);
        try {
            disc.playFeature(playback);
            Thread.sleep(300L);
            // A jump before the first check (1.5 s after the start) is only marked pending ...
            BlurayControl.setMediaTime(BlurayControl.getMediaTime() + 5000000000L);
            Thread.sleep(3500L);
            assertTrue(!disc.app.getChapters().isActive());
            // ... the clean check after it activates the correction, and the next jump shows the bar.
            BlurayControl.setMediaTime(BlurayControl.getMediaTime() + 5000000000L);
            long end = System.currentTimeMillis() + 3000L;
            while (!disc.app.getChapters().isActive() && System.currentTimeMillis() < end)
                Thread.sleep(20L);
            assertTrue(disc.app.getChapters().isActive());
        } finally {
            disc.stop();
        }
    }

    /** An app that is not interactive: its feature runs in legacy mode, without the drift check. */
    public static class LegacyApp extends PlaybackDisc.App {
        public boolean isInteractive() {
            return false;
        }
    }

    @Test
    public void chapterSeekWhilePlayingInLegacyModeSeeks() throws Exception {
        PlaybackDisc disc = new PlaybackDisc();
        disc.playlist(800, "length=600\nmarks=0,100,200,300\naudio=eng,eng,fra,spa,eng\nsubtitles=eng,fra,spa,eng\n");
        final NavigationController playback = disc.start(Language.ENGLISH, LegacyApp.class);
        try {
            disc.playFeature(playback);
            Thread.sleep(300L);
            disc.run(new Runnable() {
                public void run() {
                    playback.seekIndex(2);
                }
            });
            assertTrue(BlurayControl.getMediaTime() >= 200000000000L);
        } finally {
            disc.stop();
        }
    }
}
