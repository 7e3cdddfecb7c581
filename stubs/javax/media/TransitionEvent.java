/* Stand-in for the Blu-ray player: the JMF type of the BD-J platform, backed by the playlist engine in this package. */
package javax.media;

public class TransitionEvent extends ControllerEvent {

	private final int previous;
	private final int current;
	private final int target;

	public TransitionEvent(Controller from, int previous, int current, int target) {
		super(from);
		this.previous = previous;
		this.current = current;
		this.target = target;
	}

	public int getPreviousState() {
		return previous;
	}

	public int getCurrentState() {
		return current;
	}

	public int getTargetState() {
		return target;
	}

	public String toString() {
		return getClass().getName() + "[previous=" + previous + ",current=" + current + ",target=" + target + "]";
	}
}
