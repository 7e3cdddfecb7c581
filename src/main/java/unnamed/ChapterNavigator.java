/*
 * Drives chapter navigation on one of two ChapterBars: trackOne when the host's stream group is
 * primary, trackTwo otherwise. tryStart activates the bar at the host's current chapter and starts
 * the position overlay. updateProgress then follows playback, and finishChapter resets both bars
 * and deactivates. Keys act only while armed, which selectTrack sets when trackTwo is chosen while
 * paused. The seeking flag stops playback updates from moving the focus while the user browses,
 * and busy, set by startChapter, makes tryStart return at once.
 */
package unnamed;

import java.awt.event.KeyEvent;

public class ChapterNavigator implements TimeoutListener {
    private int currentIndex;
    private boolean active;
    /**
     * Keys are handled only while this is true.
     */
    private boolean armed;
    /**
     * True while the user moves the focus. updateProgress then leaves currentIndex alone.
     */
    private boolean seeking;
    protected ChapterBar activeTrack;
    protected ChapterBar trackOne;
    protected ChapterBar trackTwo;
    protected final PositionReporter overlay;
    protected final BlurayApp host;
    private TimeoutListener timerListener;
    private boolean busy;

    public ChapterNavigator(BlurayApp host, ChapterBar trackOne, ChapterBar trackTwo) {
        this.activeTrack = trackOne;
        this.trackOne = trackOne;
        trackOne.init();
        this.trackTwo = trackTwo;
        trackTwo.init();
        this.overlay = new PositionReporter(NavigationController.overlayListener, this, host);
        this.host = host;
        this.armed = false;
        // Scheduled by startChapter 500 ms after a jump.
        this.timerListener = new HideAction(this);
    }

    public void selectTrack() {
        AudioStreamGroup group = this.host.getStreamGroup();
        if (group.isPrimary()) {
            this.activeTrack = this.trackOne;
            this.trackTwo.reset(getCurrentIndex());
            this.armed = false;
            return;
        }
        this.activeTrack = this.trackTwo;
        this.trackOne.reset(getCurrentIndex());
        // trackTwo is armed only while the player is paused (rate 0).
        this.armed = BlurayControl.getRate() == 0.0f;
    }

    public void handleKeyPress(KeyEvent e) {
        if (!this.armed || this.host.isCurrentKey(e)) {
            return;
        }
        switch (e.getKeyCode()) {
            // 10 and 37 are the KeyEvent values of VK_ENTER and VK_LEFT.
            case 10:
                onSelect();
                return;
            case 37:
                previousChapter();
                return;
            case KeyEvent.VK_UP:
                onUp();
                return;
            case KeyEvent.VK_RIGHT:
                nextChapter();
                return;
            case KeyEvent.VK_DOWN:
                stopPlayback();
                return;
            default:
                return;
        }
    }

    public void previousChapter() {
        this.host.canLeave((Object) this);
        this.seeking = true;
        // Wraps around: with five chapters, index 0 goes to 4.
        if (getCurrentIndex() == 0) {
            setCurrentIndex(getChapterCount() - 1);
        } else {
            setCurrentIndex(getCurrentIndex() - 1);
        }
    }

    public void nextChapter() {
        this.host.canLeave((Object) this);
        this.seeking = true;
        // Wraps around: with five chapters, index 4 goes to 0.
        if (getCurrentIndex() < getChapterCount() - 1) {
            setCurrentIndex(getCurrentIndex() + 1);
        } else {
            setCurrentIndex(0);
        }
    }

    public void stopPlayback() {
        this.host.canLeave((Object) this);
        finishChapter();
        if (this.host.isStateLocked()) {
            this.host.setMenuVisible(false);
        }
    }

    public void onUp() {
    }

    public void onSelect() {
        this.host.canSelect((Object) this);
        startChapter(getCurrentIndex());
    }

    public void startChapter(int index) {
        // Navigation ends before the jump; then normal speed resumes, the menu hides, and busy
        // blocks tryStart.
        finishChapter();
        BlurayControl.setRate(1.0f);
        this.host.jumpTo(index);
        this.host.setMenuVisible(false);
        this.busy = true;
        this.host.schedule(500L, this.timerListener);
    }

