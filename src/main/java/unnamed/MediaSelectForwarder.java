package unnamed;

import com.lormevio.bluray.msg.MessageQueue;

import javax.tv.media.MediaSelectEvent;
import javax.tv.media.MediaSelectListener;

/**
 * Implements the <code>javax.tv.media.MediaSelectListener</code> interface
 * to translate the <code>MediaSelectEvent</code>s
 * to <code>MediaSelectMessage</code>s and send them to the Message Queue.
 * 
 */

class MediaSelectForwarder implements MediaSelectListener {
	
	/**
	 * Every event this listener receives is posted to this queue.
	 */
	public MediaSelectForwarder(MessageQueue mq) {
		this.mq = mq;
	}
	
	/**
	 * Packs the event into a <code>MediaSelectMessage</code>
	 * and posts it to the message queue.
	 * 
	 * @param event A MediaSelectEvent.
	 */
	public void selectionComplete(MediaSelectEvent event) {
		// The event is only wrapped and queued here; no other handling happens on the calling
		// thread.
		mq.postMessage(new MediaSelectMessage(event));
	}

	private final MessageQueue mq;
}
