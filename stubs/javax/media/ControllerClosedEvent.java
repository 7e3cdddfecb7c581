/* Stand-in for the Blu-ray player: the JMF type of the BD-J platform, backed by the playlist engine in this package. */
package javax.media;

public class ControllerClosedEvent extends ControllerEvent {

	private final String message;

	public ControllerClosedEvent(Controller from) {
		this(from, "");
	}

	public ControllerClosedEvent(Controller from, String explanation) {
		super(from);
		this.message = explanation;
	}

	public String getMessage() {
		return message;
	}
}
