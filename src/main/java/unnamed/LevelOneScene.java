/*
 * Builds a single-item resume prompt: a banner at (571, 349) and a yes and a no button on one row,
 * each button with a set of three images.
 */
package unnamed;

public class LevelOneScene extends BaseMenuScreen {

    @Override
    protected void buildItems() {
        createItems(1);
    }

    @Override
    protected void buildOverlays() {
        ImageRegion[] yesStates = new ImageRegion[] {
                MenuAtlas.resumeYesN,
                MenuAtlas.resumeYesS,
                MenuAtlas.resumeYesA
        };
        ImageRegion[] noStates = new ImageRegion[] {
                MenuAtlas.resumeNoN,
                MenuAtlas.resumeNoS,
                MenuAtlas.resumeNoA
        };
        // Both buttons share y 556 and sit 144 pixels apart; each pair feeds the x and y arguments
        // of the matching ButtonRow.
        buttonPositions = new int[][] {
                { 687, 556 },
                { 831, 556 }
        };
        // Both rows attach to items[0], the single slot buildItems asks for.
        itemHighlights = new ButtonRow[] {
                new ButtonRow(items[0], yesStates, buttonPositions[0][0], buttonPositions[0][1], 2),
                new ButtonRow(items[0], noStates, buttonPositions[1][0], buttonPositions[1][1], 2)
        };
        subItems = new SpriteItem[] {
                new SpriteItem(items[0], MenuAtlas.resumeBanner, 571, 349, 1)
        };
    }
}
