/*
 * AWT component that draws nothing itself: each paint posts a RepaintMessage with a null argument
 * to the message queue, and update goes straight to paint, so both paths post exactly one message.
 */
package unnamed;

import com.lormevio.bluray.msg.MessageQueue;

import java.awt.Component;
import java.awt.Graphics;

final class RepaintCanvas extends Component {

	private final MessageQueue messageQueue;

	RepaintCanvas(MessageQueue messageQueue) {

		this.messageQueue = messageQueue;
	}

	public void update(Graphics g) {

		paint(g);
	}

	public void paint(Graphics g) {

		messageQueue.postMessage(new RepaintMessage(null));
	}
}
