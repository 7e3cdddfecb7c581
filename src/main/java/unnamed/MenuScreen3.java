/*
 * Serves as the base for menu screens whose items are panels with per-item highlights, optional
 * left, right and bottom arrows, and sub-items that fade in and out through StepAnimation
 * overlays. The constructor calls the subclass's buildItems and buildOverlays. init then creates
 * the arrows when the subclass supplies images, and builds the fade animations last. selectIndex
 * and deselect either run fades, or, when the screen is not ready, set visibility and opacity
 * directly. The fades run through showItemOverlays and hideItemOverlays, which batch the
 * animations in the shared overlayGroup queue and run it to the end. extraItem, its overlay, the
 * queue and the highlight actions are static, so every screen shares them.
 */
package unnamed;

public abstract class MenuScreen3 extends SelectionModel
{

    public MenuScreen3()
    {

        // These hooks run inside the superclass constructor, before the subclass's own field
        // initializers, so they must not rely on those fields.
        buildItems();
        buildOverlays();

    }

    protected abstract void buildItems();
    protected abstract void buildOverlays();


    public void init()
    {
        super.init();
        // The left and right arrows are created only when there is more than one cell and both
        // image sets are supplied; each arrow is a ButtonRow of the first three images.
        if(getCellCount() > 1)
        {
            if(getLeftArrowImages() != null && getRightArrowImages() != null)
            {
                leftArrow = new ButtonRow(unnamed.NavigationController.overlayListener, new ImageRegion[] {
                    getLeftArrowImages()[0], getLeftArrowImages()[1], getLeftArrowImages()[2]
                }, getLeftArrowPosition()[0], getLeftArrowPosition()[1], 2);

                rightArrow = new ButtonRow(unnamed.NavigationController.overlayListener, new ImageRegion[] {
                    getRightArrowImages()[0], getRightArrowImages()[1], getRightArrowImages()[2]
               }, getRightArrowPosition()[0], getRightArrowPosition()[1], 2);
            }
        }
        // The bottom arrow needs a group that has a parent, so a root node's screen never gets
        // one.
        if(getGroup() != null && getGroup().getParent() != null && getBottomArrowImages() != null)
        {
            bottomArrow = new ButtonRow(unnamed.NavigationController.overlayListener, new ImageRegion[] {
                   getBottomArrowImages()[0], getBottomArrowImages()[1], getBottomArrowImages()[2]
               }, getBottomArrowPosition()[0], getBottomArrowPosition()[1], 2);
          }

          // createOverlays runs last because it wraps the arrows created above; an arrow that is
          // null gets no overlay.
          createOverlays();
    }


    public void selectIndex(int i)
    {
        // Screens of KeyHandlingState groups skip all highlight and overlay work.
        if(getGroup() instanceof KeyHandlingState)
        {
        	super.selectIndex(i);
            return;
        }

        // The item's highlight switches to frame 1 before the parts are shown.
        onFocusChanged(i);
        // When ready, the parts fade in. Otherwise they are shown at full opacity straight away.
        if(isReady())
            showItemOverlays(i);
        else {
	        if(subItems != null)
	        {
	            setAllVisible(subItems, true);
	            setAllOpacity(subItems, 100);
	        }
	        if(bottomArrow != null)
	        {
	            bottomArrow.setVisible(true);
	            bottomArrow.setOpacity(100);
	        }
	            	
	        if(isExtraItemVisible())
	        {
	            extraItem.setVisible(true);
	            extraItem.setOpacity(100);
	        }

	        // When chapters exist and are inactive, the selected title is told it is deselected
	        // and the chapters select this group; the casts require those concrete types.
	        if(getHost().getChapters() != null && !getHost().getChapters().isActive() )
	        {
	        	((MultiItemScreen)((TitleSelectState)getHost().getChapters()).getSelectedTitle()).onDeselected();
	            ((TitleSelectState)getHost().getChapters()).onSelect(getGroup());
	        }
	    }
        // Panels and the left and right arrows return to full opacity. pendingSelect is static, so
        // setting it affects every screen.
        restoreOpacity();
        pendingSelect = true;
        super.selectIndex(i);
    }

