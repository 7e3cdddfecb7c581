package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Job 11: Setup -> Audio selects the chosen stream; Setup -> Subtitles turns the chosen stream on
 * and None turns them off; Setup -> Menu Languages rebuilds the menus in that language and keeps
 * the choice. Up on Setup's first row wraps to its last.
 */
public class SetupMenuTest {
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
    public void audioAndSubtitleChoicesThenMenuLanguageSwitchRebuildsTheMenusAndKeepsTheChoice() throws Exception {
        AbstractPlaybackScreen app = (AbstractPlaybackScreen) disc.app;
        disc.goTo(2);
        disc.press(KeyEvent.VK_ENTER);                 // Setup
        disc.press(KeyEvent.VK_UP);                    // wraps to Menu Languages, in Setup
        assertSame(app.getListItem(), app.getFocusedElement());
        assertEquals(2, app.getListItem().getSelected());
        disc.press(KeyEvent.VK_DOWN);                  // wraps to Audio
        disc.press(KeyEvent.VK_ENTER);                 // Audio
        assertSame(app.getLeftItem(), app.getFocusedElement());
        disc.press(KeyEvent.VK_DOWN);
        disc.press(KeyEvent.VK_DOWN);
        disc.press(KeyEvent.VK_ENTER);                 // French 5.1 = stream 3
        assertEquals(3, app.getAudioIndex());

        disc.press(KeyEvent.VK_LEFT);                  // back to Setup
        disc.press(KeyEvent.VK_DOWN);
        disc.press(KeyEvent.VK_ENTER);                 // Subtitles
        assertSame(app.getRightItem(), app.getFocusedElement());
        disc.press(KeyEvent.VK_DOWN);
        disc.press(KeyEvent.VK_DOWN);
        disc.press(KeyEvent.VK_ENTER);                 // French = subtitle stream 2, on
        assertTrue(app.isSubtitlesOn());
        assertEquals(2, app.getSubtitleIndex());
        assertTrue(RendererHolder.getRenderer().isSubtitleOn());
        assertEquals(2, RendererHolder.getRenderer().getSavedSubtitle());
        disc.press(KeyEvent.VK_UP);
        disc.press(KeyEvent.VK_UP);
        disc.press(KeyEvent.VK_ENTER);                 // None: off
        assertFalse(app.isSubtitlesOn());
        assertFalse(RendererHolder.getRenderer().isSubtitleOn());

        disc.press(KeyEvent.VK_LEFT);                  // back to Setup
        disc.press(KeyEvent.VK_DOWN);
        disc.press(KeyEvent.VK_ENTER);                 // Menu Languages
        assertSame(app.getExtraItem(), app.getFocusedElement());
        MenuButton englishRoot = app.getMenuBase();
        disc.press(KeyEvent.VK_DOWN);
        disc.press(KeyEvent.VK_ENTER);                 // French
        disc.awaitTopMenu(englishRoot);
        // Rebuilt from the French factory, and the choice kept where the next start reads it.
        assertEquals(Language.CANADIAN_FRENCH, app.getKind());
        assertTrue(app.getLifecycle() instanceof ScreenFactory);
        assertEquals(TrackMenuScreen.class, app.getMenuBase().getScreen().getClass());
        assertEquals(Language.CANADIAN_FRENCH, RendererHolder.getRenderer().getKind());
    }
}
