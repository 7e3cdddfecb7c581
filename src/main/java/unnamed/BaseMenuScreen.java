/*
 * Base menu screen that, as the highlight moves, either plays fade overlays for the item, arrows
 * and sub items or, when isReady() is false, sets them straight to their final visibility.
 * selectIndex and deselect are the entry points, and both hand KeyHandlingState groups back to
 * MenuScreen3 or ignore them. showItemOverlays and hideItemOverlays share one pattern: gather
 * StepAnimations into the inherited overlayGroup, set every entry's direction, run the group to
 * its end through NavigationController.overlayListener, then clear the group. Subclasses can
 * override the getters that supply arrow frames and positions.
 */
package unnamed;

/**
 * Base for menu screens that shows or hides per-item overlays, arrows and sub items as the
 * highlight moves.
 */
public abstract class BaseMenuScreen extends MenuScreen3 {
	protected ButtonRow primaryButton;
	protected ButtonRow secondaryButton;

	/**
	 * Created in createOverlays and added to overlayGroup by showItemOverlays and
	 * hideItemOverlays.
	 */
	protected StepAnimation subItemsFade;
	
	protected ColoredRect backdrop;
	protected StepAnimation backdropFade;

	
	public BaseMenuScreen() {
		super();
	}
	
	@Override
	public void createOverlays() {
		super.createOverlays();
		
		// Runs after super.createOverlays() so it wraps the subItems array present at that point,
		// fading between 0 and 100 over MenuScreen3.fadeTime.
		subItemsFade = new StepAnimation(subItems, MenuScreen3.fadeTime, 0, 100);
	}

	protected void onActivate(int index) {
		flashActive(itemHighlights[index]);

	}
	
	/**
	 * Flashes the arrow and puts it back on frame 0; the right and bottom arrow methods below do
	 * the same to their own arrow.
	 */
	public void flashLeftArrow() {
		if (leftArrow != null) {
			flashActive(leftArrow);
			leftArrow.setFrame(0);
		}
	}
	
	public void flashRightArrow() {
		if (rightArrow != null) {
			flashActive(rightArrow);
			rightArrow.setFrame(0);
		}		
	}

	public void showBottomArrow() {
		if (bottomArrow != null) {
			flashActive(bottomArrow);
			bottomArrow.setFrame(0);
		}
	}

	/**
	 * Each arrow has three frames, and frames 0 and 1 share the normal image, so only frame 2
	 * looks different.
	 */
	protected ImageRegion[] getBottomArrowImages() {
		return new ImageRegion[] {
				ImageCatalog.arrowLeftNormal,
				ImageCatalog.arrowLeftNormal,
				ImageCatalog.arrowLeftActive };
	}
	
	protected ImageRegion[] getLeftArrowImages() {
		return new ImageRegion[] {
				ImageCatalog.arrowUpNormal,
				ImageCatalog.arrowUpNormal,
				ImageCatalog.arrowUpActive };
	}

	protected ImageRegion[] getRightArrowImages() {
		return new ImageRegion[] {
				ImageCatalog.arrowDownNormal,
				ImageCatalog.arrowDownNormal,
				ImageCatalog.arrowDownActive };
	}
	
	/**
	 * Positions are {x, y}. The left and right arrows share x 1553 and differ only in y, 187
	 * against 972, so they form one column.
	 */
	protected int[] getBottomArrowPosition() {
		return new int[] {1388, 112};
	}

	protected int[] getLeftArrowPosition() {
		return new int[] {1553, 187};
	}
	
	protected int[] getRightArrowPosition() {
		return new int[] {1553, 972};
	}

	@Override
	public void selectIndex(int index) {

		// Key-handling groups skip all of the overlay logic below and use the base class
		// behaviour.
		if (getGroup() instanceof KeyHandlingState) {
			super.selectIndex(index);
			return;
		}
		onFocusChanged(index);

		// A ready screen animates the overlays in; otherwise sub items, the bottom arrow and the
		// extra item are shown at full opacity at once.
		if (isReady()) {
			showItemOverlays(index);
		}
		else {
			if (subItems != null) {
				setAllVisible(subItems, true);
				setAllOpacity(subItems, 100);
			}
			
			if (bottomArrow != null) {
				// the main menu and the stop prompt leave the bottom arrow hidden
				if (getGroup() instanceof MainMenuState || getGroup() instanceof StopPrompt) {
				}
				else {
					bottomArrow.setVisible(true);
					bottomArrow.setOpacity(100);
				}
			}

			if (isExtraItemVisible()) {
				extraItem.setVisible(true);
				extraItem.setOpacity(100);
			}			
		}

		// Runs after both branches, so the opacity is reset whichever path was taken.
		restoreOpacity();
		
		// TimeoutScreen groups never set pendingSelect.
		if (!(getGroup() instanceof TimeoutScreen)) {
			pendingSelect = true;
		}
		// isGroupActive() is checked first, so the cast is skipped when there is no element.
		// Arrows are enabled only while the element is state locked.
		boolean isStateLocked = isGroupActive() && getHost().isStateLocked();
		if (isGroupActive()) {
			onPrimaryToggle(isStateLocked);
			onSecondaryToggle(isStateLocked);
		}
		// indexMap turns the shown index into the current value, so index must lie within
		// indexMap.
		setCurrent(indexMap[index]);
	}

