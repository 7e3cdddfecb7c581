/*
 * Lazily created singleton logger that tags each message with the calling thread's hash code and
 * sends it to the sinks chosen by bit flags: 1 for standard output, 4 for DVBTest.log and 8 for an
 * on-screen list. The list is kept newest first, drawn into an off-screen image and copied onto
 * the default HScene's graphics near the top right. init enables every flag with 31. Buffer
 * allocations are counted in bufferBytes and peakBufferBytes at four bytes per pixel.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Shape;
import java.awt.Toolkit;
import java.io.IOException;
import java.util.LinkedList;

import org.dvb.test.DVBTest;
import org.havi.ui.HScene;
import org.havi.ui.HSceneFactory;

public class DebugOverlay {
    // singleton
    protected static DebugOverlay instance;
    /**
     * Bit mask read as 1 (console), 4 (DVBTest) and 8 (on-screen buffer).
     */
    protected int logFlags = 0;
    protected LinkedList lines = new LinkedList();
    protected HScene scene;
    protected Graphics2D graphics;
    protected Font font = new Font(null, Font.BOLD, 16);
    protected Image buffer;
    /**
     * Starts at 100 and is lowered by redraw to the number of lines that fit in the buffer.
     */
    protected int maxLines = 100;
    protected long bufferBytes = 0;
    protected long peakBufferBytes = 0;
    /**
     * Read only when setFlags creates the buffer, so changing them later does not resize an
     * existing buffer.
     */
    public static int bufferWidth = 1;
    public static int bufferHeight = 1;

    public static void init() {
        if (instance != null)
            return;
        // instance is assigned before setFlags because setFlags creates the buffer and
        // createBuffer calls log, which would otherwise call init again.
        instance = new DebugOverlay();
        instance.setFlags(31);
    }

    public static void log(String text) {
        if (instance == null)
            init();
        instance.write(text);
    }

    protected DebugOverlay() {
        scene = HSceneFactory.getInstance().getDefaultHScene();
        scene.setBackground(new Color(0, 0, 0, 0));
        graphics = (Graphics2D) scene.getGraphics();
    }

    protected void write(String text) {
        // A null message is logged as the text "null".
        if (text == null)
            text = "" + null;

        int tid = Thread.currentThread().hashCode();

        if ((logFlags & 1) != 0)
            System.out.println(tid + " " + text);

        if ((logFlags & 4) != 0) {
            try {
                DVBTest.log("" + tid, text);
            } catch (IOException ex) {
            }
        }

        if ((logFlags & 8) != 0 && graphics != null) {
            synchronized (lines) {
                // The newest line goes to the head, and when the list is full the oldest line is
                // dropped from the tail.
                if (lines.size() == maxLines) {
                    lines.removeLast();
                }
                lines.addFirst(tid + " " + text);
            }
            // Inside createBuffer the buffer is still null, so this redraw returns at once.
            redraw();
        }
    }

    protected void setFlags(int flags) {
        logFlags = flags;

        // Bit 8 creates the buffer once; clearing it flushes the buffer, takes its bytes off the
        // count and drops it.
        if ((logFlags & 8) != 0) {
            if (buffer == null) {
                buffer = createBuffer(bufferWidth, bufferHeight);
            }
        } else if (buffer != null) {
            buffer.flush();
            releaseBuffer(buffer);
            buffer = null;
        }
        redraw();
    }

    protected void paintBuffer() {
        if ((logFlags & 8) != 0 && buffer != null && graphics != null) {
            Composite origComposite = graphics.getComposite();
            Color origColor = graphics.getColor();
            Shape clip = graphics.getClip();
            // Src composite makes the buffer's pixels, alpha included, replace what is on screen.
            // The old composite, colour and clip are restored afterwards.
            graphics.setComposite(AlphaComposite.Src);
            graphics.setClip(0, 0, 1920, 1080);
            graphics.setColor(Color.green);

            // Right-aligned with an 8 px margin: a 400 px wide buffer is drawn at x 1512, y 12.
            graphics.drawImage(buffer, 1920 - bufferWidth - 8, 12, null);

            graphics.setComposite(origComposite);
            graphics.setColor(origColor);
            graphics.setClip(clip);

        }
        // force flush
        Toolkit.getDefaultToolkit().sync();
    }

    protected void redraw() {
        if (buffer == null)
            return;

        if ((logFlags & 8) == 0)
            return;

        // Lines are spaced by the font ascent plus 4. Because y drops before each line is drawn,
        // the newest line sits lowest: with bufferHeight 300 and spacing 20, baselines fall at
        // 260, 240 and so on down to 0 for the 14th line. The 15th would be negative, so maxLines
        // becomes 15 and the list is cut to 15 lines.
        FontMetrics metrics = graphics.getFontMetrics(font);
        int height = metrics.getAscent() + 4;
        int x = 4;
        int y = bufferHeight - height;
        Graphics2D g = (Graphics2D) buffer.getGraphics();
        g.setClip(0, 0, bufferWidth, bufferHeight);
        g.clearRect(0, 0, bufferWidth, bufferHeight);
        g.setColor(Color.red);
        g.setFont(font);
        synchronized (lines) {
            String line;
            int i, size = lines.size();
            for (i = 0; i < size; i++) {
                line = (String) lines.get(i);

                y -= height;
                if (y >= 0) {
                    g.drawString(line, x, y);
                } else {
                    // trim the lines that no longer fit
                    maxLines = i + 1;
                    while (lines.size() > maxLines)
                        lines.removeLast();
                    break;
                }
            }
        }
        g.dispose();
        g = null;
        paintBuffer();
    }

    protected Image createBuffer(int width, int height) {
        if (scene == null) {
            return null;
        }
        Image result = null;

        if (scene != null) {
            result = scene.createImage(width, height);

            // A null image gets one retry after System.gc().
            if (result == null) {
                System.gc();
                result = scene.createImage(width, height);
            }
            if (result != null) {
                // Counted as long so that large width times height values do not overflow int.
                long bytes = (long) width * height * 4L;
                bufferBytes += bytes;
                peakBufferBytes = Math.max(bufferBytes, peakBufferBytes);
                log("IM[B]: + " + width + "x" + height + "=" + bytes
                        + " => " + bufferBytes);
            }
        }
        return result;
    }

    /**
     * Subtracts the size the image itself reports, matching what createBuffer added.
     */
    protected void releaseBuffer(Image image) {
        if (image != null) {
            int width = image.getWidth(null);
            int height = image.getHeight(null);
            long bytes = (long) width * height * 4L;
            bufferBytes -= bytes;
            log("IM[R]: - " + width + "x" + height + "=" + bytes + " => "
                    + bufferBytes);

        } else {
            log("release: null image");
        }

    }
}
