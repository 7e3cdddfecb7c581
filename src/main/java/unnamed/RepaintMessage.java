package unnamed;

import com.lormevio.bluray.msg.Message;

/**
 * Posted by RepaintCanvas.paint; the overlay is drawn when the queue dispatches it.
 */
class RepaintMessage implements Message {

	public void dispatch() {
		Display.renderOverlay();
	}

	public String toString() {
		return "Repaint";
	}

	/* synthetic */RepaintMessage(AccessTag tag) {
		// The argument is unused; this constructor only delegates to the private one.
		this();
	}

	private RepaintMessage() {
	}
}
