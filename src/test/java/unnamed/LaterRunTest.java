package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.io.File;

import org.junit.After;
import org.junit.Test;

/**
 * Job 7, a later run of the disc: the language chosen on the first run (French, kept in the
 * track store of the player's storage) is taken again without the logo, the splash loop or the
 * prompt, and the start-up ends in the top menu title with GPR 633 set. There the loader (10) plays
 * while the menus are built, then the top menu (20, the French one: no top menu item is in that
 * language) takes over from its mark 2 and the menu takes the remote's keys.
 */
public class LaterRunTest {
    private StartupDisc disc;

    @After
    public void stop() {
        if (disc != null)
            disc.stop();
    }

    @Test
    public void theStoredLanguageSkipsTheStartScreensToTheTopMenu() throws Exception {
        File storage = new File(System.getProperty("java.io.tmpdir"), "startup-storage-" + System.nanoTime());
        disc = new StartupDisc(storage);
        disc.start();
        assertTrue(disc.awaitActive(LanguageRow.class, 8000L));
        // Down, Down, Enter: the third row, French.
        disc.choose(2);
        assertTrue(disc.awaitActive(DefaultIndexSource.class, 5000L));
        // The quick-start's buttons: Play has the focus, Menus shows its normal image; Left moves
        // the focus to Menus and Play shows its French normal image.
        final MenuButton quick = (MenuButton) disc.app.getActiveElement();
        final ButtonRow[] buttons = ((BaseMenuScreen) quick.getScreen()).itemHighlights;
        assertTrue(disc.await(new StartupDisc.Condition() {
            public boolean holds() {
                return buttons[0].getImage() == SplashImages.fcSplashPlaySelected;
            }
        }, 2000L));
        assertSame(SplashImages.menuNormal, buttons[1].getImage());
        for (int i = 0; i < 5 && quick.getSelected() != 1; i++) {
            disc.key(KeyEvent.VK_LEFT);
            disc.await(new StartupDisc.Condition() {
                public boolean holds() {
                    return buttons[0].getImage() != SplashImages.fcSplashPlaySelected;
                }
            }, 700L);
        }
        assertSame(SplashImages.fcSplashPlayNormal, buttons[0].getImage());
        disc.stop();

        Registers.writeGpr(633, 0);
        disc = new StartupDisc(storage);
        disc.playlist(10, "length=8\nmarks=0\n");
        disc.playlist(20, "length=60\nmarks=0,0.5,1,1.5\n");
        disc.start();
        assertTrue(disc.awaitTitle(0, 6000L));
        assertEquals(Language.CANADIAN_FRENCH, disc.app.getKind());
        assertTrue(Registers.isFlag633());
        assertTrue(disc.played.toString(), disc.awaitPlayed(20, 6000L));
        assertEquals("[" + disc.app.getSetIndex(Language.CANADIAN_FRENCH) + ", 10, 20]", disc.played.toString());
        final BlurayApp app = disc.app;
        assertTrue(disc.await(new StartupDisc.Condition() {
            public boolean holds() {
                return app.getActiveElement() == app.getMenuBase() && app.getFocusedElement() == app.getMenuBase();
            }
        }, 3000L));
        final int first = app.getMenuBase().getSelected();
        for (int i = 0; i < 3 && app.getMenuBase().getSelected() == first; i++) {
            disc.key(KeyEvent.VK_DOWN);
            disc.await(new StartupDisc.Condition() {
                public boolean holds() {
                    return app.getMenuBase().getSelected() != first;
                }
            }, 700L);
        }
        assertEquals(first + 1, app.getMenuBase().getSelected());
    }
}
