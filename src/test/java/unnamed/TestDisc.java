package unnamed;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

import javax.media.Player;

import org.bluray.ti.DiscManager;

import standin.DiscPlayer;

/**
 * A temp copy of the disc for the tests that start it in-process on the stand-in player (start,
 * stop), with playlist files written over the disc's to make them short. watch() lists in played
 * the playlists the app starts, in order; press() presses a key on the scene's canvas as the
 * remote does.
 */
class TestDisc {
    final File disc;
    final File storage;
    private DiscPlayer player;
    final Vector played = new Vector();
    private volatile boolean watching;

    /** A temp copy of the disc; storage holds the persistent and binding unit folders. */
    TestDisc(File storage) throws IOException {
        disc = tempDir("disc");
        copy(new File("disc"), disc);
        this.storage = storage;
    }

    TestDisc() throws IOException {
        this(tempDir("storage"));
    }

    /** Starts the player on this disc with the given main Xlet. */
    void start(String main) {
        player = new DiscPlayer(disc, storage, main, "7fff0001");
        player.start();
    }

    void stop() {
        watching = false;
        if (player != null)
            player.stop();
        player = null;
    }

    /** Writes playlist n (nnnnn.properties) of this disc. */
    void playlist(int n, String properties) throws IOException {
        String name = String.valueOf(100000 + n).substring(1);
        write(new File(disc, "BDMV/PLAYLIST/" + name + ".properties"), properties);
    }

    /** Lists in played each player BlurayControl starts after `before`, until stop(). */
    void watch(final Player before) {
        watching = true;
        Thread watcher = new Thread("playlist watcher") {
            public void run() {
                Player last = before;
                while (watching) {
                    Player p;
                    // (a monitor per read: the field is written on the app thread)
                    synchronized (played) {
                        p = BlurayControl.getPlayer();
                    }
                    if (p != null && p != last) {
                        String s = p.toString();
                        int i = s.indexOf("PLAYLIST:") + 9;
                        played.add(Integer.valueOf(s.substring(i, i + 5)));
                        last = p;
                    }
                    try {
                        Thread.sleep(2L);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        };
        watcher.setDaemon(true);
        watcher.start();
    }

    /** Waits until the condition holds (polled), at most ms. */
    boolean await(Condition c, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            if (c.holds())
                return true;
            Thread.sleep(20L);
        }
        return c.holds();
    }

    interface Condition {
        boolean holds();
    }

    /** Pixels of one colour in an image (the plane read off-screen). */
    static int count(BufferedImage image, int argb) {
        int n = 0;
        for (int y = 0; y < image.getHeight(); y++)
            for (int x = 0; x < image.getWidth(); x++)
                if (image.getRGB(x, y) == argb)
                    n++;
        return n;
    }

    static void press(Component canvas, int code) {
        canvas.dispatchEvent(new KeyEvent(canvas, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, code, KeyEvent.CHAR_UNDEFINED));
    }

    /** Makes the start-up chain's playlists last a second. */
    void shortStartUp() throws IOException {
        int[] shortOnes = { 200, 2, 3, 10, 15, 105, 700, 701 };
        for (int i = 0; i < shortOnes.length; i++)
            playlist(shortOnes[i], "length=1\n");
    }

    /** The app's persistent folder in storage for this disc (which it mounts). */
    File persistentFolder() {
        System.setProperty("bluray.vfs.root", disc.getPath());
        String id = DiscManager.getDiscManager().getCurrentDisc().getId();
        return new File(storage, "persistent/7fff0001/4000/" + id);
    }

    private static File tempDir(String prefix) throws IOException {
        File f = File.createTempFile(prefix, "");
        f.delete();
        f.mkdirs();
        return f;
    }

    static void write(File f, String text) throws IOException {
        FileWriter w = new FileWriter(f);
        w.write(text);
        w.close();
    }

    static void delete(File f) {
        File[] files = f.listFiles();
        for (int i = 0; files != null && i < files.length; i++)
            delete(files[i]);
        f.delete();
    }

    private static void copy(File from, File to) throws IOException {
        if (from.isDirectory()) {
            to.mkdirs();
            String[] names = from.list();
            for (int i = 0; i < names.length; i++)
                copy(new File(from, names[i]), new File(to, names[i]));
            return;
        }
        InputStream in = new FileInputStream(from);
        OutputStream out = new FileOutputStream(to);
        byte[] buffer = new byte[65536];
        int n;
        while ((n = in.read(buffer)) > 0)
            out.write(buffer, 0, n);
        in.close();
        out.close();
    }
}
