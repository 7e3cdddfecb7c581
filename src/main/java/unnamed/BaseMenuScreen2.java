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
        // Unless a subclass overrides getDefaultIndex, this copies the static value (25) back onto
        // itself.
        defaultIndex = getDefaultIndex();
    }

    public abstract ImageRegion getBackground();

    public abstract int[] getPositions();

    protected void buildItems()
    {
        createItems(1);
    }

    protected void setHighlighted(boolean flag)
    {
        // The position arrays need at least itemHighlights.length entries, and the icon arrays at least
        // subItems.length.
        itemHighlights[0] = flag ? lockedFirstButton : defaultFirstButton;
        int positions[][] = flag ? lockedButtonPositions : buttonPositions;
        int iconPos[][] = headerPositions;
        if(lockedHeaderPositions != null)
            iconPos = flag ? lockedHeaderPositions : headerPositions;
        for(int i = 0; i < itemHighlights.length; i++)
            itemHighlights[i].setPosition(positions[i][0], positions[i][1]);

        if(subItems != null)
        {
            for(int j = 0; j < subItems.length; j++)
                subItems[j].setPosition(iconPos[j][0], iconPos[j][1]);

        }
        lockedFirstButton.setVisible(flag);
        defaultFirstButton.setVisible(!flag);
    }

    public void selectIndex(int i)
    {
        // Layout is reapplied on every activation, before the superclass handles the item.
        setHighlighted(((BaseScreen)getHost()).isStateLocked());
        super.selectIndex(i);
    }

    protected int getDefaultIndex()
    {
        return defaultIndex;
    }

    public static int defaultIndex = 25;

}
