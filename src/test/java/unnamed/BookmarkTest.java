package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import com.lormevio.bluray.msg.Message;

import org.junit.After;
import org.junit.Test;

/**
 * Job 39, the writing side of ResumeTest (one player a JVM, so apart from it): the feature left by
 * the pop-up's Top Menu writes its bookmark, Play on the top menu resumes the feature there, and
 * stopping the player writes the bookmark again.
 */
public class BookmarkTest {
    private MenuTestPlayer disc;

    @After
    public void stop() {
        disc.stop();
    }

    @Test
    public void leavingTheFeatureWritesTheBookmarkThatPlayResumes() throws Exception {
        disc = new MenuTestPlayer();
        final BlurayApp app = disc.app;
        // Chapters of a second.
        disc.playlist(800, "length=600\nmarks=0,1,2,3,4,5,6,7,8\n");
        app.postMessage(new Message() {
            public void dispatch() {
                app.requestPlayback(1, 1, -1L);
            }
        });
        MenuTestPlayer.awaitPsr(6, 800);
        Thread.sleep(1000L);
        disc.press(461);
        disc.goTo(4);
        disc.press(KeyEvent.VK_ENTER);                 // Top Menu
        disc.awaitTopMenu(null);
        long[] left = readBookmark();
        assertTrue(left[0] + " ns", left[0] > 1000000000L);
        assertEquals("the chapter at that time", left[0] / 1000000000L, left[1]);

        disc.goTo(0);
        disc.press(KeyEvent.VK_ENTER);                 // Play
        MenuTestPlayer.awaitPsr(6, 800);
        Thread.sleep(300L);
        assertTrue(BlurayControl.getMediaTime() + " ns", BlurayControl.getMediaTime() >= left[0]);
        disc.stop();
        assertTrue(readBookmark()[0] > left[0]);
    }

    private long[] readBookmark() throws IOException {
        DataInputStream in = new DataInputStream(new FileInputStream(new File(disc.persistentFolder(), "bookmark")));
        long[] b = { in.readLong(), in.readInt() };
        in.close();
        return b;
    }
}
