/*
 * Callbacks for playback and menu events: commit and next steps, item, focus, angle, flag, stream
 * and time changes, show, hide and reset, and DAVIC media time position events.
 */
package unnamed;

import org.davic.media.MediaTimePositionChangedEvent;

public interface PlaybackEventListener
{
    void commit();

    void runNext();

    void onLongPress();

    void notifyItemChanged(int index);

    void onFocusIndex(int index);

    void notifyAngleChange(int value);

    void notifyFlagChange(int index, boolean forward);

    void notifyStateChanged();

    void notifyStreamChange(int value);

    void onChanged();

    void commitButton();

    void notifyShow();

    void notifyHide();

    void notifyTimeChange(long time);

    void notifyReset();

    void onTimePositionChanged(MediaTimePositionChangedEvent ev);
}
