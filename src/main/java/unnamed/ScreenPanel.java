package unnamed;

import java.awt.Color;

public abstract class ScreenPanel extends BaseMenuScreen
{
    /**
     * Step count for the intro fades in showItemOverlays.
     */
    public static int introFadeSteps;
    /**
     * Shared by every instance; the static block leaves it null, and each use below checks for
     * null first.
     */
    protected static SpriteItem sharedBar;
    /**
     * Built in createOverlays only when sharedBar exists; queued in showItemOverlays only while
     * the host is unlocked.
     */
    protected StepAnimation sharedBarFade;
    /**
     * When primary is set, applyLayout swaps whole arrays: primary for the locked layout,
     * secondary for the default one.
     */
    public ButtonRow[] primary;
    public ButtonRow[] secondary;
    /**
     * Shown in slot 0 instead of primaryButton when applyFocusState receives exactly 0.
     */
    protected ButtonRow resumeButton;
    private ValueAction highlight;
    
    public ScreenPanel() {
        // One highlight action, retargeted by onActivate for each button.
        this.highlight = new ValueAction(5, 2, 0);
        // itemHighlights must already hold at least one element, since itemHighlights[0] is read below. When
        // primary is set, itemHighlights becomes the longer of primary and secondary, or of primary and
        // itemHighlights when secondary is null.
        if (this.primary != null) {
            if (this.secondary != null) {
                this.itemHighlights = ((this.primary.length > this.secondary.length) ? this.primary : this.secondary);
            }
            else {
                this.itemHighlights = ((this.primary.length > this.itemHighlights.length) ? this.primary : this.itemHighlights);
            }
            // primary must hold at least one row here.
            this.primaryButton = this.primary[0];
        }
        // Remembered so that applyLayout(false) can put the original first button back after a
        // locked layout replaced it.
        this.defaultFirstButton = this.itemHighlights[0];
        // Created once and shared through MenuScreen3, so later instances reuse the same item.
        if (MenuScreen3.extraItem == null) {
            MenuScreen3.extraItem = new SpriteItem(NavigationController.overlayListener, ImageCatalog.globalsPanel, 1310, 42, -1);
        }
    }
    
    public void applyFocusState(final float n) {
        // Frame 1 when the group's selection is 0, frame 0 for any other selection.
        final int frame = (this.getGroup().getSelected() == 0) ? 1 : 0;
        // A value of exactly 0 puts resumeButton in the first slot and hides primaryButton. Any
        // other value restores primaryButton.
        final boolean b = n == 0.0f;
        this.itemHighlights[0] = (b ? this.resumeButton : this.primaryButton);
        this.primaryButton.setVisible(!b);
        this.resumeButton.setVisible(b);
        // Opacity is reset to full before the frame is set on the new slot-0 button.
        MenuScreen3.setAllOpacity(this.itemHighlights, 100);
        this.itemHighlights[0].setFrame(frame);
    }
    
    public void selectDefault() {
        // Applies the locked layout, the same as applyLayout(true).
        this.applyLayout(true);
    }
    
    @Override
    protected void buildOverlays() {
    }
    
    @Override
    protected void buildItems() {
        this.createItems(1);
        final Color color = new Color(0, 0, 0);
        // Black rectangle from -40,-40, sized 2000 by 1160, with -3 as its last argument; it
        // starts at opacity 65.
        this.backdrop = new ColoredRect(NavigationController.overlayListener, -40, -40, 2000, 1160, color, -3);
        this.backdrop.setOpacity(65);
        if (this.backdrop != null) {
            // This fade runs from 0 to 100; createOverlays later replaces it with one ending at
            // 65.
            this.backdropFade = new StepAnimation(this.backdrop, MenuScreen3.fadeTime, 0, 100);
        }
    }
    
