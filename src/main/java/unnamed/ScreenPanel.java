package unnamed;

import java.awt.Color;

/**
 * Menu panel that switches between a locked and an unlocked button layout and fades its backdrop,
 * header and buttons in and out.
 */
public abstract class ScreenPanel extends BaseMenuScreen
{
    /**
     * Step count for the slide-in bars in showItemOverlays.
     */
    public static int defaultSize;
    /**
     * Shared by all panels. Null means no bar, and every use checks for that.
     */
    protected static SpriteItem sharedBar;
    protected StepAnimation slider;
    public ButtonRow[] primary;
    public ButtonRow[] secondary;
    private ValueAction highlight;
    
    public ScreenPanel() {
        // One highlight action, retargeted by addHighlight for each button.
        this.highlight = new ValueAction(5, 2, 0);
        // buttons must already hold at least one element, since buttons[0] is read below. When
        // primary is set, buttons becomes the longer of primary and secondary, or of primary and
        // buttons when secondary is null.
        if (this.primary != null) {
            if (this.secondary != null) {
                this.buttons = ((this.primary.length > this.secondary.length) ? this.primary : this.secondary);
            }
            else {
                this.buttons = ((this.primary.length > this.buttons.length) ? this.primary : this.buttons);
            }
            this.primaryButton = this.primary[0];
        }
        this.defaultFirstButton = this.buttons[0];
        // extraItem is static and is created only once, by the first panel constructed.
        if (MenuScreen3.extraItem == null) {
            MenuScreen3.extraItem = new SpriteItem(NavigationController.overlayListener, ImageCatalog.globalsPanel, 1310, 42, -1);
        }
    }
    
    @Override
    public void applyFocusState(final float n) {
        // State 1 when the first entry is selected, otherwise 0.
        final int n2 = (this.getCurrentState().getSelectedIndex() == 0) ? 1 : 0;
        // A value of exactly 0 puts emptyButton in the first slot and hides primaryButton. Any
        // other value restores primaryButton.
        final boolean b = n == 0.0f;
        this.buttons[0] = (b ? this.emptyButton : this.primaryButton);
        this.primaryButton.setVisible(!b);
        this.emptyButton.setVisible(b);
        MenuScreen3.setAllOpacity(this.buttons, 100);
        this.buttons[0].setState(n2);
    }
    
    public void selectDefault() {
        this.applyLayout(true);
    }
    
    @Override
    protected void buildOverlays() {
    }
    
    @Override
    protected void buildItems() {
        this.setMode(1);
        final Color color = new Color(0, 0, 0);
        // Covers (-40, -40) to (1960, 1120) on layer -3.
        this.backdrop = new ColoredRect(NavigationController.overlayListener, -40, -40, 2000, 1160, color, -3);
        // Held at 65. createOverlays later rebuilds the fade so it ends at 65 instead of 100.
        this.backdrop.setOpacity(65);
        if (this.backdrop != null) {
            this.backdropFade = new StepAnimation(this.backdrop, MenuScreen3.fadeTime, 0, 100);
        }
    }
    
    protected void applyLayout(final boolean b) {
        // true selects the locked positions and buttons, false the normal ones.
        final int[][] array = b ? this.lockedButtonPositions : this.buttonPositions;
        int[][] array2 = this.headerPositions;
        // Buttons stay disabled while rows are swapped and moved, and are re-enabled at the end.
        MenuScreen3.setAllEnabled(this.buttons, false);
        if (this.primary != null) {
            this.buttons = (b ? this.primary : this.secondary);
        }
        else if (b) {
            this.buttons[0] = this.lockedFirstButton;
        }
        else {
            this.buttons[0] = this.defaultFirstButton;
        }
        if (this.lockedHeaderPositions != null) {
            array2 = (b ? this.lockedHeaderPositions : this.headerPositions);
        }
        // With primary set, rows keep their own positions. Otherwise the chosen position table
        // needs a row for each button, and the header table needs a row for each header.
        if (this.primary == null) {
            for (int i = 0; i < this.buttons.length; ++i) {
                this.buttons[i].setPosition(array[i][0], array[i][1]);
            }
        }
        if (this.headers != null) {
            for (int j = 0; j < this.headers.length; ++j) {
                this.headers[j].setPosition(array2[j][0], array2[j][1]);
            }
        }
        MenuScreen3.setAllEnabled(this.buttons, true);
    }
    
    public void createOverlays() {
        // Fades to 65, the backdrop's own opacity.
        this.backdropFade = new StepAnimation(this.backdrop, MenuScreen3.fadeTime, 0, 65);
        if (ScreenPanel.sharedBar != null) {
            this.slider = new StepAnimation(ScreenPanel.sharedBar, MenuScreen3.fadeTime, 0, 100);
        }
        super.createOverlays();
    }
    
