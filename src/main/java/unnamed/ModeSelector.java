package unnamed;

public class ModeSelector extends MenuButton {

	public ModeSelector(BlurayApp controller, MenuButton parent, SelectionModel primary, SelectionModel secondary, int index) {
		super(controller, parent, primary, index);
		this.primary = primary;
		this.secondary = secondary;
	}

	/**
	 * The selector is shown over the given element, which becomes its parent.
	 */
	public void attach(NavigableItem item) {
		setParent(item);
	}

	/**
	 * The language of the item that played last picks the screen: German gets the secondary one,
	 * as in onActivateValue.
	 */
	public void selectForLanguage(Language language) {
		selectPrimary(!Language.GERMAN.equals(language));
	}

	/**
	 * Left and right reuse the vertical moves.
	 */
	public void moveLeft() {
		super.moveUp();
	}

	public void moveRight() {
		super.moveDown();
	}

	public void onEnter() {
		super.onEnter();
		selectPrimary(true);
	}

	public int computeHeight() {
		return 0;
	}

	public void onActivateValue(int choice) {
		
		// Choice 1 resets history and status. During setup it also zeroes the playback state, so
		// the title played below is index 0.
		if( choice == 1 ) {
			controller.getUserData().reset();
			Registers.clearStatus();
			if( controller.isSetupActive() ) {
				Registers.disable632();
				RendererHolder.getRenderer().setIndex(0);
				RendererHolder.getRenderer().setPosition(0);
			}
		}
		if( controller.isSetupActive() ) {
			// GPR 633 is cleared only for choice 1 with German; every other case sets it.
			if( choice == 1 && controller.getKind() == Language.GERMAN ) {
				Registers.setFlag633(false);
			} else {
				Registers.enable633();
			}
			controller.playTitle( RendererHolder.getRenderer().getIndex() );
		} else {
			controller.exitSetup();
		}
	}

	public void selectPrimary(boolean usePrimary) {
		if (usePrimary)
			screen = primary;
		else
			screen = secondary;
	}

	private SelectionModel primary;
	private SelectionModel secondary;
}
