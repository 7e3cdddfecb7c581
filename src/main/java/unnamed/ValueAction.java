/*
 * Timed counter that shows its target ButtonRow at frame startValue when it starts and switches it
 * to frame endValue when it finishes. step does nothing, so no frames appear in between:
 * ValueAction(t, 0, 2) shows frame 0, then frame 2 after t. setTarget must be called before start
 * because onStart uses target.
 */
package unnamed;

public class ValueAction extends TimedCounter {
	private ButtonRow target;
	private int startValue;
	private int endValue;

	public ValueAction(int time, int startValue, int endValue) {
		super(NavigationController.overlayListener, time);

		this.startValue = startValue;
		this.endValue = endValue;
	}

	public void setTarget(ButtonRow target) {
		this.target = target;
	}

	@Override
	public void step(int progress) {
	}

	@Override
	public void onFinished() {
		target.setFrame(endValue);
	}

	@Override
	public void onStart() {
		target.setVisible(true);
		target.setFrame(startValue);
	}

}
