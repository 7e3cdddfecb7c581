/* Stand-in for the Blu-ray player: the JMF type of the BD-J platform, backed by the playlist engine in this package. */
package javax.media;

public class StartEvent extends TransitionEvent {

	private final Time mediaTime;
	private final Time timeBaseTime;

	public StartEvent(Controller from, int previous, int current, int target, Time mediaTime, Time timeBaseTime) {
		super(from, previous, current, target);
		this.mediaTime = mediaTime;
		this.timeBaseTime = timeBaseTime;
	}

	public Time getMediaTime() {
		return mediaTime;
	}

	public Time getTimeBaseTime() {
		return timeBaseTime;
	}

	public String toString() {
		return super.toString() + "[mediaTime=" + mediaTime.getSeconds() + "s]";
	}
}
