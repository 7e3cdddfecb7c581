package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.event.KeyEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Job 8: the top menu's Play, Scenes, Setup and Extras, opening a submenu and going back. */
public class TopMenuTest {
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
    public void arrowsMoveEnterOpensASubmenuAndLeftGoesBack() throws Exception {
        AbstractPlaybackScreen app = (AbstractPlaybackScreen) disc.app;
        disc.goTo(0);
        disc.press(KeyEvent.VK_UP);                    // wraps to Extras
        assertEquals(3, app.getMenuBase().getSelected());
        disc.press(KeyEvent.VK_DOWN);                  // wraps to Play
        assertEquals(0, app.getMenuBase().getSelected());
        disc.goTo(2);
        disc.press(KeyEvent.VK_ENTER);                 // Setup
        assertSame(app.getListItem(), app.getFocusedElement());
        disc.press(KeyEvent.VK_LEFT);
        assertSame(app.getMenuBase(), app.getFocusedElement());
        assertEquals(2, app.getMenuBase().getSelected());
    }
}
