package peltaRex;

import peltaRex.remotes.UnboundRemote;

import java.rmi.RemoteException;

import org.bluray.system.RegisterAccess;

import unnamed.PlaybackState;
import unnamed.TitleHandlers;

public class PeltaRexXlet$3 implements UnboundRemote {
   private final PlaybackState state;

   public PeltaRexXlet$3(PlaybackState state) {
      this.state = state;
   }

   /**
    * The disc id and GPR value are stored before prepare(), and onFirstPlayStarted checks against
    * them later.
    */
   public void expectDiscEjectionAndLoadResources(int discId, int gprValue) throws RemoteException {
      this.state.ejecting = true;
      this.state.discId = discId;
      this.state.gprValue = gprValue;
      this.state.prepare();
      this.state.setDiscId(discId);
      this.state.setActive(true);
   }

   public boolean onFirstPlayStarted(int discId, long token) throws RemoteException {
      // The token must equal getHexId() read as hex. A non-hex id throws NumberFormatException to
      // the remote caller.
      this.state.matched = token == Long.parseLong(this.state.getHexId(), 16);
      this.state.mismatch = discId != this.state.discId || !this.state.matched;
      // Only on a full match are the stored value written to GPR 616 and 4 to GPR 604, before
      // first-play state is entered.
      if (discId == this.state.discId && this.state.matched) {
         this.state.finishPlay();
         RegisterAccess registerAccess = RegisterAccess.getInstance();
         registerAccess.setGPR(616, this.state.gprValue);
         registerAccess.setGPR(604, 4);
         this.state.enterState(PlaybackState.FIRST_PLAY_STATE, false);
         this.state.setActive(false);
         return true;
      } else {
         // A matching token with a different disc id marks the state pending and resumes. A token
         // mismatch just returns false.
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
      // A null TOP_MENU_TOKEN always falls through to the handler with title 0.
      if (PlaybackState.TOP_MENU_TOKEN != null && this.state.matchesToken(PlaybackState.TOP_MENU_TOKEN)) {
         this.state.playDefault();
      } else {
         TitleHandlers.handlerFor(this.state.handlerId).titleStarted(0);
      }
   }
}
