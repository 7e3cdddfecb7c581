package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;

import org.bluray.system.RegisterAccess;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Job 10: from the top menu, Scenes, then Enter on a chapter plays the feature from that chapter. */
public class ScenesMenuTest {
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
    public void aChapterChosenInScenesPlaysTheFeatureFromThatChapter() throws Exception {
        disc.goTo(1);
        disc.press(KeyEvent.VK_ENTER);                 // Scenes
        assertSame(((AbstractPlaybackScreen) disc.app).getSelectItem(), disc.app.getFocusedElement());
        // No screen of the disc has next and previous page arrows; the Scenes pages are given two.
        // Up wraps to the last chapter's page, Down back to the first.
        SelectionModel scenes = ((AbstractPlaybackScreen) disc.app).getSelectItem().getScreen();
        SpriteItem prev = new SpriteItem(NavigationController.overlayListener, ImageCatalog.arrowUpNormal, 0, 0, 2);
        SpriteItem next = new SpriteItem(NavigationController.overlayListener, ImageCatalog.arrowDownNormal, 0, 0, 2);
        scenes.prevButton = prev;
        scenes.nextButton = next;
        disc.press(KeyEvent.VK_UP);
        assertEquals(scenes.getCellCount() - 1, scenes.getCurrent());
        assertTrue(prev.isVisible() && !next.isVisible());
        disc.press(KeyEvent.VK_DOWN);
        assertEquals(0, scenes.getCurrent());
        assertTrue(next.isVisible() && !prev.isVisible());
        disc.press(KeyEvent.VK_DOWN);
        disc.press(KeyEvent.VK_DOWN);
        disc.press(KeyEvent.VK_ENTER);                 // the third chapter
        MenuTestPlayer.awaitPsr(4, 1);
        assertEquals(800, RegisterAccess.getInstance().getPSR(6));
        assertEquals(3, RegisterAccess.getInstance().getPSR(5));
    }
}
