package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Job 8: the top menu's Play, Scenes, Setup and Extras, drawn on the plane; opening a submenu and
 * going back; its highlight delay; Play takes the menu off the plane.
 */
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
        assertTrue("the top menu is drawn", MenuTestPlayer.pixels(MenuTestPlayer.MENU_ART) > 1000);

        // The top-menu playlist's highlight delay (15 s after its marks) brings the top menu back.
        app.schedule(0L, ((NavigationController) app.getState()).getTopMenu().activeAction);
        Thread.sleep(500L);
        assertSame("the top menu keeps the focus", app.getMenuBase(), app.getFocusedElement());
        app.getTrackStore().update(1, app.getKind(), -1, 1);    // the language playlist played
        disc.goTo(0);
        assertEquals(0, app.getMenuBase().getSelected());
        disc.press(KeyEvent.VK_ENTER);                 // Play
        MenuTestPlayer.awaitPsr(4, 1);
        MenuTestPlayer.awaitPsr(6, 800);
        Thread.sleep(1000L);
        assertEquals("the menu left the plane", 0, MenuTestPlayer.pixels(MenuTestPlayer.MENU_ART));
    }
}