    protected void applyLayout(final boolean locked) {
        // Locked true uses lockedButtonPositions and, when defined, lockedHeaderPositions; false
        // uses buttonPositions and headerPositions.
        final int[][] buttonCoords = locked ? this.lockedButtonPositions : this.buttonPositions;
        int[][] headerCoords = this.headerPositions;
        // Buttons stay hidden while rows are swapped and moved, and are shown again at the end.
        MenuScreen3.setAllVisible(this.itemHighlights, false);
        if (this.primary != null) {
            this.itemHighlights = (locked ? this.primary : this.secondary);
        }
        else if (locked) {
            // Without primary, only slot 0 changes between the locked and default first buttons;
            // the other buttons are kept and only repositioned.
            this.itemHighlights[0] = this.lockedFirstButton;
        }
        else {
            this.itemHighlights[0] = this.defaultFirstButton;
        }
        if (this.lockedHeaderPositions != null) {
            headerCoords = (locked ? this.lockedHeaderPositions : this.headerPositions);
        }
        // With primary set, the swapped arrays keep their own positions; otherwise buttonCoords
        // needs a row for every button in itemHighlights.
        if (this.primary == null) {
            for (int i = 0; i < this.itemHighlights.length; ++i) {
                this.itemHighlights[i].setPosition(buttonCoords[i][0], buttonCoords[i][1]);
            }
        }
        if (this.subItems != null) {
            for (int j = 0; j < this.subItems.length; ++j) {
                // headerCoords needs a row for every element of subItems.
                this.subItems[j].setPosition(headerCoords[j][0], headerCoords[j][1]);
            }
        }
        MenuScreen3.setAllVisible(this.itemHighlights, true);
    }
    
    public void createOverlays() {
        // Fades the backdrop up to 65, the opacity buildItems gave it, instead of 100.
        this.backdropFade = new StepAnimation(this.backdrop, MenuScreen3.fadeTime, 0, 65);
        if (ScreenPanel.sharedBar != null) {
            this.sharedBarFade = new StepAnimation(ScreenPanel.sharedBar, MenuScreen3.fadeTime, 0, 100);
        }
        super.createOverlays();
    }
    
    protected void onActivate(final int index) {
        // The single highlight action is retargeted to the chosen button and run to its end on the
        // overlay listener.
        this.highlight.setTarget(this.itemHighlights[index]);
        NavigationController.overlayListener.runToEnd(this.highlight);
    }
    
