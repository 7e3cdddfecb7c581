/* Stand-in for the Blu-ray player: the JMF type of the BD-J platform, backed by the playlist engine in this package. */
package javax.media;

public class RealizeCompleteEvent extends TransitionEvent {

	public RealizeCompleteEvent(Controller from, int previous, int current, int target) {
		super(from, previous, current, target);
	}
}
