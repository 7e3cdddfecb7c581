/*
 * Action button whose runNext first reacts to its play item's kind byte and then runs the base
 * step. Kinds 0x04 and 0x17 open the owner's menu, and kind 0x16 adds a FlagResetAction. The
 * static helpers return the owner of a given button.
 */
package unnamed;

public class OverlayHost extends ActionButton {
	public OverlayHost(BaseScreen controller, PlayItem item) {
		super(controller, item);
	}

	public void runNext() {
		byte category = getPlayItem().getKind();
		
		if (category == 0x04 || category == 0x17) {
			// Kind 0x04 opens the menu only when it is closed, while 0x17 always calls openMenu,
			// even with the menu open. For these kinds the owner must be a BlurayApp, or the cast
			// fails.
			if (!((BlurayApp) getOwner()).isMenuOpen() || (((BlurayApp) getOwner()).isMenuOpen() && category == 0x17)) {
				((BlurayApp) getOwner()).openMenu();
			}
		}

		if (category == 0x16) {
			// The action is added before super.runNext is called.
			addAction(new FlagResetAction(this));
		}

		super.runNext();
	}

	static BaseScreen owner(OverlayHost overlayButton) {
		return overlayButton.getOwner();
	}

	static BaseScreen ownerB(OverlayHost overlayButton) {
		return overlayButton.getOwner();
	}

	static BaseScreen ownerC(OverlayHost overlayButton) {
		return overlayButton.getOwner();
	}

	static BaseScreen ownerD(OverlayHost overlayButton) {
		return overlayButton.getOwner();
	}
}
