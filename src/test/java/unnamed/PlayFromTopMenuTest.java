package unnamed;

import static org.junit.Assert.assertEquals;

import java.awt.event.KeyEvent;

import org.bluray.system.RegisterAccess;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Job 9: Play on the top menu, as the user presses it (one player a JVM, so apart from
 * FeaturePlayTest).
 */
public class PlayFromTopMenuTest {
    private MenuTestPlayer disc;

    @Before
    public void start() throws Exception {
        disc = new MenuTestPlayer();
    }

    @After
    public void stop() {
        disc.stop();
    }

    @Test
    public void playFromTheTopMenuPlaysTheFeature() throws Exception {
        // No language playlist recorded yet: Play shows the early menu (playlist 40, title 2); with
        // nothing chained after it, its end hands over to the controller, which goes back to the menu.
        disc.goTo(0);
        disc.press(KeyEvent.VK_ENTER);
        MenuTestPlayer.awaitPsr(6, 40);
        assertEquals(2, RegisterAccess.getInstance().getPSR(4));
        disc.awaitTopMenu(null);
        // Once the start-up's language playlist is recorded (as RenderTimer does), Play goes through
        // the start chain to the feature.
        disc.app.getTrackStore().update(1, disc.app.getKind(), -1, 1);
        disc.goTo(0);
        disc.press(KeyEvent.VK_ENTER);
        MenuTestPlayer.awaitPsr(4, 1);
        MenuTestPlayer.awaitPsr(6, 800);
    }
}
