package unnamed;

/**
 * The menu-language node: rows English, French and Spanish. Activating a row switches the menu
 * language, and the app rebuilds its menus in it; the current language is the focused row.
 */
public class TransitionEffect extends MenuButton {
	private static final Language[] LANGUAGES = {
		Language.ENGLISH, Language.CANADIAN_FRENCH, Language.LATIN_SPANISH
	};

	public TransitionEffect(BlurayApp app, MenuButton parent, SelectionModel model, int index) {
		super(app, parent, model, index);
	}

	public void onActivateValue(int row) {
		if (row >= 0 && row < LANGUAGES.length && !LANGUAGES[row].equals(controller.getKind())) {
			controller.applyKind(LANGUAGES[row]);
		}
	}

	public int computeHeight() {
		for (int i = 0; i < LANGUAGES.length; i++) {
			if (LANGUAGES[i].equals(controller.getKind())) {
				return i;
			}
		}
		return 0;
	}

	/**
	 * Left goes back to the setup menu, as in the other setup lists; right does nothing.
	 */
	public void moveLeft() {
		if (getParent() != null) {
			((BaseMenuScreen) screen).showBottomArrow();
			if (!controller.isInHistory((Object) this)) {
				controller.pushHistory(this);
			}
			controller.selectPrevious();
		}
	}

	public void moveRight() {
	}
}
