package unnamed;

import static org.junit.Assert.assertEquals;

import java.awt.event.KeyEvent;

import org.bluray.system.RegisterAccess;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Job 9: the feature plays in the variant for the audio language, through the start chain.
 */
public class FeaturePlayTest {
    private MenuTestPlayer disc;

    @Before
    public void start() throws Exception {
        disc = new MenuTestPlayer();
    }

    @After
    public void stop() {
        disc.stop();
    }

    @Test
    public void featureVariantChosenForEachAudioLanguageAndPlayedThroughTheStartChain() throws Exception {
        NavigationController nav = (NavigationController) disc.app.getState();
        // Audio 1 English, 2 English descriptive, 3 French, 4 Spanish: the feature playlist for each.
        assertEquals(800, nav.indexFor(nav.getAudioLanguage(1)));
        assertEquals(800, nav.indexFor(nav.getAudioLanguage(2)));
        assertEquals(801, nav.indexFor(nav.getAudioLanguage(3)));
        assertEquals(802, nav.indexFor(nav.getAudioLanguage(4)));

        // Setup -> Audio -> Spanish, then the feature from the start: the Spanish variant plays.
        disc.goTo(2);
        disc.press(KeyEvent.VK_ENTER);                 // Setup
        disc.press(KeyEvent.VK_ENTER);                 // Audio
        disc.press(KeyEvent.VK_DOWN);
        disc.press(KeyEvent.VK_DOWN);
        disc.press(KeyEvent.VK_DOWN);
        disc.press(KeyEvent.VK_ENTER);                 // Spanish 7.1 = stream 4
        assertEquals(4, disc.app.getAudioIndex());
        // Play the feature from the start (title 1, pending 1), as resumeOrMenu asks for it.
        disc.app.requestPlayback(1, 1, -1L);
        MenuTestPlayer.awaitPsr(4, 1);
        MenuTestPlayer.awaitPsr(6, 802);
        assertEquals(4, RegisterAccess.getInstance().getPSR(1));
    }
}