    public void showItemOverlays(int i)
    {
        // mapIndex gives the panel of item i; -1 falls back to panel 0.
        int page = mapIndex(i);
        if(page == -1)
            page = 0;
        overlayGroup.add(itemOverlays[page], 0);
        if(isExtraItemVisible() && extraItemOverlay != null)
            overlayGroup.add(extraItemOverlay, 0);
        if(subItemOverlay != null)
            overlayGroup.add(subItemOverlay, 0);
        if(bottomArrowOverlay != null)
            overlayGroup.add(bottomArrowOverlay, 0);
        // The left arrow shows only after panel 0 and the right arrow only before the last;
        // getCells().length is the panel count. With 3 panels, panel 0 shows only the right arrow.
        if(leftArrowOverlay != null && mapIndex(i) > 0)
            overlayGroup.add(leftArrowOverlay, 0);
        if(rightArrowOverlay != null && mapIndex(i) < getCells().length - 1)
            overlayGroup.add(rightArrowOverlay, 0);
        // Adds the chapters' focus cursor only when the chapters exist and are inactive, and the
        // group is neither a ModeSelector nor an AnimationTrack. One more condition must hold: the
        // group is a ChapterPlayState, the state is locked, or the renderer is active with an
        // active button.
        if(getHost().getChapters() != null && !getHost().getChapters().isActive() && !(getGroup() instanceof ModeSelector) && !(getGroup() instanceof AnimationTrack) && (((getGroup() instanceof ChapterPlayState) || getHost().isStateLocked() || RendererHolder.getRenderer().isActive() && getHost().getActiveButton() != null)))
        {
            ((TitleSelectState)getHost().getChapters()).onSelect(getGroup());
            overlayGroup.add(((DualCursorScreen)((TitleSelectState)getHost().getChapters()).getSelectedTitle()).getFocusCursor(), 0);
        }

        // Every queued animation is set reversed here and not reversed in hideItemOverlays, so the
        // same StepAnimation objects serve both showing and hiding.
        for(int j = 0; j < overlayGroup.getEntries().size(); j++)
            ((StepAnimation)((Item)overlayGroup.getEntries().get(j)).target).setReversed(true);

        unnamed.NavigationController.overlayListener.runToEnd(overlayGroup);
        // The queue is cleared after running so that the shared queue starts empty on the next
        // call.
        overlayGroup.clear();
    }

    protected ImageRegion[] getLeftArrowImages()
    {
        return null;
    }

    protected ImageRegion[] getBottomArrowImages()
    {
        return null;
    }

    protected ImageRegion[] getRightArrowImages()
    {
        return null;
    }


    protected void createOverlays()
    {
        // One fade per panel, over fadeTime, between 0 and 100; items must already be built by
        // buildItems when init runs.
        itemOverlays = new StepAnimation[items.length];
        for(int i = 0; i < items.length; i++)
        {
            itemOverlays[i] = new StepAnimation(items[i], fadeTime, 0, 100);
        }
        if(subItems != null)
            subItemOverlay = new StepAnimation(subItems, fadeTime, 0, 100);
        if(leftArrow != null)
            leftArrowOverlay = new StepAnimation(leftArrow, fadeTime, 0, 100);
        if(rightArrow != null)
            rightArrowOverlay = new StepAnimation(rightArrow, fadeTime, 0, 100);
        if(bottomArrow != null)
            bottomArrowOverlay = new StepAnimation(bottomArrow, fadeTime, 0, 100);
        // extraItemOverlay is static, so it is created only once, by the first screen that finds
        // an extraItem.
        if(extraItemOverlay == null && extraItem != null)
            extraItemOverlay = new StepAnimation(extraItem, fadeTime, 0, 100);
    }

    protected void createItems(int count)
    {
        ItemGroup newItems[] = new ItemGroup[count];
        for(int j = 0; j < count; j++)
            newItems[j] = new ItemGroup(unnamed.NavigationController.overlayListener, 0);

        items = newItems;
    }

    protected void onSelect(int i)
    {
        // onSelect shows frame 0 and onFocusChanged shows frame 1. itemHighlights must already
        // hold an entry for i.
        itemHighlights[i].setFrame(0);
    }

    protected void onFocusChanged(int i)
    {
        itemHighlights[i].setFrame(1);
    }

    protected void onActivate(int i)
    {
        showActive(itemHighlights[i]);
    }

    public void flashActive(ButtonRow button)
    {
        // The action is static and shared, so each call retargets it before running it.
        flashActiveAction.setTarget(button);
        unnamed.NavigationController.overlayListener.runToEnd(flashActiveAction);
    }

    public void showActive(ButtonRow button)
    {
        showActiveAction.setTarget(button);
        unnamed.NavigationController.overlayListener.runToEnd(showActiveAction);
    }

    public Drawable[] getButtons()
    {
    	return itemHighlights;
    }

    public ScrollPanel[] getCells()
    {
        return items;
    }

    public static void setAllVisible(Drawable drawables[], boolean visible)
    {
        for(int i = 0; i < drawables.length; i++)
            drawables[i].setVisible(visible);
    }

    public static void setAllOpacity(Drawable drawables[], int opacity)
    {
        for(int j = 0; j < drawables.length; j++)
            drawables[j].setOpacity(opacity);
    }

    public void restoreOpacity()
    {
        setAllOpacity(items, 100);
        if(leftArrow != null)
            leftArrow.setOpacity(100);
        if(rightArrow != null)
            rightArrow.setOpacity(100);
    }

    public void showBottomArrow()
    {
        if(bottomArrow != null)
            flashActive(bottomArrow);
    }

