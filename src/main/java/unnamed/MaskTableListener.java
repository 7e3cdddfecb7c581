/*
 * Turns user-operation mask callbacks into messages posted on a MessageQueue, so the work is done
 * later by whoever dispatches that queue.
 */
package unnamed;

import com.lormevio.bluray.msg.MessageQueue;

import org.bluray.media.UOMaskTableChangedEvent;
import org.bluray.media.UOMaskTableListener;
import org.bluray.media.UOMaskedEvent;

class MaskTableListener implements UOMaskTableListener {
	private final MessageQueue queue;

	public MaskTableListener(MessageQueue queue) {
		this.queue = queue;
	}

	public void receiveUOMaskTableChangedEvent(UOMaskTableChangedEvent event) {
		// The changed message carries null rather than the event; only the masked message passes
		// its event on.
		queue.postMessage(new MaskTableChangedMessage(null));
	}

	public void receiveUOMaskedEvent(UOMaskedEvent event) {
		queue.postMessage(new MaskedEventMessage(event));
	}
}
