package unnamed;

import com.lormevio.bluray.msg.Message;

import org.bluray.media.PlaybackMarkEvent;

/**
 * Queued form of a playback mark event. toString prints "null" for a null event.
 */
class MarkMessage implements Message {
	private final PlaybackMarkEvent event;

	public MarkMessage(PlaybackMarkEvent event) {
		this.event = event;
	}

	public void dispatch() {
		BlurayControl.handleMarkEvent(event);
	}

	public String toString() {
		return String.valueOf(event);
	}
}
