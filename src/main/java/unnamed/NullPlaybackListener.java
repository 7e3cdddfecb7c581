/*
 * Listener that ignores every event: each method, including the three interface overrides and all
 * notify callbacks, has an empty body. It can be passed wherever a PlaybackEventListener is
 * required, so playback, focus, time and show or hide notifications are dropped without null
 * checks.
 */
package unnamed;

import org.davic.media.MediaTimePositionChangedEvent;

public class NullPlaybackListener implements PlaybackEventListener
{
    @Override
    public void commit() {
    }
    
    @Override
    public void runNext() {
    }
    
    @Override
    public void onLongPress() {
    }
    
    public void notifyItemChanged(final int n) {
    }
    
    public void onFocusIndex(final int n) {
    }
    
    public void notifyAngleChange(final int n) {
    }
    
    public void notifyFlagChange(final int n, final boolean b) {
    }
    
    public void notifyStateChanged() {
    }
    
    public void notifyStreamChange(final int n) {
    }
    
    public void onChanged() {
    }
    
    public void commitButton() {
    }
    
    public void notifyShow() {
    }
    
    public void notifyHide() {
    }
    
    public void notifyTimeChange(final long n) {
    }
    
    public void notifyReset() {
    }
    
    public void onTimePositionChanged(final MediaTimePositionChangedEvent mediaTimePositionChangedEvent) {
    }
}