    protected int[] getLeftArrowPosition()
    {
        // Default arrow positions, used when a subclass does not override them.
        return (new int[] {
            497, 929
        });
    }

    protected int[] getRightArrowPosition()
    {
        return (new int[] {
            1704, 929
        });
    }

    protected int[] getBottomArrowPosition()
    {
        return (new int[] {
            153, 929
        });
    }


    /**
     * Hides both arrows, then shows the right one unless current is the last cell and the left one
     * unless current is the first. With 3 cells and current 0, only the right arrow shows.
     */
    public void updateArrowVisibility()
    {
        if(leftArrow != null)
            leftArrow.setVisible(false);
        if(rightArrow != null)
            rightArrow.setVisible(false);
                if(current < getCells().length - 1 && rightArrow != null)
                    rightArrow.setVisible(true);
                if(current > 0 && leftArrow != null)
                    leftArrow.setVisible(true);
    }


    public void deselect(int i)
    {
        // For KeyHandlingState groups, or when the active element is a ModeSelector, nothing
        // happens, not even super.deselect. The active element is cast to MenuButton before
        // the test.
        if(!(getGroup() instanceof KeyHandlingState) && !(((MenuButton)getHost().getActiveElement()) instanceof ModeSelector)) {
            // Fades when ready; otherwise hides the parts at once. super.deselect runs in both
            // cases.
            if(isReady())
                hideItemOverlays(i);
            else {
                if(extraItem != null)
                    extraItem.setVisible(false);
                if(leftArrow != null)
                    leftArrow.setVisible(false);
                if(rightArrow != null)
                    rightArrow.setVisible(false);
                if(bottomArrow != null)
                    bottomArrow.setVisible(false);
                if(subItems != null)
                    setAllVisible(subItems, false);
            }
            super.deselect(i);
            return;
        }
    }

    public void hideItemOverlays(int i)
    {
        int page = mapIndex(i);
        if(page == -1) {
            page = 0;
        }
        overlayGroup.add(itemOverlays[page], 0);
        if(subItemOverlay != null)
            overlayGroup.add(subItemOverlay, 0);
        if(bottomArrowOverlay != null)
            overlayGroup.add(bottomArrowOverlay, 0);
        // An arrow overlay exists only if its arrow does, so isVisible is only reached on an
        // existing arrow. Arrows that are hidden are not faded out.
        if(leftArrowOverlay != null && leftArrow.isVisible())
            overlayGroup.add(leftArrowOverlay, 0);
        if(rightArrowOverlay != null && rightArrow.isVisible())
            overlayGroup.add(rightArrowOverlay, 0);
        for(int j = 0; j < overlayGroup.getEntries().size(); j++)
            ((StepAnimation)((Item)overlayGroup.getEntries().get(j)).target).setReversed(false);
        unnamed.NavigationController.overlayListener.runToEnd(overlayGroup);
        overlayGroup.clear();
    }

    protected boolean isExtraItemVisible(){
        // True only for an existing extraItem that is currently hidden, while the state is locked
        // or the menu is open, and while the active element is not a ModeSelector.
        return(extraItem != null && !extraItem.isVisible() && (getHost().isStateLocked() || getHost().isMenuOpen()) && !(((MenuButton)getHost().getActiveElement()) instanceof ModeSelector));
    }

    protected ButtonRow background;
    protected ButtonRow header;
    protected ButtonRow leftArrow;
    protected ButtonRow rightArrow;
    protected ButtonRow bottomArrow;
    protected ScrollPanel[] items;
    protected ButtonRow[] itemHighlights;
    protected SpriteItem[] subItems;
    protected int[][] headerPositions;
    protected int[][] buttonPositions;
    protected int[][] lockedHeaderPositions;
    protected int[][] lockedButtonPositions;
    protected ButtonRow defaultFirstButton;
    protected ButtonRow lockedFirstButton;
    protected static SpriteItem backgroundSprite;
    protected static SpriteItem extraItem;
    protected int[][] xPositions;
    protected int[][] yPositions;
    protected int[][] widths;
    protected int[][] heights;
    protected StepAnimation subItemOverlay;
    protected StepAnimation leftArrowOverlay;
    protected StepAnimation rightArrowOverlay;
    protected StepAnimation bottomArrowOverlay;
    protected StepAnimation itemOverlays[];
    protected static StepAnimation extraItemOverlay;
    /**
     * Shared by showItemOverlays and hideItemOverlays across all screens.
     */
    public static ActionQueue overlayGroup = new ActionQueue(unnamed.NavigationController.overlayListener);
    protected static ValueAction flashActiveAction = new ValueAction(5, 2, 1);
    protected static ValueAction showActiveAction = new ValueAction(3, 2, 2);
    public static boolean pendingSelect = false;
    /**
     * Passed to each StepAnimation when it is created, so a later change does not affect overlays
     * already built.
     */
    public static int fadeTime = 10;

}
