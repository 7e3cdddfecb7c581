package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import java.io.File;

import org.dvb.io.ixc.IxcRegistry;
import org.junit.Test;

import standin.DiscPlayer;

/**
 * The player starts the unbound Xlet (app 4662) beside the main app; the main app's
 * lookupUnboundRemote finds the remote it binds as "unboundHandler". (The handshake through that
 * remote is peltaRex.PeltaRexXletTest.)
 */
public class UnboundRemoteLookupTest {

   /** The main app with its playback controller but without its start-up sequence. */
   public static class MainApp extends title.BlueMoonXletUHDUSA {
      static MainApp instance;

      public MainApp() {
         instance = this;
      }

      protected void initPlayback() {
         playback = createPlayback();
      }
   }

   @Test
   public void mainAppFindsTheUnboundRemote() throws Exception {
      System.setProperty("java.awt.headless", "true");
      File storage = new File(System.getProperty("java.io.tmpdir"), "standin-" + System.nanoTime());
      DiscPlayer player = new DiscPlayer(new File("disc"), storage, MainApp.class.getName(), "7fff0001");
      player.start();
      try {
         long end = System.currentTimeMillis() + 5000L;
         while ((MainApp.instance == null || MainApp.instance.getContext() == null) && System.currentTimeMillis() < end) {
            Thread.sleep(10L);
         }
         Object remote = MainApp.instance.lookupUnboundRemote();
         assertNotNull(remote);
         assertSame(IxcRegistry.lookup(MainApp.instance.getContext(), "/7fff0001/4662/unboundHandler"), remote);
      } finally {
         player.stop();
      }
   }
}