    protected void addHighlight(final int n) {
        this.highlight.setTarget(this.buttons[n]);
        NavigationController.overlayListener.onRefresh(this.highlight);
    }
    
    public void showItemOverlays(final int n) {
        // The intro runs only while pendingSelect is false and the screen is unlocked and
        // animated.
        if (!MenuScreen3.pendingSelect && !((BaseScreen)this.getScreen()).isStateLocked() && this.isAnimated()) {
            // First appearance: slide the header and the four buttons in using temporary copies.
            final ActionQueue actionQueue = new ActionQueue(NavigationController.overlayListener);
            // Needs headers[0], at least four buttons and matching buttonPositions rows.
            final Widget target = new SpriteItem(NavigationController.overlayListener, this.headers[0].getImage(), this.headerPositions[0][0], this.headerPositions[0][1], 2);
            final Widget target2 = new SpriteItem(NavigationController.overlayListener, this.buttons[0].getImage(), this.buttonPositions[0][0], this.buttonPositions[0][1], 2);
            final Widget target3 = new SpriteItem(NavigationController.overlayListener, this.buttons[1].getImage(), this.buttonPositions[1][0], this.buttonPositions[1][1], 2);
            final Widget target4 = new SpriteItem(NavigationController.overlayListener, this.buttons[2].getImage(), this.buttonPositions[2][0], this.buttonPositions[2][1], 2);
            final Widget target5 = new SpriteItem(NavigationController.overlayListener, this.buttons[3].getImage(), this.buttonPositions[3][0], this.buttonPositions[3][1], 2);
            final SegmentedBar target6 = new SegmentedBar(target, ScreenPanel.defaultSize, 0, 100);
            final SegmentedBar target7 = new SegmentedBar(target2, ScreenPanel.defaultSize, 0, 100);
            final SegmentedBar target8 = new SegmentedBar(target3, ScreenPanel.defaultSize, 0, 100);
            final SegmentedBar target9 = new SegmentedBar(target4, ScreenPanel.defaultSize, 0, 100);
            final SegmentedBar target10 = new SegmentedBar(target5, ScreenPanel.defaultSize, 0, 100);
            actionQueue.add(target6, 0);
            actionQueue.add(target7, 0);
            actionQueue.add(target8, 0);
            actionQueue.add(target9, 0);
            actionQueue.add(target10, 0);
            // Every entry is cast to SegmentedBar, so only SegmentedBars may be queued here.
            for (int i = 0; i < actionQueue.getEntries().size(); ++i) {
                ((SegmentedBar)((Item)actionQueue.getEntries().get(i)).target).setFlipped(true);
            }
            NavigationController.overlayListener.onRefresh(actionQueue);
            this.initComponents();
            this.highlightButton(this.buttonIndexMap[n]);
            // The temporary copies are hidden once played; the real header stays enabled.
            actionQueue.clear();
            MenuScreen3.setAllEnabled(this.headers, true);
            target.setVisible(false);
            target2.setVisible(false);
            target3.setVisible(false);
            target4.setVisible(false);
            target5.setVisible(false);
        }
        else {
            // An item with no button mapping falls back to the first button.
            int n2 = this.toButtonIndex(n);
            if (n2 == -1) {
                n2 = 0;
            }
            if (((BaseScreen)this.getScreen()).isStateLocked() && !this.getScreen().isPlaying() && this.backdropFade != null && !this.backdrop.isVisible()) {
                MenuScreen3.overlayGroup.add(this.backdropFade, 0);
            }
            if (MenuScreen3.pendingSelect) {
                if (((BaseScreen)this.getScreen()).isStateLocked() && this.getScreen().isToggleOn()) {
                    this.getScreen().setBackItem(((AbstractPlaybackScreen)this.getScreen()).getBackItem());
                }
                else if (((BaseScreen)this.getScreen()).isStateLocked() && !this.getScreen().isToggleOn()) {
                    this.getScreen().setBackItem((NavigableItem)null);
                }
                if (((BaseScreen)this.getScreen()).isStateLocked()) {
                }
                if (this.slider != null && !((BaseScreen)this.getScreen()).isStateLocked()) {
                    MenuScreen3.overlayGroup.add(this.slider, 0);
                }
            }
            if (((BaseScreen)this.getScreen()).isStateLocked() && this.getScreen().isVisible() && (StateTracker)this.getScreen().getStateTracker() != null && !((StateTracker)this.getScreen().getStateTracker()).isActive()) {
                final Object selectedTitle = ((StateTracker)this.getScreen().getStateTracker()).getSelectedTitle();
                MenuScreen3.overlayGroup.add(((MainMenuLayout)selectedTitle).buildPopup(), 0);
            }
            MenuScreen3.overlayGroup.add(this.itemAnimations[n2], 0);
            if (this.isExtraItemVisible() && MenuScreen3.extraItemOverlay != null) {
                MenuScreen3.overlayGroup.add(MenuScreen3.extraItemOverlay, 0);
            }
            if (this.hintAnimation != null && !((BaseScreen)this.getScreen()).isStateLocked()) {
                MenuScreen3.overlayGroup.add(this.hintAnimation, 0);
            }
            // overlayGroup is static and shared. Every entry must be a StepAnimation, and the
            // group is cleared after playing so the next call starts empty.
            for (int j = 0; j < MenuScreen3.overlayGroup.getEntries().size(); ++j) {
                ((StepAnimation)((Item)MenuScreen3.overlayGroup.getEntries().get(j)).target).setReversed(true);
            }
            NavigationController.overlayListener.onRefresh(MenuScreen3.overlayGroup);
            MenuScreen3.overlayGroup.clear();
        }
    }
    