	public void showItemOverlays(int index) {
		int mappedIndex = mapIndex(index);
		// An unmapped index (mapIndex gives -1) falls back to overlay 0.
		int subIndex = mappedIndex == -1? 0 : mappedIndex;

		
		overlayGroup.add(itemOverlays[subIndex], 0);
		
		if (isExtraItemVisible() && extraItemOverlay != null) {
				overlayGroup.add(extraItemOverlay, 0);
			}
		
		if (subItemsFade != null) {
			if (getGroup() instanceof MainMenuState) {
				// on the main menu only while the first sub item is hidden
				if (!subItems[0].isVisible()) {
					overlayGroup.add(subItemsFade, 0);
				} else {
				}
			}
			else {
				overlayGroup.add(subItemsFade, 0);
			}
		}
		
		if (bottomArrowOverlay != null) {
			if (getGroup() instanceof MainMenuState || getGroup() instanceof StopPrompt) {
			}
			else {
				overlayGroup.add(bottomArrowOverlay, 0);
			}
		}
		
		// Arrow overlays depend on the mapped position. With three cells, position 0 adds only the
		// right arrow, position 2 only the left, and position 1 both; -1 adds only the right
		// arrow.
		if (leftArrowOverlay != null && mapIndex(index) > 0) {
			overlayGroup.add(leftArrowOverlay, 0);
		}			

		if (rightArrowOverlay != null && mapIndex(index) < getCells().length - 1) {
			overlayGroup.add(rightArrowOverlay, 0);
		}			
		
		// Every entry's target is cast to StepAnimation, so overlayGroup may hold nothing else;
		// showing sets each entry reversed and hiding sets each one forward.
		for (int i = 0; i < overlayGroup.getEntries().size(); i++) {
			StepAnimation animation = ((StepAnimation) ((Item)overlayGroup.getEntries().get(i)).target);
			
			animation.setReversed(true);
		}
		NavigationController.overlayListener.runToEnd(overlayGroup);
		// Clearing after the run leaves overlayGroup empty for the next show or hide.
		overlayGroup.clear();
	}
	
	/**
	 * Mirrors showItemOverlays, except that arrows are chosen by whether they are visible now
	 * rather than by index, and on the main menu the sub item fade is never added.
	 */
	public void hideItemOverlays(int index) {
		int mappedIndex = mapIndex(index);
		int subIndex = mappedIndex == -1? 0 : mappedIndex;

		overlayGroup.add(itemOverlays[subIndex], 0);
		
		if (subItemsFade != null) {
			if (getGroup() instanceof MainMenuState) {
			}
			else {
				overlayGroup.add(subItemsFade, 0);
			}
		}

		if (bottomArrowOverlay != null) {
			if (getGroup() instanceof MainMenuState || getGroup() instanceof StopPrompt) {
			}
			else {
				overlayGroup.add(bottomArrowOverlay, 0);
			}
		}
		// leftArrow is dereferenced whenever leftArrowOverlay exists, so both must be set
		// together; the same holds for the right arrow below.
		if (leftArrowOverlay != null && leftArrow.isVisible()) {
			overlayGroup.add(leftArrowOverlay, 0);
		}			

		if (rightArrowOverlay != null && rightArrow.isVisible()) {
			overlayGroup.add(rightArrowOverlay, 0);
		}			

		for (int i = 0; i < overlayGroup.getEntries().size(); i++) {
			StepAnimation animation = ((StepAnimation) ((Item)overlayGroup.getEntries().get(i)).target);
			
			animation.setReversed(false);
		}
		
		NavigationController.overlayListener.runToEnd(overlayGroup);
		overlayGroup.clear();
	}

	@Override
	public void deselect(int index) {
		// Unlike selectIndex, a key-handling group returns here without calling the base class.
		if (getGroup() instanceof KeyHandlingState) {
			
			return;
		}
		// The host's active element is cast to MenuButton; while it is a StopPrompt, deselection
		// leaves everything as it is.
		if (((MenuButton) getHost().getActiveElement()) instanceof StopPrompt) {			
			return;
		}
		
		if (isReady()) {
			hideItemOverlays(index);
		}
		else {			
			if (extraItem != null) {
				extraItem.setVisible(false);
			}
			if (leftArrow != null) {
				leftArrow.setVisible(false);
			}
			if (rightArrow != null) {
				rightArrow.setVisible(false);
			}
			if (bottomArrow != null) {
				bottomArrow.setVisible(false);
			}
			if (subItems != null) {
				setAllVisible(subItems, false);
			}
			if (getHost().isStateLocked() && !getHost().hasActiveElement()) {				
			}
		}
		// prepareIndex and unhighlight run before current becomes -1, which marks that nothing is
		// highlighted.
		prepareIndex(index);
		
		// Must run before current is reset, since it clears the old index.
		unhighlight(current);
		if (nextButton != null) {
			nextButton.setVisible(false);
		}
		if (prevButton != null) {
			prevButton.setVisible(false);
		}
		current = -1;
		onDeselected();

        // Only the secondary toggle is switched off on deselect; the primary one is left as it is.
        if (isGroupActive()) {
            onSecondaryToggle(false);
        }
	}

	/**
	 * True only when the extra item exists, is hidden now, the host is state locked and the active
	 * element is not a StopPrompt, so it reports whether the item should be revealed.
	 */
	protected boolean isExtraItemVisible() {
		return extraItem != null && !extraItem.isVisible() && getHost().isStateLocked() && !(((MenuButton) getHost().getActiveElement()) instanceof StopPrompt);
	}

}
