package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;

import org.bluray.ti.DiscManager;
import org.havi.ui.HScene;
import org.havi.ui.PlayerGraphicsPlane;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.DiscPlayer;

/**
 * Job 20: the feature's bookmark in the persistent folder is read back by the started disc app (the
 * renderer's resume point, which the resume decision reads) and deleted by the key sequence (a
 * colour key, then 4 5 7 8).
 */
public class ResumeTest {
    @BeforeClass
    public static void windowless() {
        // The player runs off-screen, without a window.
        System.setProperty("java.awt.headless", "true");
    }

    private File disc;
    private File storage;
    private DiscPlayer player;

    @Before
    public void setUp() throws IOException {
        disc = tempDir("disc");
        storage = tempDir("storage");
        copy(new File("disc"), disc);
        // Short playlists for the start-up chain.
        int[] shortOnes = { 200, 2, 3, 10, 15, 105, 700, 701 };
        for (int i = 0; i < shortOnes.length; i++)
            write(new File(disc, "BDMV/PLAYLIST/" + pad(shortOnes[i]) + ".properties"), "length=1\n");
    }

    @After
    public void tearDown() {
        if (player != null)
            player.stop();
    }

    private File bookmarkFile() {
        System.setProperty("bluray.vfs.root", disc.getPath());
        String id = DiscManager.getDiscManager().getCurrentDisc().getId();
        return new File(storage, "persistent/7fff0001/4000/" + id + "/bookmark");
    }

    @Test
    public void bookmarkIsReadBackOnTheNextStartAndDeletedByTheKeySequence() throws Exception {
        File bookmark = bookmarkFile();
        bookmark.getParentFile().mkdirs();
        DataOutputStream out = new DataOutputStream(new FileOutputStream(bookmark));
        out.writeLong(123456L);
        out.writeInt(4);
        out.writeInt(0);
        out.close();

        player = new DiscPlayer(disc, storage, DiscPlayer.DEFAULT_MAIN, "7fff0001");
        player.start();

        long end = System.currentTimeMillis() + 15000L;
        while (RendererHolder.getRenderer().getResumeTime() != 123456L && System.currentTimeMillis() < end)
            Thread.sleep(50L);
        assertEquals(123456L, RendererHolder.getRenderer().getResumeTime());
        assertEquals(4, RendererHolder.getRenderer().getRegisterIndex());

        // A colour key, then 4 5 7 8; typed again each second until the app has set up its keys.
        Component canvas = awaitCanvas();
        int[] keys = { 403, KeyEvent.VK_4, KeyEvent.VK_5, KeyEvent.VK_7, KeyEvent.VK_8 };
        end = System.currentTimeMillis() + 15000L;
        while (bookmark.exists() && System.currentTimeMillis() < end) {
            for (int i = 0; i < keys.length; i++)
                canvas.dispatchEvent(new KeyEvent(canvas, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, keys[i], KeyEvent.CHAR_UNDEFINED));
            Thread.sleep(1000L);
        }
        assertFalse(bookmark.exists());
        assertEquals(-1L, RendererHolder.getRenderer().getResumeTime());
    }

    private static Component awaitCanvas() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000L;
        while (System.currentTimeMillis() < end) {
            HScene scene = PlayerGraphicsPlane.currentScene();
            if (scene != null && scene.getComponentCount() > 0)
                return scene.getComponent(0);
            Thread.sleep(50L);
        }
        throw new AssertionError("no scene");
    }

    private static String pad(int n) {
        String s = "0000" + n;
        return s.substring(s.length() - 5);
    }

    private static File tempDir(String prefix) throws IOException {
        File f = File.createTempFile(prefix, "");
        f.delete();
        f.mkdirs();
        return f;
    }

    private static void copy(File from, File to) throws IOException {
        if (from.isDirectory()) {
            to.mkdirs();
            String[] names = from.list();
            for (int i = 0; i < names.length; i++)
                copy(new File(from, names[i]), new File(to, names[i]));
        } else {
            java.io.FileInputStream in = new java.io.FileInputStream(from);
            FileOutputStream out = new FileOutputStream(to);
            byte[] b = new byte[8192];
            int n;
            while ((n = in.read(b)) > 0)
                out.write(b, 0, n);
            in.close();
            out.close();
        }
    }

    private static void write(File f, String text) throws IOException {
        FileWriter w = new FileWriter(f);
        w.write(text);
        w.close();
    }
}
