package unnamed;

/**
 * The audio-language node: row n plays audio stream nextIndex(n), and the current stream shows its
 * row through prevIndex.
 */
public abstract class Animator extends MenuButton {

	public Animator(BlurayApp app, MenuButton parent, SelectionModel model, int index) {
		super(app, parent, model, index);
	}

	public abstract int nextIndex(int index);

	public abstract int prevIndex(int index);

	public void onActivateValue(int row) {
		int stream = nextIndex(row);
		if (stream != -1) {
			controller.getState().selectIndex(stream);
			controller.getState().syncRegisters();
		}
	}

	/**
	 * A stream with no row gives row 0.
	 */
	public int computeHeight() {
		int row = prevIndex(controller.getAudioIndex());
		return row == -1 ? 0 : row;
	}
}
