/*
 * Handles a remote top-menu request by focusing the first component of the default HScene and
 * switching the app to mode 0. A scene with no components throws.
 */
package ralviLix;

import peltaRex.remotes.MenuRemote;

import java.rmi.RemoteException;

import org.havi.ui.HScene;
import org.havi.ui.HSceneFactory;

import unnamed.BlurayApp;

public class DisneyMenuRemote implements MenuRemote {
   private final BlurayApp app;

   public DisneyMenuRemote(BlurayApp app) {
      this.app = app;
   }

   public void requestFocusAndPlayTopMenu() throws RemoteException {
      HScene scene = HSceneFactory.getInstance().getDefaultHScene();
      scene.getComponent(0).requestFocus();
      this.app.setMode(0);
   }
}
