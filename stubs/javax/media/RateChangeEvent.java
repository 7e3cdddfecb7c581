/* Stand-in for the Blu-ray player: the JMF type of the BD-J platform, backed by the playlist engine in this package. */
package javax.media;

public class RateChangeEvent extends ControllerEvent {

	private final float rate;

	public RateChangeEvent(Controller from, float newRate) {
		super(from);
		this.rate = newRate;
	}

	public float getRate() {
		return rate;
	}

	public String toString() {
		return "RateChangeEvent[rate=" + rate + "]";
	}
}
