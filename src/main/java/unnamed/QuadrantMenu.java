/*
 * A one-item menu with four three-state button rows. Each row takes the normal, selected and
 * active images of one language option and sits at its own fixed position.
 */
package unnamed;

public class QuadrantMenu extends BaseMenuScreen
{
    protected void buildItems()
    {
        this.createItems(1);
    }

    protected void buildOverlays()
    {
        ImageRegion[] eng = new ImageRegion[] {SplashImages.langDefaultEngNormal, SplashImages.langDefaultEngSelected, SplashImages.langDefaultEngActive};
        ImageRegion[] engDa = new ImageRegion[] {SplashImages.langDefaultEngDaNormal, SplashImages.langDefaultEngDaSelected, SplashImages.langDefaultEngDaActive};
        ImageRegion[] fre = new ImageRegion[] {SplashImages.langDefaultFreNormal, SplashImages.langDefaultFreSelected, SplashImages.langDefaultFreActive};
        ImageRegion[] spa = new ImageRegion[] {SplashImages.langDefaultSpaNormal, SplashImages.langDefaultSpaSelected, SplashImages.langDefaultSpaActive};
        // Row i uses buttonPositions[i], so both arrays must keep the same order: eng, engDa, fre,
        // spa.
        this.buttonPositions = new int[][]{{728, 334}, {645, 404}, {718, 508}, {724, 572}};
        this.itemHighlights = new ButtonRow[]
        {
            new ButtonRow(this.items[0], eng, this.buttonPositions[0][0], this.buttonPositions[0][1], 2), new ButtonRow(this.items[0], engDa, this.buttonPositions[1][0], this.buttonPositions[1][1], 2), new ButtonRow(this.items[0], fre, this.buttonPositions[2][0], this.buttonPositions[2][1], 2), new ButtonRow(this.items[0], spa, this.buttonPositions[3][0], this.buttonPositions[3][1], 2)
        };
    }

    protected boolean isExtraItemVisible()
    {
        // Keeps the base's extra item hidden on this screen.
        return false;
    }
}
