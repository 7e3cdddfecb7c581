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

	public WrappingSelector(BlurayApp controller, MenuButton parent, SelectionModel model, int index) {
		super(controller, parent, model, index);
		columns = 3;
		anchorIndex = 0;
		cursorIndex = 0;
		active = false;
	}

	/**
	 * Closes the selector without changing page. The cursor's page frame goes back to current.
	 */
	public void moveRight() {
		if (active) {
			MenuButton selectItem = ((AbstractPlaybackScreen) controller).getSelectItem();
			((MenuScreen)selectItem.getScreen()).setCurrentFrame(cursorIndex);
			((MenuScreen)selectItem.getScreen()).moveTo(getSelected());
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
			MenuButton selectItem = ((AbstractPlaybackScreen) controller).getSelectItem();
			((MenuScreen)selectItem.getScreen()).setNormalFrame(anchorIndex);
			((MenuScreen)selectItem.getScreen()).flashCurrentFrame(cursorIndex);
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
			MenuButton selectItem = ((AbstractPlaybackScreen) controller).getSelectItem();
			((MenuScreen)selectItem.getScreen()).prepareIndex(getSelected());
			((MenuScreen)selectItem.getScreen()).setCurrentFocusFrame(cursorIndex);
		} else {
			((MenuScreen) screen).showBottomArrow();

			if (getParent() != null) {
				if (!controller.isInHistory(this)) {
					controller.pushHistory(this);
				}

				controller.selectPrevious();
			}

			active = false;
		}
	}

	public void moveUp() {
		if (active) {
			MenuButton selectItem = ((AbstractPlaybackScreen) controller).getSelectItem();
			
			// Restore the frame of the page being left. The current page shows as current, any
			// other page as normal.
			if (cursorIndex == getScreen().getCurrent()) {
				((MenuScreen)selectItem.getScreen()).setCurrentFrame(cursorIndex);
			} else {
				((MenuScreen)selectItem.getScreen()).setNormalFrame(cursorIndex);
			}

			// Wraps from the first page to the last. The current page then shows current with focus
			// and any other page shows focus.
			if (--cursorIndex < 0) {
				cursorIndex = getScreen().getCellCount() - 1;
			}

			if (cursorIndex == getScreen().getCurrent()) {
				((MenuScreen)selectItem.getScreen()).setCurrentFocusFrame(cursorIndex);
			} else {
				((MenuScreen)selectItem.getScreen()).setFocusFrame(cursorIndex);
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
			MenuButton selectItem = ((AbstractPlaybackScreen) controller).getSelectItem();
			if (cursorIndex == getScreen().getCurrent()) {
				((MenuScreen)selectItem.getScreen()).setCurrentFrame(cursorIndex);
			} else {
				((MenuScreen)selectItem.getScreen()).setNormalFrame(cursorIndex);
			}
			cursorIndex++;
			// Wraps from the last page back to the first.
			if (cursorIndex > getScreen().getCellCount() - 1) {
				cursorIndex = 0;
			}
			if(cursorIndex == getScreen().getCurrent()) {
				((MenuScreen)selectItem.getScreen()).setCurrentFocusFrame(cursorIndex);
			} else {
				((MenuScreen)selectItem.getScreen()).setFocusFrame(cursorIndex);
			}
		} else {
			// From the last item, the selection wraps to 0 without adding a history entry.
			if (getSelected() < getIndex() - 1) {
				// last column of a page: the down arrow flashes as the selection moves on to the next page
				if (getSelected() % columns == columns - 1 && getScreen().getCurrent() != getScreen().getCellCount()-1) {
					((MenuScreen) screen).flashRightArrow();
				}
				int selectedIdx = getSelected();
				int nextSelected;
				if ( getSelected() < getIndex() - 1) {
					nextSelected = selectedIdx + 1;
				} else {
					nextSelected = 0;
				}
				if ( selectedIdx != nextSelected ) {
					controller.pushHistory(this);
					setSelected(nextSelected);
				}
			} else {
				setSelected(0);
			}
			// The anchor follows the current page after every move.
			anchorIndex = getScreen().getCurrent();
		}
	}
}
