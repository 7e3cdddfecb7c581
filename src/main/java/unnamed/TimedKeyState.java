/*
 * Keeps an on-screen overlay up for a limited time after a button is entered, using three timers
 * registered with the host: hideTimer, keyTimer and resumeTimer. enter schedules one of them with
 * a Long.MAX_VALUE delay, and commit shows the overlay and schedules the real timeout.
 * commitButton cancels all three timers before delegating. While keyPending is set, a navigation
 * key cancels keyTimer and restarts the idle sequence through resetIdle. runNext tears the overlay
 * down only once neither the hide nor the resume timer is still scheduled, then runs a one-shot
 * callback if one was set, or otherwise the superclass's runNext.
 */
package unnamed;

import java.awt.event.KeyEvent;

public class TimedKeyState extends Button {
   protected TimeoutListener hideTimer = new TickHandler(this);
   protected TimeoutListener keyTimer = new DeferredTickHandler(this);
   protected TimeoutListener resumeTimer = new ConditionalTickHandler(this);
   protected final BlurayApp host;
   protected final boolean interactive;
   protected final boolean compact;
   protected boolean keyPending;
   protected boolean keyHandled;
   protected boolean resumed;
   protected int lastKey = -1;
   protected Runnable onDone;

   public TimedKeyState(BlurayApp host, PlayItem item) {
      super(host, item);
      this.host = host;
      // Compact hosts count as interactive too.
      this.interactive = host.isInteractive() || host.isCompact();
      this.compact = host.isCompact();
   }

   public void enter(boolean resume) {
      this.keyPending = false;
      // keyHandled starts true for a non-interactive host.
      this.keyHandled = !this.interactive;
      this.resumed = resume;
      if(resume) {
         // A resumed entry sets the action code to level(): 2 when compact, 1 otherwise.
         this.setActionCode(this.level());
         this.host.schedule(Long.MAX_VALUE, this.resumeTimer);
      } else {
         super.execute();
         this.host.schedule(Long.MAX_VALUE, this.hideTimer);
      }

   }

   public void commit() {
      super.commit();
      if(!this.host.isOverlayShown()) {
         this.host.showOverlay(true);
      }

      this.scheduleTimeout();
   }

   protected void scheduleTimeout() {
      if(this.resumed) {
         // A resumed state waits 2 s on quick resume, otherwise timeoutMs. The calling thread then
         // sleeps 1 s before the host refreshes its state.
         if(this.host.isQuickResume()) {
            this.host.schedule(2000L, this.resumeTimer);
         } else {
            this.host.schedule(this.timeoutMs(), this.resumeTimer);
         }

         Display.sleep(1000L);
         this.host.refreshState();
      } else if(this.interactive) {
         // Interactive: the overlay hides after timeoutMs (10 s compact, 8 s otherwise), and
         // keyTimer fires after 10 s.
         this.host.schedule(this.timeoutMs(), this.hideTimer);
         this.host.schedule(this.keyTimeoutMs(), this.keyTimer);
      } else if(this.host.getKind().equals(Language.JAPANESE)) {
         this.host.schedule(22000L, this.hideTimer);
      } else {
         this.host.schedule(5000L, this.hideTimer);
      }

   }

   public void onChanged() {
      super.onChanged();
      this.host.applyFlags(true, false);
   }

   public void commitButton() {
      this.host.cancel(this.hideTimer);
      this.host.cancel(this.resumeTimer);
      this.host.cancel(this.keyTimer);
      super.commitButton();
   }

   public void runNext() {
      // Full teardown runs only while active and with neither the hide nor the resume timer
      // pending. Otherwise only a pending callback runs, once the resume timer is no longer
      // scheduled; the callback is cleared after one run.
      if(this.isActive() && !this.host.isScheduled(this.hideTimer) && !this.host.isScheduled(this.resumeTimer)) {
         this.host.cancel(this.hideTimer);
         this.host.cancel(this.resumeTimer);
         this.host.cancel(this.keyTimer);
         this.host.hideOverlay();
         this.host.restoreMenu();
         if(this.onDone != null) {
            this.onDone.run();
            this.onDone = null;
         } else {
            runNextDefault(this);
         }
      } else if(this.onDone != null && !this.host.isScheduled(this.resumeTimer)) {
         this.onDone.run();
         this.onDone = null;
      }

   }

   public void setActivateCallback(Runnable callback) {
      this.onDone = callback;
   }

   public void handleKeyDefault(KeyEvent event) {
      if(this.interactive) {
         if(this.keyPending) {
            // Only the arrow keys (37 to 40), Enter (10) or key code 461 end the pending wait.
            if(event.getKeyCode() == 38 || event.getKeyCode() == 40 || event.getKeyCode() == 37 || event.getKeyCode() == 39 || event.getKeyCode() == 10 || event.getKeyCode() == 461) {
               this.host.cancel(this.keyTimer);
               this.resetIdle();
               this.keyPending = false;
            }
         } else {
            // With no key pending, any key marks the key as handled.
            this.keyHandled = true;
         }

      }
   }

   private void resetIdle() {
      // Skips to the mark for level(), pauses 1 s on the calling thread, refreshes the host, then
      // arms resumeTimer for 5 s.
      this.skipToMark(this.level());
      Display.sleep(1000L);
      this.host.refreshState();
      this.host.schedule(5000L, this.resumeTimer);
   }

   public int level() {
      return this.compact?2:1;
   }

   public long timeoutMs() {
      return this.compact?10000L:8000L;
   }

   public long keyTimeoutMs() {
      return 10000L;
   }

   // Entry points for the timer callbacks, which cannot reach the private members.
   static void runNextDefault(TimedKeyState state) {
      state.superRunNext();
   }

   static void resetIdle(TimedKeyState state) {
      state.resetIdle();
   }

   private void superRunNext() {
      super.runNext();
   }
}
