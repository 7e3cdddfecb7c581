/*
 * Forwards playback mark and play-item events to a MessageQueue as MarkMessage and PlayItemMessage
 * objects, so they are handled by whatever consumes the queue rather than in the listener
 * callback.
 */
package unnamed;

import com.lormevio.bluray.msg.MessageQueue;

import org.bluray.media.PlaybackListener;
import org.bluray.media.PlaybackMarkEvent;
import org.bluray.media.PlaybackPlayItemEvent;

class PlaybackEventRelay implements PlaybackListener {

    private final MessageQueue queue;

    public PlaybackEventRelay(MessageQueue queue) {
        this.queue = queue;
    }

    public void markReached(PlaybackMarkEvent event) {
        queue.postMessage(new MarkMessage(event));
    }

    public void playItemReached(PlaybackPlayItemEvent event) {
        queue.postMessage(new PlayItemMessage(event));
    }
}
