package unnamed;

/**
 * Screen whose first button is swapped between defaultFirstButton and lockedFirstButton depending on whether
 * the screen state is locked.
 */
public abstract class BaseMenuScreen2 extends MenuScreen3
{

    public BaseMenuScreen2()
    {
        // Relies on the superclass having filled itemHighlights before this runs.
        defaultFirstButton = itemHighlights[0];
        // backgroundSprite is static, so each new screen replaces it for all instances.
        MenuScreen3.backgroundSprite = new SpriteItem(NavigationController.overlayListener, getBackground(), getPositions()[0], getPositions()[1], -1);
        // Unless a subclass overrides getSelectFadeTime, this copies the static value (25) back onto
        // itself.
        selectFadeTime = getSelectFadeTime();
    }

    public abstract ImageRegion getBackground();

    public abstract int[] getPositions();

    protected void buildItems()
    {
        createItems(1);
    }

    protected void applyLockedLayout(boolean locked)
    {
        // The position arrays need at least itemHighlights.length entries, and the header arrays at least
        // subItems.length.
        itemHighlights[0] = locked ? lockedFirstButton : defaultFirstButton;
        int positions[][] = locked ? lockedButtonPositions : buttonPositions;
        int headerPos[][] = headerPositions;
        if(lockedHeaderPositions != null)
            headerPos = locked ? lockedHeaderPositions : headerPositions;
        for(int i = 0; i < itemHighlights.length; i++)
            itemHighlights[i].setPosition(positions[i][0], positions[i][1]);

        if(subItems != null)
        {
            for(int j = 0; j < subItems.length; j++)
                subItems[j].setPosition(headerPos[j][0], headerPos[j][1]);

        }
        lockedFirstButton.setVisible(locked);
        defaultFirstButton.setVisible(!locked);
    }

    public void selectIndex(int i)
    {
        // Layout is reapplied on every activation, before the superclass handles the item.
        applyLockedLayout(getHost().isStateLocked());
        super.selectIndex(i);
    }

    protected int getSelectFadeTime()
    {
        return selectFadeTime;
    }

    public static int selectFadeTime = 25;

}
