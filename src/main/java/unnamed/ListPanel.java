/*
 * Shows a progress bar for the current playlist and keeps it in step with playback. tryStart opens
 * the panel when the host is state-locked or its menu base is selected, fills the bar from the
 * media time and starts the PositionReporter. finishChapter hides the bar, stops the reporter and
 * cancels the panel's scheduled timeout. While the panel is open, onDiscreteEvent updates the bar
 * from the event position when the host is locked and from the renderer's resume time otherwise.
 * Arrow and Enter keys are acted on only while keyEnabled is set, which switchToBase ties to a
 * playback rate of zero.
 */
package unnamed;

import java.awt.event.KeyEvent;

public class ListPanel extends TitleSelectState {
   private boolean open;
   private boolean keyEnabled;
   /**
    * True between markPending and clearPending; every bar update passes it along.
    */
   private boolean seeking;
   protected ProgressBarControl current;
   protected ProgressBarControl main;
   protected final PositionReporter positionReporter;
   protected final BlurayApp app;
   private TimeoutListener timer;
   private boolean started;

   public ListPanel(BlurayApp host, ProgressBarControl control) {
      super(host, control, control);
      this.current = control;
      this.main = control;
      control.init();
      this.positionReporter = new PositionReporter(NavigationController.overlayListener, this, host);
      this.app = host;
      this.keyEnabled = false;
      this.timer = new ClearFlagCallback(this);
   }

   public ChapterBar getSelectedTitle() {
      return this.current;
   }

   public void onSelect(MenuButton menu) {
      this.switchToBase();
      // The time source follows the lock: media time when the host is state-locked, the renderer's
      // resume time otherwise.
      this.current.update(TimeSource.toSeconds(this.app.isStateLocked()?BlurayControl.getMediaTime():RendererHolder.getRenderer().getResumeTime()), this.app.getRegisterIndex(), BlurayControl.getRate(), false);
   }

   public void switchToBase() {
      this.current = this.main;
      // Keys are enabled only at rate 0.
      this.keyEnabled = BlurayControl.getRate() == 0.0F;
      this.current.refreshBar();
   }

   public void handleKeyPress(KeyEvent event) {
      // Keys are also ignored when app.isCurrentKey reports the event.
      if(this.keyEnabled && !this.app.isCurrentKey(event)) {
         // AWT key codes: 10 Enter, 37 left, 38 up, 39 right, 40 down; other keys do nothing.
         switch(event.getKeyCode()) {
         case 10:
            this.onSelect();
            break;
         case 37:
            this.previousChapter();
            break;
         case 38:
            this.onUp();
            break;
         case 39:
            this.nextChapter();
            break;
         case 40:
            this.stopPlayback();
            break;
         default:
            break;
         }
      }
   }

   public void previousChapter() {
   }

   public void nextChapter() {
   }

   public void stopPlayback() {
      this.app.canLeave((Object)this);
      this.finishChapter();
      if(this.app.isStateLocked()) {
         this.app.setMenuVisible(false);
      }

   }

   public void onUp() {
   }

   public void onSelect() {
   }

   public void onTick(int tick) {
   }

   public void onDiscreteEvent(int position, int playlistId, float rate) {
      // Events are dropped while the panel is closed or when they belong to another playlist.
      if(this.isActive() && playlistId == this.app.getPlaylistId()) {
         if(this.app.isStateLocked()) {
            this.current.update(position, playlistId, rate, this.seeking);
         } else {
            this.current.update(TimeSource.toSeconds(RendererHolder.getRenderer().getResumeTime()), playlistId, rate, this.seeking);
         }

      }
   }

   public boolean isActive() {
      return this.open;
   }

   private void setOpen(boolean open) {
      this.open = open;
   }

   public void tryStart() {
      if(!this.started) {
         if(BlurayControl.getRate() == 1.0F && !this.app.getMenuBase().isSelected()) {
            // The 5-second timeout is scheduled at normal speed whenever the menu base is not
            // selected, even if the panel does not open below.
            this.app.schedule(5000L, this);
         }

         if(this.app.isStateLocked() || this.app.getMenuBase().isSelected()) {
            // When the host is locked but the menu base is not selected, the menu is made visible
            // before the panel opens.
            if(this.app.isStateLocked() && !this.app.getMenuBase().isSelected()) {
               this.app.setMenuVisible(true);
            }

            this.setOpen(true);
            this.seeking = false;
            this.switchToBase();
            // The register index is passed as the playlist id, so this update happens only when it
            // equals app.getPlaylistId(); the next line updates the bar either way.
            this.onDiscreteEvent(TimeSource.toSeconds(BlurayControl.getMediaTime()), this.app.getRegisterIndex(), BlurayControl.getRate());
            this.current.update(TimeSource.toSeconds(BlurayControl.getMediaTime()), this.app.getRegisterIndex(), BlurayControl.getRate(), this.seeking);
            this.current.selectIndex(this.getMode());
            this.current.setNavigable(this.keyEnabled);
            this.positionReporter.start();
         }
      }
   }

   public void finishChapter() {
      // Cell 0 of the bar is hidden even when the panel is already closed.
      this.current.getCells()[0].setVisible(false);
      if(this.isActive()) {
         this.seeking = false;
         this.setOpen(false);
         this.positionReporter.stop();
         this.main.getCells()[0].setVisible(false);
         this.keyEnabled = false;
         this.app.cancel(this);
         // The menu is hidden again only when the host is locked, the menu base is not selected
         // and playback runs at rate 1.
         if(this.app.isStateLocked() && !this.app.getMenuBase().isSelected() && BlurayControl.getRate() == 1.0F) {
            this.app.setMenuVisible(false);
         }

      }
   }

   public void setAtBoundary(boolean enabled) {
      this.keyEnabled = enabled;
   }

   public void markPending(int index) {
      this.seeking = true;
   }

   public void clearPending() {
      this.seeking = false;
   }

   public int getMode() {
      return 0;
   }

   public void onIndex(int index) {
   }

   public int getCount() {
      return this.current.getButtonCount();
   }

   public boolean isRegistered() {
      return this.app.isScheduled(this);
   }

   public boolean isOnTrackTwo() {
      return this.current == this.main;
   }

   public void scheduleTimeout() {
      this.app.schedule(5000L, this);
   }

   public void onTimeout() {
      // Closes only when no element is active, the main bar is shown and the rate lies in the
      // interval from 0 exclusive to 1 inclusive. Example: rate 1.0 or 0.5 closes the panel, while
      // 0, -1.0 or 2.0 leave it open.
      if(!this.app.hasActiveElement()) {
         if(this.isOnTrackTwo() && !(BlurayControl.getRate() < 0.0F)) {
            if(!(BlurayControl.getRate() > 1.0F)) {
               if(BlurayControl.getRate() != 0.0F) {
                  this.finishChapter();
               }

            }
         }
      }
   }

   /**
    * Sets a panel's started flag from outside and returns the value given.
    */
   static boolean setStarted(ListPanel panel, boolean started) {
      panel.started = started;
      return started;
   }
}
