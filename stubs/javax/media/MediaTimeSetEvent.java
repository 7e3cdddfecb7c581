/* Stand-in for the Blu-ray player: the JMF type of the BD-J platform, backed by the playlist engine in this package. */
package javax.media;

public class MediaTimeSetEvent extends ControllerEvent {

	private final Time mediaTime;

	public MediaTimeSetEvent(Controller from, Time newMediaTime) {
		super(from);
		this.mediaTime = newMediaTime;
	}

	public Time getMediaTime() {
		return mediaTime;
	}

	public String toString() {
		return "MediaTimeSetEvent[mediaTime=" + mediaTime.getSeconds() + "s]";
	}
}
