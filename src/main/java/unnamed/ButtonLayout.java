/*
 * Sets up a one-item button screen. buildItems makes the single item, and buildOverlays hangs a
 * header sprite, two sub-sprites and two three-state button rows on it, each with its own position
 * and bounds. The remaining methods give the ButtonListState base the panel image and the bottom
 * arrow's images and coordinates.
 */
package unnamed;

public class ButtonLayout extends ButtonListState
{
    protected void buildItems()
    {
        createItems(1);
    }

    protected void buildOverlays()
    {
        this.headerSprite = new SpriteItem(NavigationController.overlayListener, MenuSprites.extrasHeaderSprite, 1425, 85, 3);
        // buildOverlays reads items[0], so it relies on buildItems having created that item first.
        this.subItems = new SpriteItem[]
        {
            new SpriteItem(this.items[0], MenuSprites.audioCommentarySprite, 1347, 455, 3), new SpriteItem(this.items[0], ImageCatalog.commDivider, 1587, 637, 3)
        };
        // Each array holds three frames for one button row, and row i is placed at
        // buttonPositions[i].
        ImageRegion[] disabledRegions = new ImageRegion[] {MenuSprites.commOnNSprite, MenuSprites.commOnSSprite, MenuSprites.commOnASprite};
        ImageRegion[] enabledRegions = new ImageRegion[] {MenuSprites.commOffNSprite, MenuSprites.commOffSSprite, MenuSprites.commOffASprite};
        this.buttonPositions = new int[][]{{1386, 637}, {1623, 637}};
        this.itemHighlights = new ButtonRow[]
        {
            new ButtonRow(this.items[0], disabledRegions, this.buttonPositions[0][0], this.buttonPositions[0][1], 3), new ButtonRow(this.items[0], enabledRegions, this.buttonPositions[1][0], this.buttonPositions[1][1], 3)
        };
        this.buttonBounds = new int[][]{{1366, 643}, {1607, 643}};
    }

    protected ImageRegion getPanel()
    {
        return ImageCatalog.indicators;
    }

    protected ImageRegion[] getBottomArrowImages()
    {
        // The first two frames are the same normal arrow; only the third frame differs.
        return new ImageRegion[] {ImageCatalog.arrowLeftNormal, ImageCatalog.arrowLeftNormal, ImageCatalog.arrowLeftActive};
    }

    protected int[] getBottomArrowPosition()
    {
        return new int[] {1388, 112};
    }
}
