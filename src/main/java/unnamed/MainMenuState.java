/*
 * Runs the root menu's rows. onActivateValue picks an action by row index, using a separate table
 * while the settings are locked, and the arrow moves are remapped onto other base moves. In both
 * tables rows 1 to 3 set the focused element to the playback screen's select, list or back item,
 * and row 0 restarts the title in some cases. skipFocusUpdate links row 4 to the next onEnter.
 * getIndex returns the length of the screen panel's primary or secondary array.
 */
package unnamed;

public class MainMenuState extends MenuGroup
{
    private boolean skipFocusUpdate = false;
    
    public MainMenuState(BlurayApp controller, MenuButton parent, SelectionModel screen, int index)
    {
        super(controller, parent, screen, index);
    }
    
    public void onActivateValue(int i)
    {
        // The locked-settings table has only rows 0 to 3, so any other index does nothing there.
        if ((this.controller.getSettings()).isLocked())
            switch (i)
            {
                case 0:
                {
                    // Both casts assume the feature playlist is a PlayerController and the
                    // controller an AbstractPlaybackScreen; any other type throws a
                    // ClassCastException.
                    PlayerController featurePlaylist = (PlayerController)this.controller.getState().getFeaturePlaylist();

                    if (featurePlaylist.hasResumeTime())
                    {
                        this.controller.restartTitle();
                    }
                    else
                    {
                        this.controller.getSettings().setValue(((AbstractPlaybackScreen)this.controller).timeoutSeconds);
                    }

                    break;
                }

                case 1:
                    this.controller.setElement(((AbstractPlaybackScreen)this.controller).getSelectItem());
                    break;

                case 2:
                    this.controller.setElement(((AbstractPlaybackScreen)this.controller).getListItem());
                    break;

                case 3:
                    this.controller.setElement(((AbstractPlaybackScreen)this.controller).getBackItem());
                    break;
            }
        else
            switch (i)
            {
                case 0:
                {
                    // In the locked state, index 0 toggles pause and play instead of restarting. Any
                    // nonzero rate, such as 2.0, becomes 0.0 (pause), and 0.0 becomes 1.0 (play).
                    if (this.controller.isStateLocked())
                    {
                        float rate = BlurayControl.getRate();

                        if (rate != 0.0F)
                        {
                            BlurayControl.setRate(0.0F);
                        }
                        else
                        {
                            BlurayControl.setRate(1.0F);
                        }
                    }
                    else
                    {
                        this.controller.restartTitle();
                    }

                    break;
                }

                case 1:
                    this.controller.setElement(((AbstractPlaybackScreen)this.controller).getSelectItem());
                    break;

                case 2:
                    this.controller.setElement(((AbstractPlaybackScreen)this.controller).getListItem());
                    break;

                case 3:
                    this.controller.setElement(((AbstractPlaybackScreen)this.controller).getBackItem());
                    break;

                case 4:
                    // Setting the flag makes the next onEnter skip updateOnFocus. onIndexChanged and
                    // onEnter both clear it.
                    skipFocusUpdate = true;
                    // The top menu has no fifth row: the root goes back to its first row (Play).
                    this.setSelectedIfChanged(0);
                    // Focus goes back to the active element before the state restarts.
                    this.controller.focusElement(this.controller.getActiveElement());
                    this.controller.getState().restart();
                    break;
            }
    }

    /**
     * Arrows map onto rotated base moves: right does the base up, down does the base right, and up
     * does the base left.
     */
    public void moveRight()
    {
        super.moveUp();
    }

    public void moveDown()
    {
        super.moveRight();
    }

    public void moveUp()
    {
        super.moveLeft();
    }

    /**
     * Left never calls the base move; it refocuses the default element only while the state is
     * locked, and does nothing otherwise.
     */
    public void moveLeft()
    {
        if (this.controller.isStateLocked())
            this.controller.focusElement(this.controller.getDefaultElement());
    }

    public void onIndexChanged(int i)
    {
        super.onIndexChanged(i);
        // Any index change cancels a skip that row 4 left pending.
        skipFocusUpdate = false;
    }

    public int computeHeight()
    {
        return super.computeHeight();
    }

    public void onShow()
    {
        if (this.controller.isStateLocked())
        {
            float rate = BlurayControl.getRate();

            if (this.getSelected() == 0)
            {
                // The default is reselected only when the rate is exactly 0.0 or 1.0.
                // applyFocusState still gets the current rate either way.
                if (rate == 0.0F || rate == 1.0F)
                    ((ScreenPanel)((AbstractPlaybackScreen)this.controller).getMenuBase().getScreen()).selectDefault();
            }

            ((ScreenPanel)((AbstractPlaybackScreen)this.controller).getMenuBase().getScreen()).applyFocusState(rate);
        }

        super.onShow();
    }
    
    public void onEnter()
    {
        // selectedFlag is cleared and the screen's focus index is synced to the selected row
        // before focus is touched.
        this.selectedFlag = false;
        this.screen.setFocusIndex(this.getSelected());

        // Focus is cleared only when this menu is the active element.
        if (this.controller.getActiveElement() == this)
            this.controller.clearFocus();

        // updateOnFocus runs on every entry except the one right after index 4. The flag is then
        // always reset.
        if (!skipFocusUpdate)
            this.controller.updateOnFocus();

        skipFocusUpdate = false;
    }

    public int getIndex()
    {
        // Both casts must hold; the row count comes from primary while the state is locked and
        // from secondary otherwise.
        return this.controller.isStateLocked() ? ((ScreenPanel)((AbstractPlaybackScreen)this.controller).getMenuBase().getScreen()).primary.length : ((ScreenPanel)((AbstractPlaybackScreen)this.controller).getMenuBase().getScreen()).secondary.length;
    }
}
