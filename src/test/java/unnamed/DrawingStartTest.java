package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import javax.imageio.ImageIO;

import org.havi.ui.HGraphicsDevice;
import org.havi.ui.HScreen;
import org.havi.ui.PlayerGraphicsPlane;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.DiscPlayer;

/**
 * Job 22: the started disc app draws regions of its image atlases on the 1920 x 1080 plane (the
 * language prompt from the quick-start atlas); an atlas missing from the disc is logged and the app
 * goes on. The app first switches a plane that another client left at 1280 x 720 back to 1920 x 1080
 * and releases the device.
 */
public class DrawingStartTest {
    @BeforeClass
    public static void windowless() {
        // The plane is read off-screen, without a window.
        System.setProperty("java.awt.headless", "true");
    }


    @Test
    public void startedAppDrawsAtlasRegionsAndGoesOnWithoutAMissingAtlas() throws Exception {
        TestDisc disc = new TestDisc();
        // The logo playlist ends after a second.
        disc.playlist(200, "length=1\n");
        // A non-blank quick-start atlas; the shared button atlas is missing.
        File images = new File(disc.disc, "BDMV/JAR/00001");
        File quickStart = new File(images, "USA_QuickStart_Composite1_bt2020_HDR.png");
        BufferedImage atlas = ImageIO.read(quickStart);
        Graphics2D g = atlas.createGraphics();
        g.setColor(new Color(0x20, 0x70, 0xC0));
        g.fillRect(0, 0, atlas.getWidth(), atlas.getHeight());
        g.dispose();
        ImageIO.write(atlas, "png", quickStart);
        new File(images, "USA_Shared_Composite1_bt2020_HDR.png").delete();
        HGraphicsDevice device = HScreen.getDefaultHScreen().getDefaultHGraphicsDevice();
        DefaultResourceClient other = new DefaultResourceClient();
        assertTrue(device.reserveDevice(other));
        device.setGraphicsConfiguration(device.getConfigurations()[1]);
        device.releaseDevice();

        PrintStream saved = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        BufferedImage plane = null;
        int drawn = 0;
        try {
            disc.start(DiscPlayer.DEFAULT_MAIN);
            long end = System.currentTimeMillis() + 15000L;
            while (drawn == 0 && System.currentTimeMillis() < end) {
                Thread.sleep(200L);
                plane = PlayerGraphicsPlane.offscreenPlane();
                if (plane != null)
                    drawn = TestDisc.count(plane, 0xFF2070C0);
            }
        } finally {
            disc.stop();
            System.setOut(saved);
        }
        String console = out.toString();
        assertTrue(console, console.indexOf("Could not find image USA_Shared_Composite1_bt2020_HDR.png") >= 0);
        assertEquals(1920, plane.getWidth());
        assertEquals(1080, plane.getHeight());
        assertTrue("no atlas pixels on the plane", drawn > 1000);
        assertEquals(1920, device.getCurrentConfiguration().getPixelResolution().width);
        assertEquals(1080, device.getCurrentConfiguration().getPixelResolution().height);
        assertTrue("the app still holds the graphics device", device.reserveDevice(other));
    }
}
