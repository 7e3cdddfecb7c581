/*
 * Exercises Logger, TextOverlay and DebugOverlay with the disc and binding-unit roots pointed at
 * fresh temp folders and System.out captured in a buffer. setUp builds the JAR folder where the
 * tests write logger.properties and boot.properties, then initLogging reads them. The tests check
 * which categories reach the console and which reach core.log and logger.log. They also check that
 * the overlays place and draw their lines. tearDown closes the handlers before restoring
 * System.out and clearing both properties, so later tests start from the defaults.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class LoggerTest {
    private File disc;
    private File bindingUnit;
    private PrintStream savedOut;
    private ByteArrayOutputStream out;

    @Before
    public void setUp() throws IOException {
        disc = newTempDir("disc");
        bindingUnit = newTempDir("bindingunit");
        new File(disc, "BDMV/JAR/88888").mkdirs();
        System.setProperty("bluray.vfs.root", disc.getPath());
        System.setProperty("bluray.bindingunit.root", bindingUnit.getPath());
        savedOut = System.out;
        out = new ByteArrayOutputStream();
        // Auto-flush makes each println reach the buffer at once, so out.toString() sees records
        // without an explicit flush.
        System.setOut(new PrintStream(out, true));
    }

    @After
    public void tearDown() {
        Logger.closeHandlers();
        System.setOut(savedOut);
        System.clearProperty("bluray.vfs.root");
        System.clearProperty("bluray.bindingunit.root");
    }

    @Test
    public void loggerPropertiesChooseCategoriesAndConsole() throws IOException {
        write(new File(disc, "BDMV/JAR/88888/logger.properties"),
                "enable.logging=1\ncore.logging=1\nsysout.logging=1\n");
        Logger.initLogging();
        Logger.log(1, "core record");
        Logger.log(2, "cross record");
        // An array record is printed with each element followed by a space, which is why the
        // expected text ends in a space.
        Logger.log(1, new Object[] {"buffer", new Integer(1920), new Integer(1080)});

        String text = out.toString();
        assertTrue(text.contains("core record"));
        assertFalse(text.contains("cross record"));
        assertTrue(text.contains("buffer 1920 1080 "));
        // No file handler was asked for.
        assertFalse(new File(bindingUnit, "00000000").exists());
    }

    @Test
    public void bootCoreLoggingWritesConsoleAndCoreLog() throws IOException {
        byte[] id = new byte[60];
        // The expected path shows how the folders come from id.bdmv: the byte 0xAB at offset 40
        // gives "ab000000", and 0x12 at offset 44 followed by zeros gives "12" and 30 zeros.
        id[40] = (byte) 0xAB;
        id[44] = 0x12;
        File cert = new File(disc, "CERTIFICATE");
        cert.mkdirs();
        FileOutputStream fos = new FileOutputStream(new File(cert, "id.bdmv"));
        fos.write(id);
        fos.close();
        write(new File(disc, "BDMV/JAR/88888/boot.properties"), "core.logging=true\n");
        // logger.log beside core.log is a file of its own.
        write(new File(disc, "BDMV/JAR/88888/logger.properties"), "file.logging=1\n");

        Logger.initLogging();
        Logger.log(1, "boot record");
        Logger.log(4, "common record");
        // Closing the handlers here flushes the files before they are read.
        Logger.closeHandlers();

        assertTrue(out.toString().contains("boot record"));
        File log = new File(bindingUnit, "ab000000/12000000000000000000000000000000/core.log");
        assertTrue(log.exists());
        String logged = read(log);
        assertTrue(logged.contains("boot record"));
        assertFalse(logged.contains("common record"));
        String other = read(new File(log.getParentFile(), "logger.log"));
        // Splitting with limit -1 keeps trailing empty parts, so the part count minus one is the
        // number of matches. Exactly one means the record is not written to logger.log twice.
        assertEquals(other, 1, other.split("boot record", -1).length - 1);
    }

    @Test
    public void textOverlayStacksLinesAgainAfterFlush() throws Exception {
        Display.init(null);
        Display.beginDrawing();
        final ArrayList shown = new ArrayList();
        // A stub parent that records only what the overlay adds and removes, so shown holds just
        // the items still on screen.
        ComponentContainer root = new ComponentContainer() {
            public void add(Drawable item, int index) {
                shown.add(item);
            }

            public void remove(Drawable item) {
                shown.remove(item);
            }

            public void markDirty(int left, int top, int right, int bottom) {
            }

            public ComponentContainer getParent() {
                return null;
            }
        };
        TextOverlay overlay = new TextOverlay();
        overlay.init(root, 12);
        overlay.log("one");
        overlay.log("two");
        overlay.log("three");
        // flush takes the three earlier lines off, so the next line starts at the top again.
        overlay.flush();
        overlay.log("four");
        overlay.log("five");
        Display.release();

        // The lines start again at the top, one under the other.
        assertEquals(2, shown.size());
        assertEquals("four", ((ColoredTextItem) shown.get(0)).getText());
        assertEquals(50, ((ColoredTextItem) shown.get(0)).getTop());
        assertEquals("five", ((ColoredTextItem) shown.get(1)).getText());
        assertTrue(((ColoredTextItem) shown.get(1)).getTop() > 50);
    }

    @Test
    public void debugOverlayDrawsItsLinesIntoTheBuffer() {
        // The buffer size is set before the first log call.
        DebugOverlay.bufferWidth = 400;
        DebugOverlay.bufferHeight = 300;
        DebugOverlay.log("on screen");

        BufferedImage buffer = (BufferedImage) DebugOverlay.instance.buffer;
        int red = 0;
        for (int y = 0; y < buffer.getHeight(); y++)
            for (int x = 0; x < buffer.getWidth(); x++)
                if ((buffer.getRGB(x, y) & 0xFFFFFF) == 0xFF0000 && (buffer.getRGB(x, y) >>> 24) != 0)
                    red++;
        assertTrue("red pixels " + red, red > 20);
    }

    private static File newTempDir(String prefix) throws IOException {
        File f = File.createTempFile(prefix, "");
        // createTempFile yields a unique name; deleting that file and creating a directory at the
        // same path gives a fresh folder.
        f.delete();
        f.mkdirs();
        return f;
    }

    private static void write(File f, String text) throws IOException {
        FileOutputStream fos = new FileOutputStream(f);
        // ISO-8859-1 writes one byte per character, so the properties file holds exactly the given
        // text.
        fos.write(text.getBytes("ISO-8859-1"));
        fos.close();
    }

    private static String read(File f) throws IOException {
        StringBuffer sb = new StringBuffer();
        FileReader r = new FileReader(f);
        int c;
        while ((c = r.read()) != -1) {
            sb.append((char) c);
        }
        r.close();
        return sb.toString();
    }
}
