/*
 * Timer callback that clears the busy flag of the ChapterNavigator it was built with.
 */
package unnamed;

class HideAction implements TimeoutListener {
   private final ChapterNavigator owner;

   HideAction(ChapterNavigator owner) {
      this.owner = owner;
   }

   public void onTimeout() {
      ChapterNavigator.assignBusy(this.owner, false);
   }
}
