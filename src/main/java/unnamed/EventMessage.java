package unnamed;

import com.lormevio.bluray.msg.Message;

import java.util.EventObject;

/**
 * Queued player event wrapper.
 *
 */
class EventMessage implements Message {
	private final EventObject e;

	/**
	 * Construct for the given event.
	 *
	 * @param e event
	 */
	public EventMessage(EventObject e) {
		this.e = e;
	}
	//----- Message -----------------------------------------------------------

	/**
	 * Deliver the wrapped event.
	 */
	public void dispatch() {
		// The event is handled when the queue dispatches this message.
		BlurayControl.handleEvent(e);
	}

	/**
	 * Generate a string representation of this message.
	 *
	 * @return string representation
	 */
	public String toString() {
		// Gives "null" for a null event.
		return String.valueOf(e);
	}
}
