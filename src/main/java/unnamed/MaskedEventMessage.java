/*
 * Holds a UOMaskedEvent until dispatch hands it to BlurayControl.handleEvent, which handles it
 * later.
 */
package unnamed;

import com.lormevio.bluray.msg.Message;

import org.bluray.media.UOMaskedEvent;

/**
 * Queued form of a masked user operation event.
 */
class MaskedEventMessage implements Message {
	private final UOMaskedEvent event;

	public MaskedEventMessage(UOMaskedEvent event) {
		this.event = event;
	}

	public void dispatch() {
		BlurayControl.handleEvent(event);
	}

	public String toString() {
		return String.valueOf(event);
	}
}
