/*
 * Wraps each subtitle status event in an EventMessage and posts it to the queue, so it is handled
 * wherever that queue dispatches its messages.
 */
package unnamed;

import com.lormevio.bluray.msg.MessageQueue;

import java.util.EventObject;

import org.dvb.media.SubtitleListener;

/**
 * Implementation of SubtitleListener that forwards to a MessageQueue.
 */
class SubtitleForwarder implements SubtitleListener {
	private final MessageQueue queue;

	public SubtitleForwarder(MessageQueue queue) {
		this.queue = queue;
	}

	public void subtitleStatusChanged(EventObject status) {
		queue.postMessage(new EventMessage(status));
	}
}
