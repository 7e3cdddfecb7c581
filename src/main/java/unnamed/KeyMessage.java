package unnamed;

import com.lormevio.bluray.msg.Message;

import java.awt.event.KeyEvent;

/**
 * Queued key event. id keeps the AWT kind (400 typed, 401 pressed, 402 released), so the key
 * listeners are called on the application thread.
 */
class KeyMessage implements Message {
	private final KeyEvent event;
	private final int id;

	public KeyMessage(KeyEvent event, int id) {
		this.event = event;
		this.id = id;
	}

	public void dispatch() {
		Display.dispatchKey(event, id);
	}

	public String toString() {
		return String.valueOf(event);
	}
}
