/*
 * Sets one label position and the shared static default art, then lets the base build the
 * overlays.
 */
package unnamed;

public class SettingsMenuLayout extends MenuScreen
{
    protected void buildOverlays()
    {
        this.labelCoordinates = new int[][] {{1496, 90}};
        MenuScreen.defaultArt = MenuSprites.scenesHeaderSprite;
        super.buildOverlays();
    }
}