    public void hideItemOverlays(final int n) {
        super.hideItemOverlays(n);
        if (ScreenPanel.sharedBar != null) {
            ScreenPanel.sharedBar.setVisible(false);
        }
        // The backdrop is hidden only when the screen is locked and does not keep it.
        if (((BaseScreen)this.getScreen()).isStateLocked() && !((BaseScreen)this.getScreen()).keepsBackdrop()) {
            this.backdrop.setVisible(false);
        }
    }
    
    public void setFocusIndex(final int n) {
        super.setFocusIndex(n);
    }
    
    public void activateItem(final int n) {
        // The locked state picks the layout first. When locked, the alternate-layout setting then
        // overrides that choice.
        this.applyLayout(((BaseScreen)this.getScreen()).isStateLocked());
        if (((BaseScreen)this.getScreen()).isStateLocked()) {
            this.applyLayout(BlurayControl.isAltLayout());
        }
        // Key-handling states only update layout and highlight. They return before transitions,
        // initComponents and the pendingSelect update.
        if (this.getCurrentState() instanceof KeyHandlingState) {
            final boolean b = this.usesAltLayout() && ((BaseScreen)this.getScreen()).isStateLocked();
            if (this.usesAltLayout()) {
                this.applyLayout(b);
                this.applyLockState(b);
            }
            this.highlightButton(this.toButtonIndex(n));
            return;
        }
        if (this.isAnimated()) {
            ((AbstractPlaybackScreen)this.getScreen()).startTransition();
            this.showItemOverlays(n);
        }
        else {
            // Without animation, every overlay is shown at full opacity at once.
            if (this.headers != null) {
                MenuScreen3.setAllEnabled(this.headers, true);
                MenuScreen3.setAllOpacity(this.headers, 100);
            }
            if (ScreenPanel.sharedBar != null && !((BaseScreen)this.getScreen()).isStateLocked()) {
                ScreenPanel.sharedBar.setVisible(true);
                ScreenPanel.sharedBar.setOpacity(100);
            }
            if (this.footer != null) {
                this.footer.setVisible(true);
                this.footer.setOpacity(100);
            }
            if (this.isExtraItemVisible()) {
                MenuScreen3.extraItem.setVisible(true);
                MenuScreen3.extraItem.setOpacity(100);
            }
            if (((BaseScreen)this.getScreen()).isStateLocked() && !this.getScreen().isPlaying()) {
                this.backdrop.setVisible(true);
            }
            ((AbstractPlaybackScreen)this.getScreen()).skipTransition();
        }
        this.initComponents();
        if (((BaseScreen)this.getScreen()).isStateLocked()) {
            this.enterItem(n);
        }
        else {
            // The back item is set here only while pendingSelect is false and the screen is
            // unlocked.
            if (!MenuScreen3.pendingSelect) {
                this.getScreen().setBackItem(((AbstractPlaybackScreen)this.getScreen()).getBackItem());
            }
            this.enterItem(n);
        }
        // Once this is set, showItemOverlays takes the non-intro branch and the back item is left
        // alone.
        MenuScreen3.pendingSelect = true;
        final boolean b2 = this.usesAltLayout() && ((BaseScreen)this.getScreen()).isStateLocked();
        if (this.usesAltLayout()) {
            this.applyLayout(b2);
            this.applyLockState(b2);
        }
        this.highlightButton(this.toButtonIndex(n));
    }
    
    protected boolean isExtraItemVisible() {
        // Shown only while the screen is locked and the item exists and is not shown yet.
        return MenuScreen3.extraItem != null && !MenuScreen3.extraItem.isVisible() && ((BaseScreen)this.getScreen()).isStateLocked();
    }
    
    static {
        ScreenPanel.defaultSize = 24;
        ScreenPanel.sharedBar = null;
    }
}
