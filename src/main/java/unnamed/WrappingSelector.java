package unnamed;

/**
 * Chapter list shown in pages of `columns` items, with a page selector opened by moveLeft. While
 * the selector is active, up and down move a page cursor instead of the selection. anchorIndex is
 * the page the selector returns to.
 */
public class WrappingSelector extends ChapterPlayState {
	protected int columns;
	private int anchorIndex;
	private int cursorIndex;
	// true while the page selector is open
	private boolean active;

	public WrappingSelector(BlurayApp controller, MenuButton screen, SelectionModel model, int flag) {
		super(controller, screen, model, flag);
		columns = 3;
		anchorIndex = 0;
		cursorIndex = 0;
		active = false;
	}

	/**
	 * Closes the selector without changing page. The cursor's page frame goes back to pressed.
	 */
	public void moveRight() {
		if (active) {
			MenuButton seg = ((AbstractPlaybackScreen) controller).getSelectItem();
			((MenuScreen)seg.getScreen()).setPressedFrame(cursorIndex);
			((MenuScreen)seg.getScreen()).moveTo(getSelected());
			active = false;
		}
	}

	public void onEnter() {
		active = false;
		screen.moveTo(getSelected());
	}

	public void refreshAll() {
		selectedFlag = false;
		super.refreshAll();
	}

	public void onIndexChanged(int index) {
		selectedFlag = true;
		onChanged();
		setSelectedIfChanged(index);
		screen.moveTo(index);
		// After a focus change, both page indices follow the screen's current page.
		cursorIndex = getScreen().getCurrent();
		anchorIndex = cursorIndex;
	}

	/**
	 * While the selector is open, this commits the cursor's page and selects its first item. Page
	 * 2 with 3 columns selects item 6.
	 */
	public void activate() {
		if (active) {
			MenuButton seg = ((AbstractPlaybackScreen) controller).getSelectItem();
			((MenuScreen)seg.getScreen()).setNormalFrame(anchorIndex);
			((MenuScreen)seg.getScreen()).showPopup(cursorIndex);
			setSelected(cursorIndex * columns);
			active = false;
			anchorIndex = cursorIndex;
		} else {
			super.activate();
		}
	}

	public void moveLeft() {
		// The first press opens the selector on the current page. A second press hides it and goes
		// back to the previous screen, adding this state to history only once.
		if (!active) {
			active = true;
			cursorIndex = getScreen().getCurrent();
			MenuButton seg = ((AbstractPlaybackScreen) controller).getSelectItem();
			((MenuScreen)seg.getScreen()).prepareIndex(getSelected());
			((MenuScreen)seg.getScreen()).setDisabledFrame(cursorIndex);
		} else {
			((MenuScreen) screen).showBottomArrow();

			if (getParent() != null) {
				if (!controller.isInHistory((Object) this)) {
					controller.pushHistory(this);
				}

				((BaseScreen) controller).selectPrevious();
			}

			active = false;
		}
	}

	public void moveUp() {
		if (active) {
			MenuButton seg = ((AbstractPlaybackScreen) controller).getSelectItem();
			
			// Restore the frame of the page being left. The current page shows as pressed, any
			// other page as normal.
			if (cursorIndex == getScreen().getCurrent()) {
				((MenuScreen)seg.getScreen()).setPressedFrame(cursorIndex);
			} else {
				((MenuScreen)seg.getScreen()).setNormalFrame(cursorIndex);
			}

			// Wraps from the first page to the last. The current page then shows disabled and any
			// other page shows focus.
			if (--cursorIndex < 0) {
				cursorIndex = getScreen().getCellCount() - 1;
			}

			if (cursorIndex == getScreen().getCurrent()) {
				((MenuScreen)seg.getScreen()).setDisabledFrame(cursorIndex);
			} else {
				((MenuScreen)seg.getScreen()).setFocusFrame(cursorIndex);
			}
			return;
		}

		// Moving up from the first column of a page flashes the up arrow; the selection then moves
		// onto the previous page.
		if (getSelected() % columns == 0 && getScreen().getCurrent() > 0) {
			((MenuScreen) screen).flashLeftArrow();
		}

		int selectedIdx = getSelected();
		int nextSelected;
		
		// From item 0 the selection wraps to getIndex() - 1. History is recorded only when the
		// selection actually changes.
		if (selectedIdx == 0) {
			nextSelected = getIndex() - 1;
		} else {
			nextSelected = selectedIdx - 1;
		}

		if (selectedIdx != nextSelected) {
			controller.pushHistory(this);
			setSelected(nextSelected);
		}
		anchorIndex = getScreen().getCurrent();
	}

	public void moveDown() {
		if (active) {
			MenuButton seg = ((AbstractPlaybackScreen) controller).getSelectItem();
			if (cursorIndex == getScreen().getCurrent()) {
				((MenuScreen)seg.getScreen()).setPressedFrame(cursorIndex);
			} else {
				((MenuScreen)seg.getScreen()).setNormalFrame(cursorIndex);
			}
			cursorIndex++;
			// Wraps from the last page back to the first.
			if (cursorIndex > getScreen().getCellCount() - 1) {
				cursorIndex = 0;
			}
			if(cursorIndex == getScreen().getCurrent()) {
				((MenuScreen)seg.getScreen()).setDisabledFrame(cursorIndex);
			} else {
				((MenuScreen)seg.getScreen()).setFocusFrame(cursorIndex);
			}
		} else {
			// From the last item, the selection wraps to 0 without adding a history entry.
			if (getSelected() < getIndex() - 1) {
				// last column of a page: the down arrow flashes as the selection moves on to the next page
				if (getSelected() % columns == columns - 1 && getScreen().getCurrent() != getScreen().getCellCount()-1) {
					((MenuScreen) screen).flashRightArrow();
				}
				int selectedIdxA = getSelected();
				int selectedIdxB;
				if ( getSelected() < getIndex() - 1) {
					selectedIdxB = selectedIdxA + 1;
				} else {
					selectedIdxB = 0;
				}
				if ( selectedIdxA != selectedIdxB ) {
					controller.pushHistory(this);
					setSelected(selectedIdxB);
				}
			} else {
				setSelected(0);
			}
			// The anchor follows the current page after every move.
			anchorIndex = getScreen().getCurrent();
		}
	}
}
