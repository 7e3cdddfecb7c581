package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Job 17, English menu: after the feature there is no English dub card, so the feature-access
 * playlist plays in title 2; nothing is chained after it, so the navigation controller goes on
 * from there (no resume point selected: the top menu title with its menu playlist), without any key.
 */
public class PostFeatureEnglishTest {

    @Test
    public void featureEndRunsFeatureAccessThenTopMenu() throws Exception {
        PlaybackDisc disc = new PlaybackDisc();
        final NavigationController playback = disc.start(Language.ENGLISH);
        try {
            disc.run(new Runnable() {
                public void run() {
                    // Play, as the menu's Play does it (waitFor(1), pending action 1).
                    playback.startPlayerScreen();
                }
            });
            // 800 English feature, 41 feature access (title 2), then title 0 and its menu playlist 700.
            assertTrue("played " + disc.played, disc.awaitPlayed("800, 41, 700", 8000L));
            assertTrue(org.bluray.system.RegisterAccess.getInstance().getPSR(4) == 0);
        } finally {
            disc.stop();
        }
    }
}
