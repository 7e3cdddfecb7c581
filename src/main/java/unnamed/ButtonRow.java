/*
 * Adapts AnimatedHighlight so that a caller can give one point, or per-frame points, and always
 * gets the value 100 for each frame.
 */
package unnamed;

public class ButtonRow extends AnimatedHighlight {
	public ButtonRow(ComponentContainer owner, ImageRegion[] frames, int x, int y, int zOrder) {
		// Builds x and y arrays sized to frames.length, so a three-frame row gets arrays of three
		// entries derived from the single point.
		this(owner, frames, AnimatedHighlight.fillArray(x, frames.length)
				, AnimatedHighlight.fillArray(y, frames.length), zOrder);
	}
	public ButtonRow(ComponentContainer owner, ImageRegion[] frames, int[] xPositions
			, int[] yPositions, int zOrder) {
		super(owner, frames, xPositions, yPositions
				, AnimatedHighlight.fillArray(100, frames.length), zOrder);
	}
}
