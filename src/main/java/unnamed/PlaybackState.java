package unnamed;

import java.rmi.RemoteException;

import javax.tv.xlet.XletContext;

/**
 * The state of the unbound disc-swap Xlet (app 4662): the disc it waits for, the GPR value to hand
 * to that disc's start-up, and where the swap stands. PeltaRexXlet.UnboundHandler reads and writes it over IXC.
 */
public class PlaybackState {
   /** Waiting for the expected disc. */
   private static final int WAITING_STATE = 0;
   /** The expected disc's first play has started. */
   public static final int FIRST_PLAY_STATE = 1;
   /** The token under which a top-menu press is played here; none is set, so the title handler gets it. */
   public static final String TOP_MENU_TOKEN = null;
   /** PSR 4 value of the First Play title. */
   private static final int FIRST_PLAY_TITLE = 65535;

   public boolean ejecting;
   public int discId;
   public int gprValue;
   public boolean matched;
   public boolean mismatch;
   public boolean pending;
   /** The app id whose TitleChangeHandler hears of title changes. */
   public String handlerId;

   private final XletContext context;
   private int state = WAITING_STATE;
   private boolean active;
   private boolean ready;

   public PlaybackState(XletContext context, String handlerId) {
      this.context = context;
      this.handlerId = handlerId;
   }

   /** Starts a new swap: the previous one's results are dropped and the state is ready to match. */
   public void prepare() {
      this.matched = false;
      this.mismatch = false;
      this.pending = false;
      this.ready = true;
      this.state = WAITING_STATE;
   }

   public void setDiscId(int discId) {
      this.discId = discId;
   }

   public void setActive(boolean active) {
      this.active = active;
   }

   /** The organisation id of this Xlet, in hex; a caller's token must equal it. */
   public String getHexId() {
      return (String)this.context.getXletProperty("dvb.org.id");
   }

   /** The swap is over: nothing is being ejected or pending any more. */
   public void finishPlay() {
      this.ejecting = false;
      this.pending = false;
   }

   public void enterState(int state, boolean ready) {
      this.state = state;
      this.ready = ready;
   }

   /** Reports that another disc than the expected one started. */
   public void notifyPending(boolean pending) {
      if (pending) {
         System.out.println("PlaybackState: waiting for disc " + this.discId);
      }
   }

   /** Goes back to waiting for the expected disc. */
   public void resume() {
      this.state = WAITING_STATE;
      this.active = true;
   }

   public void setReady(boolean ready) {
      this.ready = ready;
   }

   public boolean matchesToken(String token) {
      return token.equalsIgnoreCase(this.getHexId());
   }

   /** Plays the disc from its default start: the title handler hears that First Play started. */
   public void playDefault() throws RemoteException {
      this.state = WAITING_STATE;
      this.active = false;
      TitleHandlers.handlerFor(this.handlerId).titleStarted(FIRST_PLAY_TITLE);
   }
}
