/*
 * Runnable that asks the owner's screen to request playback with 2, 10 and the report button's
 * code.
 */
package unnamed;

class ReportTask implements Runnable
{
    private final Button report;
    private final PlaybackStep owner;
    
    ReportTask(final PlaybackStep owner, final Button report) {
        this.owner = owner;
        this.report = report;
    }
    
    public void run() {
        PlaybackStep.getScreen(this.owner).requestPlayback(2, 10, this.report.getCode());
    }
}
