/* Stand-in for the Blu-ray player: the JMF type of the BD-J platform, backed by the playlist engine in this package. */
package javax.media;

public class ControllerEvent extends java.util.EventObject {

	protected final Controller source;

	public ControllerEvent(Controller from) {
		super(from);
		this.source = from;
	}

	public Controller getSourceController() {
		return source;
	}

	public String toString() {
		return getClass().getName() + "[source=" + source + "]";
	}
}
