/*
 * Exposes a remote over IXC that lets another app drive a shared PlaybackState through a disc
 * swap. initXlet must run first: it sets up TitleHandlers and builds the state with the handler id
 * from the Xlet arguments. A caller announces the expected disc with
 * expectDiscEjectionAndLoadResources, then reports each first play through onFirstPlayStarted.
 * onTopMenuPressed abandons the swap.
 */
package peltaRex;

import peltaRex.remotes.UnboundRemote;

import java.rmi.RemoteException;

import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletContext;
import javax.tv.xlet.XletStateChangeException;

import org.bluray.system.RegisterAccess;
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
      // getHandlerId reads the context field, so the field must be assigned before this line.
      this.state = new PlaybackState(context, this.getHandlerId());
   }

   public void startXlet() throws XletStateChangeException {
      try {
         IxcRegistry.bind(this.context, "unboundHandler", new UnboundHandler(this.state));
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
         // Any failure here (no arguments, an empty array, a value that is not a String) falls
         // back to the default id.
         return ((String[])this.context.getXletProperty("javax.tv.xlet.args"))[0];
      } catch (Exception e) {
         return "4000";
      }
   }

   /** The remote that startXlet binds as "unboundHandler". */
   public static class UnboundHandler implements UnboundRemote {
      private final PlaybackState state;

      public UnboundHandler(PlaybackState state) {
         this.state = state;
      }

      public void expectDiscEjectionAndLoadResources(int discId, int gprValue) throws RemoteException {
         this.state.ejecting = true;
         this.state.discId = discId;
         this.state.gprValue = gprValue;
         this.state.prepare();
         this.state.setDiscId(discId);
         this.state.setActive(true);
      }

      public boolean onFirstPlayStarted(int discId, long token) throws RemoteException {
         // getHexId is parsed as base 16, so a hex id of "1f" matches a token of 31.
         this.state.matched = token == Long.parseLong(this.state.getHexId(), 16);
         this.state.mismatch = discId != this.state.discId || !this.state.matched;
         // Success needs both the disc id stored by expectDiscEjectionAndLoadResources and the
         // token. The gprValue stored with that disc id is written to GPR 616 only on this path.
         if (discId == this.state.discId && this.state.matched) {
            this.state.finishPlay();
            RegisterAccess registerAccess = RegisterAccess.getInstance();
            registerAccess.setGPR(616, this.state.gprValue);
            registerAccess.setGPR(604, 4);
            this.state.enterState(PlaybackState.FIRST_PLAY_STATE, false);
            this.state.setActive(false);
            return true;
         } else {
            // A right token on the wrong disc marks the swap pending and resumes. A wrong token
            // only sets the flags above.
            if (this.state.matched) {
               this.state.pending = true;
               this.state.notifyPending(this.state.pending);
               this.state.resume();
            }

            return false;
         }
      }

      public void onTopMenuPressed() throws RemoteException {
         this.state.ejecting = false;
         this.state.setReady(false);
         // Without a token match, the main app's title handler hears that title 0 started.
         if (PlaybackState.TOP_MENU_TOKEN != null && this.state.matchesToken(PlaybackState.TOP_MENU_TOKEN)) {
            this.state.playDefault();
         } else {
            TitleHandlers.handlerFor(this.state.handlerId).titleStarted(0);
         }
      }
   }
}
