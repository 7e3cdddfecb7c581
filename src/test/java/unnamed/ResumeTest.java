package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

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

    private TestDisc disc;

    @Before
    public void setUp() throws IOException {
        disc = new TestDisc();
        disc.shortStartUp();
    }

    @After
    public void tearDown() {
        disc.stop();
    }

    private File bookmarkFile() {
        return new File(disc.persistentFolder(), "bookmark");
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

        disc.start(DiscPlayer.DEFAULT_MAIN);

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
                TestDisc.press(canvas, keys[i]);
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
}
