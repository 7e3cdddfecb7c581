package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.event.KeyEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Job 12: Extras -> Audio Commentary On / Off, Left/Right between them, Enter on On. */
public class ExtrasMenuTest {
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
    public void commentaryOnSelectsTheCommentaryAudio() throws Exception {
        AbstractPlaybackScreen app = (AbstractPlaybackScreen) disc.app;
        disc.goTo(3);
        disc.press(KeyEvent.VK_ENTER);                 // Extras
        assertSame(app.getBackItem(), app.getFocusedElement());
        disc.press(KeyEvent.VK_RIGHT);                 // Off
        assertEquals(1, app.getBackItem().getSelected());
        disc.press(KeyEvent.VK_LEFT);                  // On
        assertEquals(0, app.getBackItem().getSelected());
        disc.press(KeyEvent.VK_ENTER);
        // The English commentary is audio stream 5.
        assertEquals(5, app.getAudioIndex());
        // No language playlist recorded yet: the early menu (playlist 40, title 2) plays first and
        // hands back to the menu; with it recorded, On ends in the feature with the commentary audio.
        MenuTestPlayer.awaitPsr(6, 40);
        disc.awaitTopMenu(null);
        app.getTrackStore().update(1, app.getKind(), -1, 1);
        disc.goTo(3);
        disc.press(KeyEvent.VK_ENTER);                 // Extras
        disc.press(KeyEvent.VK_ENTER);                 // On
        MenuTestPlayer.awaitPsr(4, 1);
        MenuTestPlayer.awaitPsr(6, 800);
        MenuTestPlayer.awaitPsr(1, 5);
    }
}
