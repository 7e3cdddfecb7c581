package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.bluray.system.RegisterAccess;
import org.havi.ui.HSceneFactory;
import org.havi.ui.PlayerGraphicsPlane;

/**
 * The disc's main Xlet as the stand-in player starts it, up to its top menu, with the keyboard as
 * the remote. The disc is a copy whose playlists other than the feature's and the top menu's last
 * a second, so the start-up reaches the top menu in a few seconds. The English menus' atlas and the
 * shared one (the time bar's) are opaque, each in its colour, so what they draw shows on the
 * off-screen plane. One player a JVM: each menu test class starts one.
 */
class MenuTestPlayer extends TestDisc {
    static final int MENU_ART = 0xFF20C070;
    static final int BAR_ART = 0xFFC07020;
    BlurayApp app;
    final Component canvas;

    MenuTestPlayer() throws Exception {
        System.setProperty("java.awt.headless", "true");
        shortMenus(this);
        paint("USA_ENG_Composite1_bt2020_HDR.png", MENU_ART);
        paint("Generics_Composite1_bt2020_HDR.png", BAR_ART);
        start("title.BlueMoonXletUHDUSA");
        awaitTopMenu(null);
        canvas = HSceneFactory.getInstance().getDefaultHScene().getComponent(0);
    }

    /** Waits until a top menu other than the one given has the focus, over the top menu's playlist if any. */
    void awaitTopMenu(MenuButton old) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000L;
        int steady = 0;
        while (System.currentTimeMillis() < end && steady < 5) {
            NavigationController nav = NavigationController.instance;
            BlurayApp a = nav == null ? null : nav.getPlayer();
            if (a != null && RegisterAccess.getInstance().getPSR(4) == 0 && (a.getActiveListener() == null || a.getActiveListener() instanceof SelectableButton)
                    && a.getMenuBase() != null && a.getMenuBase() != old && a.getFocusedElement() == a.getMenuBase())
                steady++;
            else
                steady = 0;
            app = a;
            Thread.sleep(100L);
        }
        assertTrue("the top menu has the focus", steady == 5);
    }

    void goTo(int item) throws InterruptedException {
        while (app.getMenuBase().getSelected() > item)
            press(KeyEvent.VK_UP);
        while (app.getMenuBase().getSelected() < item)
            press(KeyEvent.VK_DOWN);
    }

    void press(int code) throws InterruptedException {
        press(canvas, code);
        Thread.sleep(450L);
    }

    private void paint(String name, int argb) throws IOException {
        File atlas = new File(disc, "BDMV/JAR/00001/" + name);
        BufferedImage art = ImageIO.read(atlas);
        Graphics2D g = art.createGraphics();
        g.setColor(new Color(argb));
        g.fillRect(0, 0, art.getWidth(), art.getHeight());
        g.dispose();
        ImageIO.write(art, "png", atlas);
    }

    /** Pixels of one atlas's art on the plane. */
    static int pixels(int argb) {
        return count(PlayerGraphicsPlane.offscreenPlane(), argb);
    }

    static void awaitPsr(int psr, int value) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000L;
        while (System.currentTimeMillis() < end && RegisterAccess.getInstance().getPSR(psr) != value)
            Thread.sleep(50L);
        assertEquals(value, RegisterAccess.getInstance().getPSR(psr));
    }

    /**
     * Makes the disc's playlists, but the feature's and the top menus' (700; 20 for the languages
     * without one, played from its mark 2 after the loader), last a second.
     */
    static void shortMenus(TestDisc disc) throws IOException {
        disc.playlist(700, "length=600\nmarks=0,0.5\n");
        disc.playlist(20, "length=600\nmarks=0,0.5,1,1.5\n");
        for (int i = 1; i < 2000; i++) {
            if (i != 20 && i != 700 && i != 800 && i != 801 && i != 802)
                disc.playlist(i, "length=1\nmarks=0\n");
        }
    }
}
