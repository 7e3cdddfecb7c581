package unnamed;

/**
 * Screen whose first button is swapped between defaultButton and altButton depending on whether
 * the screen state is locked.
 */
public abstract class BaseMenuScreen2 extends MenuScreen3
{

    public BaseMenuScreen2()
    {
        // Relies on the superclass having filled buttons before this runs.
        defaultButton = buttons[0];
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
        setFocusIndex(1);
    }

    protected void setHighlighted(boolean flag)
    {
        // The position arrays need at least buttons.length entries, and the icon arrays at least
        // sprites.length.
        buttons[0] = flag ? altButton : defaultButton;
        int positions[][] = flag ? altButtonPositions : buttonPositions;
        int iconPos[][] = spritePositions;
        if(altSpritePositions != null)
            iconPos = flag ? altSpritePositions : spritePositions;
        for(int i = 0; i < buttons.length; i++)
            buttons[i].setPosition(positions[i][0], positions[i][1]);

        if(sprites != null)
        {
            for(int j = 0; j < sprites.length; j++)
                sprites[j].moveTo(iconPos[j][0], iconPos[j][1]);

        }
        altButton.setVisible(flag);
        defaultButton.setVisible(!flag);
    }

    public void activateItem(int i)
    {
        // Layout is reapplied on every activation, before the superclass handles the item.
        setHighlighted(((BaseScreen)getScreen()).isStateLocked());
        super.activateItem(i);
    }

    protected int getDefaultIndex()
    {
        return defaultIndex;
    }

    public static int defaultIndex = 25;

}
