/*
 * A one-item screen with two three-state button rows, play and menu, at fixed positions, plus two
 * sub-sprites showing the empty region at the origin.
 */
package unnamed;

public class SingleSelectLayout extends BaseMenuScreen
{
    protected void buildItems()
    {
        this.createItems(1);
    }

    protected void buildOverlays()
    {
        // The positions are set before the rows that read them are built.
        this.buttonPositions = new int[][]{{654, 415}, {740, 491}};
        ImageRegion[] play = new ImageRegion[] {SplashImages.fcSplashPlayNormal, SplashImages.fcSplashPlaySelected, SplashImages.fcSplashPlayActive};
        ImageRegion[] menu = new ImageRegion[] {SplashImages.menuNormal, SplashImages.menuSelected, SplashImages.menuActive};
        this.itemHighlights = new ButtonRow[]
        {
            new ButtonRow(this.items[0], play, this.buttonPositions[0][0], this.buttonPositions[0][1], 2), new ButtonRow(this.items[0], menu, this.buttonPositions[1][0], this.buttonPositions[1][1], 2)
        };
        this.subItems = new SpriteItem[]
        {
            new SpriteItem(this.items[0], ImageCatalog.emptyRegion, 0, 0, -1), new SpriteItem(this.items[0], ImageCatalog.emptyRegion, 0, 0, 0)
        };
    }
}
