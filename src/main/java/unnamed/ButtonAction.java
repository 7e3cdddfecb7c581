/*
 * Updates the flags of a PlaybackStep before delegating to BranchAction, with each override
 * changing step state and then calling its superclass method. execute either clears the last
 * status or readies fade-in and enables fade-out. runNext changes state only when the next action
 * is not a BranchAction.
 */
package unnamed;

class ButtonAction extends BranchAction {

  ButtonAction(PlaybackStep step, NavigationController owner,
               byte kind, int value, int stepIndex) {
    super(owner, kind, value);
    this.step = step;
    this.stepIndex = stepIndex;
  }

  public void onChanged() {
    if (!PlaybackStep.getPendingStatus(step).isStopped()) {
      PlaybackStep.getModeStatus(step).setMode(stepIndex);
    }
    super.onChanged();
  }

  public void execute() {
    if (PlaybackStep.getLoopStatus(step).isStopped() ||
        PlaybackStep.getSceneIndex(step) != PlaybackStep.getSceneList(step).getCount() - 1) {
      PlaybackStep.getLastStatus(step).setReady(false);
    } else {
      PlaybackStep.getFadeInStatus(step).setReady(true);
      PlaybackStep.getFadeOutStatus(step).setEnabled(true);
    }
    super.execute();
  }

  public void runNext() {
    if (!(getNext() instanceof BranchAction)) {
      if (PlaybackStep.getNextStatus(step).isStopped() &&
          PlaybackStep.getSceneIndex(step) != PlaybackStep.getNextSceneList(step).getCount() - 1) {
        PlaybackStep.getNextFadeStatus(step).setEnabled(true);
      } else {
        if (!PlaybackStep.getNextLastStatus(step).isStopped()) {
          PlaybackStep.getTimerStatus(step).setReady(true);
          PlaybackStep.getTimerFlags(step).setEnabled(true);
        }
      }
    }
    super.runNext();
  }

  private final PlaybackStep step;
  private final int stepIndex;
}
