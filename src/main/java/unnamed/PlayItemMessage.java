/*
 * Message that holds a play-item playback event and hands it to BlurayControl.handlePlayItemEvent
 * when dispatched. toString gives the string "null" for a null event.
 */
package unnamed;

import com.lormevio.bluray.msg.Message;

import org.bluray.media.PlaybackPlayItemEvent;

class PlayItemMessage implements Message {
	private final PlaybackPlayItemEvent event;

	public PlayItemMessage(PlaybackPlayItemEvent event) {
		this.event = event;
	}

	public void dispatch() {
		BlurayControl.handlePlayItemEvent(event);
	}

	public String toString() {
		return String.valueOf(event);
	}
}
