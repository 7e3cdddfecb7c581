/*
 * Reacts to focus-index changes of a popup button. Index 4 skips to mark 2, index 6 commits
 * through the superclass, and other indices above 1 schedule activeAction after the highlight
 * delay when the host has no active element. Every index is then passed on to the host's
 * controller and to this state's listener when they exist.
 */
package unnamed;

class TimedPopupState extends SelectableButton {
   private int firstIndex;
   private int highlightIndex;
   private int closeIndex;
   private final AbstractPlaybackScreen screen;

   TimedPopupState(AbstractPlaybackScreen screen, BlurayApp app, PlayItem item) {
      super(app, item);
      this.screen = screen;
      this.firstIndex = 1;
      this.highlightIndex = 4;
      this.closeIndex = 6;
   }

   public void onFocusIndex(int index) {
      if(index > 0) {
         // Any positive index clears pressed.
         this.pressed = false;
      }

      if(index == this.highlightIndex) {
         this.skipToMark(2);
      } else if(index == this.closeIndex) {
         super.commitButton();
      } else if(index > this.firstIndex && !this.host.hasActiveElement()) {
         this.host.schedule(this.getHighlightDelay(), this.activeAction);
      }

      // Takes focus only while this is the host's active state and no element is active, at index
      // 1 or any index from 3 up.
      if(this.host.isActiveListener(this) && (index == this.firstIndex || index >= 3) && !this.host.hasActiveElement()) {
         this.requestFocus();
         RendererHolder.getRenderer().refresh();
      }

      if(this.host.getController() != null) {
         this.host.getController().onFocusIndex(index);
      }

      if(this.getListener() != null) {
         this.getListener().onFocusIndex(index);
      }

   }

   public void runNext() {
      // Passes control to host.showNext instead of super.runNext.
      this.host.showNext();
   }
}
