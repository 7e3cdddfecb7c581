package unnamed;

/**
 * The play-item handler for the items the app creates through newSpecialButton.
 */
public class SpecialButton extends Button {
	public SpecialButton(BlurayApp app, PlayItem item) {
		super(app, item);
	}
}
