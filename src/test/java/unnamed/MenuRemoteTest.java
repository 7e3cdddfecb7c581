package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Vector;

import org.bluray.system.RegisterAccess;
import org.dvb.io.ixc.IxcRegistry;
import org.junit.Test;

import peltaRex.remotes.MenuRemote;
import standin.DiscPlayer;

/**
 * Job 3: another Xlet calls requestFocusAndPlayTopMenu on the remote an extended app binds as
 * "menuResumeRemote"; the player starts the top-menu title, whose title-bound Xlet reports it, and
 * the app runs the top-menu action (waitFor(0)). This disc's app is not extended (isExtended()),
 * so the app here is an extended one, and binds the remote as its startNoDisc does.
 */
public class MenuRemoteTest {

   public static class MainApp extends title.BlueMoonXletUHDUSA {
      static MainApp instance;
      static final Vector actions = new Vector();

      public MainApp() {
         instance = this;
      }

      public boolean isExtended() {
         return true;
      }

      protected void initPlayback() {
         playback = new NavigationController(this, null, getContext()) {
            public void waitFor(int id) {
               actions.add("waitFor " + id);
            }
         };
         bindRemote();
      }
   }

   @Test
   public void remoteRequestPlaysTheTopMenu() throws Exception {
      System.setProperty("java.awt.headless", "true");
      File storage = new File(System.getProperty("java.io.tmpdir"), "standin-" + System.nanoTime());
      DiscPlayer player = new DiscPlayer(new File("disc"), storage, MainApp.class.getName(), "7fff0001");
      player.start();
      try {
         long end = System.currentTimeMillis() + 5000L;
         while (!MainApp.actions.contains("waitFor 65535") && System.currentTimeMillis() < end) {
            Thread.sleep(10L);
         }
         MenuRemote remote = (MenuRemote) IxcRegistry.lookup(MainApp.instance.getContext(), "/7fff0001/4000/menuResumeRemote");
         remote.requestFocusAndPlayTopMenu();

         end = System.currentTimeMillis() + 5000L;
         while (!MainApp.actions.contains("waitFor 0") && System.currentTimeMillis() < end) {
            Thread.sleep(10L);
         }
         assertTrue(MainApp.actions.contains("waitFor 0"));
         assertEquals(0, RegisterAccess.getInstance().getPSR(4));
      } finally {
         player.stop();
      }
   }
}