    public void showItemOverlays(final int index) {
        // The intro branch runs only when no selection is pending, the host is unlocked and the
        // screen is ready; selectIndex sets pendingSelect afterwards, so later calls take the else
        // branch unless the flag is cleared again.
        if (!MenuScreen3.pendingSelect && !this.getHost().isStateLocked() && this.isReady()) {
            // First appearance: fade the header and the four buttons in using temporary copies.
            final ActionQueue actionQueue = new ActionQueue(NavigationController.overlayListener);
            // Needs subItems[0], at least four buttons and matching buttonPositions rows.
            final Widget header = new SpriteItem(NavigationController.overlayListener, this.subItems[0].getImage(), this.headerPositions[0][0], this.headerPositions[0][1], 2);
            final Widget firstButton = new SpriteItem(NavigationController.overlayListener, this.itemHighlights[0].getImage(), this.buttonPositions[0][0], this.buttonPositions[0][1], 2);
            final Widget secondButton = new SpriteItem(NavigationController.overlayListener, this.itemHighlights[1].getImage(), this.buttonPositions[1][0], this.buttonPositions[1][1], 2);
            final Widget thirdButton = new SpriteItem(NavigationController.overlayListener, this.itemHighlights[2].getImage(), this.buttonPositions[2][0], this.buttonPositions[2][1], 2);
            final Widget fourthButton = new SpriteItem(NavigationController.overlayListener, this.itemHighlights[3].getImage(), this.buttonPositions[3][0], this.buttonPositions[3][1], 2);
            // Each copy fades from 0 to 100 over introFadeSteps steps, 24 unless changed.
            final SegmentedBar headerFade = new SegmentedBar(header, ScreenPanel.introFadeSteps, 0, 100);
            final SegmentedBar firstFade = new SegmentedBar(firstButton, ScreenPanel.introFadeSteps, 0, 100);
            final SegmentedBar secondFade = new SegmentedBar(secondButton, ScreenPanel.introFadeSteps, 0, 100);
            final SegmentedBar thirdFade = new SegmentedBar(thirdButton, ScreenPanel.introFadeSteps, 0, 100);
            final SegmentedBar fourthFade = new SegmentedBar(fourthButton, ScreenPanel.introFadeSteps, 0, 100);
            actionQueue.add(headerFade, 0);
            actionQueue.add(firstFade, 0);
            actionQueue.add(secondFade, 0);
            actionQueue.add(thirdFade, 0);
            actionQueue.add(fourthFade, 0);
            // Every entry is cast to SegmentedBar, so this queue must hold only the five fades
            // added above.
            for (int i = 0; i < actionQueue.getEntries().size(); ++i) {
                ((SegmentedBar)((Item)actionQueue.getEntries().get(i)).target).setFlipped(true);
            }
            NavigationController.overlayListener.runToEnd(actionQueue);
            this.restoreOpacity();
            // Uses indexMap directly, so index must be a valid position in it; the else branch
            // instead maps through mapIndex with a fallback.
            this.setCurrent(this.indexMap[index]);
            // The temporary copies are hidden once played; the real header is shown.
            actionQueue.clear();
            MenuScreen3.setAllVisible(this.subItems, true);
            header.setVisible(false);
            firstButton.setVisible(false);
            secondButton.setVisible(false);
            thirdButton.setVisible(false);
            fourthButton.setVisible(false);
        }
        else {
            int buttonIndex = this.mapIndex(index);
            // An unmapped index (-1) falls back to the first button's overlay.
            if (buttonIndex == -1) {
                buttonIndex = 0;
            }
            // The backdrop fades in only when locked, not playing, a fade exists and the backdrop
            // is still hidden.
            if (this.getHost().isStateLocked() && !this.getHost().isPlaying() && this.backdropFade != null && !this.backdrop.isVisible()) {
                MenuScreen3.overlayGroup.add(this.backdropFade, 0);
            }
            if (MenuScreen3.pendingSelect) {
                // While locked, the default link target is the back item when something is playing
                // now, and none otherwise.
                if (this.getHost().isStateLocked() && this.getHost().isPlayingNow()) {
                    this.getHost().getState().linkDefault(((AbstractPlaybackScreen)this.getHost()).getBackItem());
                }
                else if (this.getHost().isStateLocked() && !this.getHost().isPlayingNow()) {
                    this.getHost().getState().linkDefault((NavigableItem)null);
                }
                if (this.getHost().isStateLocked()) {
                }
                if (this.sharedBarFade != null && !this.getHost().isStateLocked()) {
                    MenuScreen3.overlayGroup.add(this.sharedBarFade, 0);
                }
            }
            // The popup is queued only when the locked screen is visible and the chapter tracker
            // exists but is inactive; its selected title must be a MainMenuLayout.
            if (this.getHost().isStateLocked() && ((AbstractPlaybackScreen)this.getHost()).isVisible() && (StateTracker)this.getHost().getChapters() != null && !((StateTracker)this.getHost().getChapters()).isActive()) {
                final Object selectedTitle = ((StateTracker)this.getHost().getChapters()).getSelectedTitle();
                MenuScreen3.overlayGroup.add(((MainMenuLayout)selectedTitle).buildPopup(), 0);
            }
            MenuScreen3.overlayGroup.add(this.itemOverlays[buttonIndex], 0);
            if (this.isExtraItemVisible() && MenuScreen3.extraItemOverlay != null) {
                MenuScreen3.overlayGroup.add(MenuScreen3.extraItemOverlay, 0);
            }
            if (this.subItemOverlay != null && !this.getHost().isStateLocked()) {
                MenuScreen3.overlayGroup.add(this.subItemOverlay, 0);
            }
            // Every queued entry is cast to StepAnimation and reversed, which makes each fade run
            // from its start opacity up to its end opacity.
            for (int j = 0; j < MenuScreen3.overlayGroup.getEntries().size(); ++j) {
                ((StepAnimation)((Item)MenuScreen3.overlayGroup.getEntries().get(j)).target).setReversed(true);
            }
            NavigationController.overlayListener.runToEnd(MenuScreen3.overlayGroup);
            // Clearing the shared group keeps these overlays out of the next screen's run.
            MenuScreen3.overlayGroup.clear();
        }
    }
    
