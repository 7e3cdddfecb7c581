package unnamed;

/**
 * A plain play-item handler for the items the app creates through newGlButton.
 */
public class GlButton extends Button {
	public GlButton(BlurayApp app, PlayItem item) {
		super(app, item);
	}
}
