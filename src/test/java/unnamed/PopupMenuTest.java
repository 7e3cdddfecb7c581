package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.lormevio.bluray.msg.Message;

/**
 * Job 13: the pop-up menu (remote key 461) over the playing feature: it opens and closes on the
 * key, its first row pauses (the time bar comes up) and resumes, its rows open the menus, and its
 * Top Menu row returns to a top menu whose arrows still work.
 */
public class PopupMenuTest {
    private static final int POPUP = 461;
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
    public void popupKeyOpensTheMenuOverTheFeaturePausesAndPlaysAndOpensSetup() throws Exception {
        final BlurayApp app = disc.app;
        // The feature from the start (title 1, pending 1), as resumeOrMenu asks for it.
        app.postMessage(new Message() {
            public void dispatch() {
                app.requestPlayback(1, 1, -1L);
            }
        });
        MenuTestPlayer.awaitPsr(4, 1);
        MenuTestPlayer.awaitPsr(6, 800);
        long end = System.currentTimeMillis() + 5000L;
        while (!app.isStateLocked() && System.currentTimeMillis() < end)
            Thread.sleep(50L);
        assertTrue("the feature is the playing button", app.isStateLocked());
        assertNull(app.getFocusedElement());

        disc.press(POPUP);
        assertSame("the pop-up is the menu base", app.getMenuBase(), app.getFocusedElement());
        disc.press(POPUP);
        assertNull("the key closes it again", app.getFocusedElement());
        assertEquals("and takes it off the plane", 0, MenuTestPlayer.pixels(MenuTestPlayer.MENU_ART));

        disc.press(POPUP);
        disc.goTo(0);
        disc.press(KeyEvent.VK_ENTER);                 // Pause: the menu gives way to the time bar
        assertEquals(0.0F, BlurayControl.getRate(), 0.0F);
        assertNull(app.getFocusedElement());
        assertTrue("the time bar is up", app.getChapters().isActive());
        assertTrue("and drawn", MenuTestPlayer.pixels(MenuTestPlayer.BAR_ART) > 1000);
        disc.press(KeyEvent.VK_DOWN);                  // the bar's Down closes it
        assertFalse(app.getChapters().isActive());
        disc.press(POPUP);
        assertEquals("Resume in the first row", 0, app.getMenuBase().getSelected());
        disc.press(KeyEvent.VK_ENTER);                 // Resume
        assertEquals(1.0F, BlurayControl.getRate(), 0.0F);

        disc.press(POPUP);
        disc.goTo(2);
        disc.press(KeyEvent.VK_ENTER);                 // Setup
        assertSame(((AbstractPlaybackScreen) app).getListItem(), app.getFocusedElement());
        assertEquals(800, org.bluray.system.RegisterAccess.getInstance().getPSR(6));
        disc.press(POPUP);                             // back to the pop-up
        assertSame(app.getMenuBase(), app.getFocusedElement());
        disc.goTo(4);
        disc.press(KeyEvent.VK_ENTER);                 // Top Menu: a working top menu again
        disc.awaitTopMenu(null);
        int row = app.getMenuBase().getSelected();
        assertTrue("a top-menu row", row >= 0 && row < 4);
        disc.press(row == 0 ? KeyEvent.VK_DOWN : KeyEvent.VK_UP);
        assertEquals("the arrows still move its focus", row == 0 ? 1 : row - 1, app.getMenuBase().getSelected());
    }
}