    public void hideItemOverlays(final int index) {
        super.hideItemOverlays(index);
        if (ScreenPanel.sharedBar != null) {
            ScreenPanel.sharedBar.setVisible(false);
        }
        // The backdrop is hidden only while locked and only when the host does not ask to keep it.
        if (this.getHost().isStateLocked() && !this.getHost().keepsBackdrop()) {
            this.backdrop.setVisible(false);
        }
    }
    
    public void deselect(final int index) {
        // Only delegates to the base class.
        super.deselect(index);
    }
    
    public void selectIndex(final int index) {
        // The locked state picks the layout first. When locked, whether a playlist is presented
        // then overrides that choice.
        this.applyLayout(this.getHost().isStateLocked());
        if (this.getHost().isStateLocked()) {
            this.applyLayout(BlurayControl.isPresenting());
        }
        // Grouped screens that handle keys themselves stop here, with no overlays, opacity
        // restore, jump or pendingSelect change.
        if (this.getGroup() instanceof KeyHandlingState) {
            final boolean groupedLocked = this.isGroupActive() && this.getHost().isStateLocked();
            if (this.isGroupActive()) {
                this.applyLayout(groupedLocked);
                this.onSecondaryToggle(groupedLocked);
            }
            this.setCurrent(this.mapIndex(index));
            return;
        }
        // Ready screens animate in; otherwise each present element is shown at full opacity
        // immediately and the transition is skipped.
        if (this.isReady()) {
            ((AbstractPlaybackScreen)this.getHost()).startTransition();
            this.showItemOverlays(index);
        }
        else {
            if (this.subItems != null) {
                MenuScreen3.setAllVisible(this.subItems, true);
                MenuScreen3.setAllOpacity(this.subItems, 100);
            }
            if (ScreenPanel.sharedBar != null && !this.getHost().isStateLocked()) {
                ScreenPanel.sharedBar.setVisible(true);
                ScreenPanel.sharedBar.setOpacity(100);
            }
            if (this.bottomArrow != null) {
                this.bottomArrow.setVisible(true);
                this.bottomArrow.setOpacity(100);
            }
            if (this.isExtraItemVisible()) {
                MenuScreen3.extraItem.setVisible(true);
                MenuScreen3.extraItem.setOpacity(100);
            }
            // The backdrop is shown only while locked and nothing is playing.
            if (this.getHost().isStateLocked() && !this.getHost().isPlaying()) {
                this.backdrop.setVisible(true);
            }
            ((AbstractPlaybackScreen)this.getHost()).skipTransition();
        }
        this.restoreOpacity();
        if (this.getHost().isStateLocked()) {
            this.jumpTo(index);
        }
        else {
            // Unlocked: while no selection is pending, the back item is linked as the default
            // before jumping; later selections keep the current link.
            if (!MenuScreen3.pendingSelect) {
                this.getHost().getState().linkDefault(((AbstractPlaybackScreen)this.getHost()).getBackItem());
            }
            this.jumpTo(index);
        }
        // From here on, showItemOverlays takes its non-intro branch.
        MenuScreen3.pendingSelect = true;
        final boolean groupedLocked = this.isGroupActive() && this.getHost().isStateLocked();
        // The grouped layout is applied again after the jump, with the same rule as in the
        // early-return path.
        if (this.isGroupActive()) {
            this.applyLayout(groupedLocked);
            this.onSecondaryToggle(groupedLocked);
        }
        this.setCurrent(this.mapIndex(index));
    }
    
    protected boolean isExtraItemVisible() {
        // Shown only while the screen is locked and the item exists and is not shown yet.
        return MenuScreen3.extraItem != null && !MenuScreen3.extraItem.isVisible() && this.getHost().isStateLocked();
    }
    
    static {
        // 24 steps per intro fade; sharedBar starts null.
        ScreenPanel.introFadeSteps = 24;
        ScreenPanel.sharedBar = null;
    }
}
