/*
 * Reads the owner's toggle: when selected it selects the toggle target, otherwise it enables the
 * enable target and selects the select target. In both cases the screen's top menu action runs
 * last.
 */
package unnamed;

class ShowHideRunnable implements Runnable
{
    private final PlaybackStep owner;
    
    ShowHideRunnable(final PlaybackStep owner) {
        this.owner = owner;
    }
    
    public void run() {
        if (PlaybackStep.getToggle(this.owner).isSelected()) {
            PlaybackStep.getToggleTarget(this.owner).setSelected(true);
        }
        else {
            PlaybackStep.getEnableTarget(this.owner).setEnabled(true);
            PlaybackStep.getSelectTarget(this.owner).setSelected(true);
        }
        PlaybackStep.getScreen(this.owner).getState().getTopMenu().execute();
    }
}
