package peltaRex;

import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletContext;
import javax.tv.xlet.XletStateChangeException;

import org.dvb.io.ixc.IxcRegistry;

import unnamed.PlaybackState;
import unnamed.TitleHandlers;

/**
 * The unbound disc-swap Xlet (app 4662). It holds the PlaybackState and binds its remote as
 * "unboundHandler"; the first Xlet argument is the app id of the main app, whose title handler it tells.
 */
public class PeltaRexXlet implements Xlet {
   private XletContext context;
   private PlaybackState state;

   public void initXlet(XletContext context) throws XletStateChangeException {
      this.context = context;
      TitleHandlers.init(context);
      this.state = new PlaybackState(context, this.getHandlerId());
   }

   public void startXlet() throws XletStateChangeException {
      try {
         IxcRegistry.bind(this.context, "unboundHandler", new PeltaRexXlet$3(this.state));
      } catch (Exception e) {
         // Started again after a pause: the remote is still bound.
      }
   }

   public void pauseXlet() {
   }

   public void destroyXlet(boolean unconditional) throws XletStateChangeException {
      try {
         IxcRegistry.unbind(this.context, "unboundHandler");
      } catch (Exception e) {
      }
   }

   private String getHandlerId() {
      try {
         return ((String[])this.context.getXletProperty("javax.tv.xlet.args"))[0];
      } catch (Exception e) {
         return "4000";
      }
   }
}
