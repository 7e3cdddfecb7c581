/*
 * Timeout scheduling with two modes: resumed schedules the resume timer, pauses one second and
 * starts the host's items; otherwise it schedules the hide and key timers. runNext runs onDone
 * once the relevant timer is no longer scheduled, clearing it only in the non-resumed mode.
 */
package unnamed;

public class PlaybackTimer extends TimedKeyState
{
    public PlaybackTimer(final BlurayApp blurayApp, final PlayItem playItem) {
        super(blurayApp, playItem);
    }
    
    @Override
    protected void scheduleTimeout() {
        if (this.resumed) {
            this.host.schedule(this.timeoutMs(), this.resumeTimer);
            // Blocks the calling thread for 1000 ms before startItems.
            Display.sleep(1000L);
            this.host.startItems();
        }
        else {
            this.host.schedule(this.timeoutMs(), this.hideTimer);
            this.host.schedule(this.keyTimeoutMs(), this.keyTimer);
        }
    }
    
    @Override
    public void runNext() {
        if (this.resumed) {
            if (!this.host.isScheduled(this.resumeTimer) && this.onDone != null) {
                this.onDone.run();
            }
        }
        else if (!this.host.isScheduled(this.hideTimer)) {
            if (this.onDone != null) {
                this.onDone.run();
            }
            this.onDone = null;
        }
    }
}
