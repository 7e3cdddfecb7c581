package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.event.KeyEvent;

import org.bluray.system.RegisterAccess;
import org.havi.ui.HSceneFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.lormevio.bluray.msg.Message;

import title.BlueMoonXletUHDUSA;

/**
 * Job 15: the hidden digit menu. The disc's own table has no kind-35/38/39/40 playlists, so this
 * disc adds them (selector 901, invisible navigators 902/903, the kind-40 menu 900) to the disc's
 * table; the app wires them as setItems does. While an invisible navigator plays, Enter cycles the
 * audio stream, digits make up a chapter number (this app has chapters, so kind 40 is the chapter
 * navigator), Right jumps to that chapter and Left goes back to the selector's playlist.
 */
public class DigitMenuTest {

    /** The disc's main Xlet with the digit menu's playlists in its table. */
    public static class App extends BlueMoonXletUHDUSA {
        protected PlayItem[] getInitialItems() {
            PlayItem[] disc = super.getInitialItems();
            PlayItem[] items = new PlayItem[disc.length + 4];
            System.arraycopy(disc, 0, items, 0, disc.length);
            items[disc.length] = new PlayItem(900, (byte) 40, VideoFormat.HD, -1, Language.ENGLISH, PlayItem.NO_STREAMS, PlayItem.NO_EXTRAS);
            items[disc.length + 1] = new PlayItem(901, (byte) 35, VideoFormat.HD, -1, Language.ENGLISH, PlayItem.NO_STREAMS, PlayItem.NO_EXTRAS);
            items[disc.length + 2] = new PlayItem(902, (byte) 38, VideoFormat.HD, -1, Language.ENGLISH, PlayItem.NO_STREAMS, PlayItem.NO_EXTRAS);
            items[disc.length + 3] = new PlayItem(903, (byte) 39, VideoFormat.HD, -1, Language.ENGLISH, PlayItem.NO_STREAMS, PlayItem.NO_EXTRAS);
            return items;
        }
    }

    private TestDisc disc;
    private Component canvas;
    private BlurayApp app;

    @Before
    public void start() throws Exception {
        System.setProperty("java.awt.headless", "true");
        disc = new TestDisc();
        MenuTestPlayer.shortMenus(disc);
        disc.playlist(902, "length=600\nmarks=0,10,20,30,40,50,60,70,80,90,100,110,120,130\naudio=eng,eng,fra,spa,eng,eng,eng\n");
        disc.playlist(901, "length=600\nmarks=0\n");
        disc.start(App.class.getName());
        // As MenuTestPlayer: the top menu has the focus, over the top menu's playlist.
        long end = System.currentTimeMillis() + 15000L;
        int steady = 0;
        while (System.currentTimeMillis() < end && steady < 5) {
            NavigationController nav = NavigationController.instance;
            app = nav == null ? null : nav.getPlayer();
            if (app != null && RegisterAccess.getInstance().getPSR(4) == 0 && app.getMenuBase() != null
                    && app.getFocusedElement() == app.getMenuBase())
                steady++;
            else
                steady = 0;
            Thread.sleep(100L);
        }
        assertTrue("the top menu has the focus", steady == 5);
        canvas = HSceneFactory.getInstance().getDefaultHScene().getComponent(0);
    }

    @After
    public void stop() {
        disc.stop();
    }

    private void press(int code) throws InterruptedException {
        TestDisc.press(canvas, code);
        Thread.sleep(450L);
    }

    private static void awaitPsr(int psr, int value) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000L;
        while (System.currentTimeMillis() < end && RegisterAccess.getInstance().getPSR(psr) != value)
            Thread.sleep(50L);
        assertEquals(value, RegisterAccess.getInstance().getPSR(psr));
    }

    @Test
    public void digitsPickAChapterEnterCyclesAudioLeftGoesBackToTheSelector() throws Exception {
        final NavigationController nav = (NavigationController) app.getState();
        final MagicMenu menu = nav.getMagicInHdPlaylist();
        assertTrue("kind 40 is the chapter navigator here", menu instanceof ChapterNumberMenu);
        // The menu opens (its kind-40 playlist), then its invisible navigator zero (kind 38) plays,
        // as MagicMenu.confirm plays it.
        app.postMessage(new Message() {
            public void dispatch() {
                menu.open();
                nav.findButton((byte) 38).execute();
            }
        });
        awaitPsr(6, 902);
        Thread.sleep(500L);
        assertSame(nav.findButton((byte) 38), app.getActiveListener());

        press(KeyEvent.VK_ENTER);                      // audio 2
        awaitPsr(1, 2);
        press(KeyEvent.VK_1);
        press(KeyEvent.VK_2);
        press(KeyEvent.VK_RIGHT);                      // chapter 12
        awaitPsr(5, 12);
        awaitPsr(6, 902);

        press(KeyEvent.VK_LEFT);                       // closed unconfirmed: back to the selector
        awaitPsr(6, 901);
    }
}
