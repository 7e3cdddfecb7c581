/*
 * Reads the owner's alt toggle: when selected it selects the alt toggle target, otherwise it
 * enables the alt enable target and selects the alt select target. Either way the alt screen's top
 * menu action runs last.
 */
package unnamed;

class AltShowHideRunnable implements Runnable
{
    private final PlaybackStep owner;
    
    AltShowHideRunnable(final PlaybackStep owner) {
        this.owner = owner;
    }
    
    public void run() {
        if (PlaybackStep.getAltToggle(this.owner).isSelected()) {
            PlaybackStep.getAltToggleTarget(this.owner).setSelected(true);
        }
        else {
            PlaybackStep.getAltEnableTarget(this.owner).setEnabled(true);
            PlaybackStep.getAltSelectTarget(this.owner).setSelected(true);
        }
        PlaybackStep.getAltScreen(this.owner).getState().getTopMenu().execute();
    }
}
