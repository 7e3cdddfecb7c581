/*
 * Starts the disc app with a logger.properties that turns on every output, with System.out
 * captured. The test waits until "setUp" is logged, then reads the off-screen graphics plane
 * before stopping the disc. It checks the console, a line carrying the DVBTest prefix, logger.log
 * under the storage folder, and white text pixels on the plane.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintStream;

import org.bluray.ti.DiscManager;
import org.havi.ui.PlayerGraphicsPlane;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.DiscPlayer;

/**
 * Job 21: the started disc app logs as logger.properties says: console, logger.log in the binding
 * unit folder, DVBTest and the on-screen text.
 */
public class LoggingStartTest {
    @BeforeClass
    public static void windowless() {
        // The plane is read off-screen, without a window.
        System.setProperty("java.awt.headless", "true");
    }


    @Test
    public void startedAppLogsToConsoleFileDvbTestAndScreen() throws Exception {
        TestDisc disc = new TestDisc();
        TestDisc.write(new File(disc.disc, "BDMV/JAR/88888/logger.properties"), "enable.logging=1\ncore.logging=1\nsysout.logging=1\n"
                + "file.logging=1\ndvbtest.logging=1\ndisplay.logging=1\ndisplay.fontsize=20\n");

        PrintStream saved = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        BufferedImage plane = null;
        try {
            disc.start(DiscPlayer.DEFAULT_MAIN);
            long end = System.currentTimeMillis() + 10000L;
            // Polls for at most 10 s; the extra second after that lets the on-screen lines be
            // drawn before the plane is read.
            while (out.toString().indexOf("setUp") < 0 && System.currentTimeMillis() < end)
                Thread.sleep(50L);
            Thread.sleep(1000L);
            plane = PlayerGraphicsPlane.offscreenPlane();
        } finally {
            // Stopping and restoring System.out in finally keeps the capture from leaking into
            // other tests, even if the start fails.
            disc.stop();
            System.setOut(saved);
        }
        String console = out.toString();
        assertTrue(console, console.indexOf("start initXlet") >= 0);
        // DVBTest.log prints "DVBTest <record>: ".
        boolean dvbTest = false;
        String[] lines = console.split("\n");
        for (int i = 0; i < lines.length; i++)
            if (lines[i].startsWith("DVBTest ") && lines[i].indexOf("start initXlet") >= 0)
                dvbTest = true;
        assertTrue(console, dvbTest);

        String id = DiscManager.getDiscManager().getCurrentDisc().getId();
        // The folder path joins the org id with the current disc's id, as reported by DiscManager.
        File log = new File(disc.storage, "bindingunit/7fff0001/" + id + "/logger.log");
        String logged = read(log);
        assertTrue(logged, logged.indexOf("start initXlet") >= 0 && logged.indexOf("setUp") >= 0);

        // White text lines from (50, 50) down.
        int white = 0;
        // Scans only the area below and right of (50, 50), where the text lines begin.
        for (int y = 50; y < 200; y++)
            for (int x = 50; x < 600; x++)
                if ((plane.getRGB(x, y) & 0xFFFFFF) == 0xFFFFFF && (plane.getRGB(x, y) >>> 24) != 0)
                    white++;
        assertTrue("white pixels " + white, white > 50);
    }

    static String read(File f) throws IOException {
        StringBuffer sb = new StringBuffer();
        // A missing file gives a message naming it instead of an exception, so the failing
        // assertion shows which path was absent.
        if (!f.exists())
            return "(no " + f + ")";
        FileInputStream in = new FileInputStream(f);
        int c;
        while ((c = in.read()) != -1)
            sb.append((char) c);
        in.close();
        return sb.toString();
    }
}
