/*
 * Builds a single-item resume prompt from MenuSprites images: a banner sprite at (581, 349) plus a
 * yes and a no button, each with a set of three images.
 */
package unnamed;

public class LevelTwoScene extends BaseMenuScreen {

    @Override
    protected void buildItems() {
        createItems(1);
    }

    @Override
    protected void buildOverlays() {
        ImageRegion[] yesStates = new ImageRegion[] {
                MenuSprites.resumeYesNSprite,
                MenuSprites.resumeYesSSprite,
                MenuSprites.resumeYesASprite
        };
        ImageRegion[] noStates = new ImageRegion[] {
                MenuSprites.resumeNoNSprite,
                MenuSprites.resumeNoSSprite,
                MenuSprites.resumeNoASprite
        };
        // The buttons are not level: yes sits at y 550 and no at y 556, 141 pixels to its right.
        buttonPositions = new int[][] {
                { 699, 550 },
                { 840, 556 }
        };
        itemHighlights = new ButtonRow[] {
                new ButtonRow(items[0], yesStates, buttonPositions[0][0], buttonPositions[0][1], 2),
                new ButtonRow(items[0], noStates, buttonPositions[1][0], buttonPositions[1][1], 2)
        };
        // The banner attaches to items[0] with a last argument of 1, while the buttons pass 2.
        subItems = new SpriteItem[] {
                new SpriteItem(items[0], MenuSprites.resumeSprite, 581, 349, 1)
        };
    }
}
