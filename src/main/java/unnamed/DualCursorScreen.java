package unnamed;

/**
 * Implementation of the screen with dual cursor.
 */
public abstract class DualCursorScreen extends MultiItemScreen {

	public DualCursorScreen(BlurayApp owner) {
		super(owner);
	}

	/**
	 * Creates dual cursor animations.
	 */
	public void onSelected() {
		super.onSelected();
		// Both animations share this drawables array.
		Drawable[] drawables = {
			cursors[0],
			background,
			lists[0]
		};

		// Rebuilt on every onSelected, replacing the previous animations.
		focusCursor = new FocusCursor(this, drawables,
				MenuScreen3.fadeTime, 0, 100);

		selectCursor = new ProgressUpdater(this, drawables,
				BaseMenuScreen2.selectFadeTime, 0, 100);
	}

	/**
	 * Returns the focus cursor animation step.
	 * @return Step animation which represents the focus cursor.
	 */
	public StepAnimation getFocusCursor() {
		return focusCursor;
	}

	public StepAnimation focusCursor;
	public StepAnimation selectCursor;
}
