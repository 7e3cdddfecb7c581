/* Stand-in for the Blu-ray player: the JMF type of the BD-J platform, backed by the playlist engine in this package. */
package javax.media;

public class StopEvent extends TransitionEvent {

	private final Time mediaTime;

	public StopEvent(Controller from, int previous, int current, int target, Time mediaTime) {
		super(from, previous, current, target);
		this.mediaTime = mediaTime;
	}

	public Time getMediaTime() {
		return mediaTime;
	}

	public String toString() {
		return super.toString() + "[mediaTime=" + mediaTime.getSeconds() + "s]";
	}
}
