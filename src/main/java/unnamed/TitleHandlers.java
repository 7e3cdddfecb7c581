/*
 * Builds the IXC path from the org id of the context saved by init plus the given app id, and
 * looks the handler up there; init must run before handlerFor.
 */
package unnamed;

import framework.title.TitleChangeHandler;

import java.rmi.NotBoundException;
import java.rmi.RemoteException;

import javax.tv.xlet.XletContext;

import org.dvb.io.ixc.IxcRegistry;

/**
 * Finds the TitleChangeHandler an app has bound over IXC, at "/<org id>/<app id>/TitleChangeHandler".
 */
public class TitleHandlers {
   private static XletContext context;

   public static void init(XletContext ctx) {
      context = ctx;
   }

   public static TitleChangeHandler handlerFor(String appId) throws RemoteException {
      String path = "/" + context.getXletProperty("dvb.org.id") + "/" + appId + "/" + "TitleChangeHandler";
      try {
         return (TitleChangeHandler)IxcRegistry.lookup(context, path);
      } catch (NotBoundException e) {
         // A missing binding becomes a RemoteException that names the path.
         throw new RemoteException(path + " not bound", e);
      }
   }
}