    public void updateProgress(int playTime, int playItem, float playRate) {
        // Ignored unless navigation is active and playItem is the host's current chapter.
        if (!isActive() || playItem != this.host.getCurrentChapter()) {
            return;
        }
        if (!this.seeking && playItem >= 0 && playItem < this.activeTrack.getChapterCount()) {
            this.currentIndex = playItem;
        }
        // With the state locked, the reported play time is shown. Otherwise the bar shows the
        // renderer's resume time, in seconds.
        if (this.host.isStateLocked()) {
            this.activeTrack.update(playTime, playItem, playRate, this.seeking);
        } else {
            this.activeTrack.update(TimeSource.toSeconds(RendererHolder.getRenderer().getResumeTime()), playItem, playRate, this.seeking);
        }
    }

    public boolean isActive() {
        return this.active;
    }

    private void setActive(boolean active) {
        this.active = active;
    }

    public void tryStart() {
        if (this.busy) {
            return;
        }
        // At normal speed, a 5000 ms timeout is set up for onTimeout.
        if (BlurayControl.getRate() == 1.0f) {
            this.host.schedule(5000L, this);
        }
        // When the state is unlocked and the group is not primary, navigation does not start.
        if (!this.host.isStateLocked() && !this.host.getStreamGroup().isPrimary()) {
            return;
        }
        if (this.host.isStateLocked() && !this.host.getStreamGroup().isPrimary()) {
            this.host.setMenuVisible(true);
        }
        setActive(true);
        this.seeking = false;
        if (this.host.getCurrentChapter() < this.activeTrack.getChapterCount()) {
            this.currentIndex = this.host.getCurrentChapter();
            selectTrack();
            updateProgress(TimeSource.toSeconds(BlurayControl.getMediaTime()), this.host.getRegisterIndex(), BlurayControl.getRate());
            this.activeTrack.activate(getCurrentIndex());
            this.activeTrack.setNavigable(this.armed);
            this.overlay.start();
            return;
        }
        // A current chapter at or past the bar's count only moves the index to the last chapter;
        // the bar and overlay are not started.
        this.currentIndex = this.activeTrack.getChapterCount() - 1;
    }

    public void finishChapter() {
        // The active bar is reset even when navigation is inactive.
        this.activeTrack.reset(getCurrentIndex());
        if (!isActive()) {
            return;
        }
        this.seeking = false;
        setActive(false);
        this.overlay.stop();
        this.trackOne.reset(getCurrentIndex());
        this.trackTwo.reset(getCurrentIndex());
        this.armed = false;
        // Cancels the 5000 ms timeout set by tryStart or scheduleTimeout.
        this.host.cancel(this);
        if (this.host.isStateLocked() && !this.host.getStreamGroup().isPrimary() && BlurayControl.getRate() == 1.0f) {
            this.host.setMenuVisible(false);
        }
    }

    public void setArmed(boolean arm) {
        this.armed = arm;
    }

    public void jumpTo(int index) {
        this.activeTrack.unfocus(getCurrentIndex());
        this.currentIndex = index;
        this.seeking = true;
        this.activeTrack.focus(getCurrentIndex());
    }

    public void clearSeeking() {
        this.seeking = false;
    }

    public int getCurrentIndex() {
        return this.currentIndex;
    }

    public void setCurrentIndex(int index) {
        int last = this.currentIndex;
        this.currentIndex = index;
        // The old focus is removed before the new one is drawn. The two indexes may be equal.
        this.activeTrack.unfocus(last);
        this.activeTrack.focus(this.currentIndex);
    }

    public int getChapterCount() {
        return this.activeTrack.getChapterCount();
    }

    public boolean isRegistered() {
        return this.host.isScheduled(this);
    }

    public boolean isOnTrackTwo() {
        return this.activeTrack == this.trackTwo;
    }

    public void scheduleTimeout() {
        this.host.schedule(5000L, this);
    }

    
    public void onTimeout() {
        // Closes navigation only on trackTwo while playing forward at up to normal speed (rate
        // above 0 and at most 1).
        if (isOnTrackTwo() && !(BlurayControl.getRate() < 0.0f) && !(BlurayControl.getRate() > 1.0f) && BlurayControl.getRate() != 0.0f) {
            finishChapter();
        }
    }

    /**
     * Static setter for busy that returns the value it stored.
     */
    static boolean assignBusy(ChapterNavigator navigator, boolean busy) {
        navigator.busy = busy;
        return busy;
    }
}
