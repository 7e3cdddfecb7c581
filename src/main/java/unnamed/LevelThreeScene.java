/*
 * Lays out an audio selection screen with one header sprite and five stacked buttons, each given a
 * set of three images. The header attaches to NavigationController.overlayListener, while every
 * button row attaches to items[0].
 */
package unnamed;

public class LevelThreeScene extends AnimatedButton {

    @Override
    protected void buildItems() {
        createItems(1);
    }

    @Override
    protected void buildOverlays() {
        // A single header position, used as the header's x and y.
        headerPositions = new int[][] {
            { 1514, 85 }
        };
        subItems = new SpriteItem[] {
            new SpriteItem(NavigationController.overlayListener, MenuImages.audioHeader, headerPositions[0][0], headerPositions[0][1], 2)
        };
        // Button positions for the five rows, top to bottom; y steps by 114, 114, 108 and 120
        // (250, 364, 478, 586, 706).
        buttonPositions = new int[][] {
            { 1474, 250 },
            { 1433, 364 },
            { 1468, 478 },
            { 1428, 586 },
            { 1364, 706 }
        };
        // A parallel five-point table handed to the superclass, with each entry near its matching
        // button position, for example (1495, 256) against (1474, 250).
        positions = new int[][] {
            { 1495, 256 },
            { 1471, 370 },
            { 1461, 484 },
            { 1468, 598 },
            { 1382, 712 }
        };
        ImageRegion[] engLinear = new ImageRegion[] {
            ButtonAtlas.audEngNormalButton,
            ButtonAtlas.audEngSelectedButton,
            ButtonAtlas.audEngActiveButton
        };
        ImageRegion[] engDolby = new ImageRegion[] {
            ButtonAtlas.audEngDa20NormalButton,
            ButtonAtlas.audEngDa20SelectedButton,
            ButtonAtlas.audEngDa20ActiveButton
        };
        ImageRegion[] french = new ImageRegion[] {
            ButtonAtlas.audFreNormalButton,
            ButtonAtlas.audFreSelectedButton,
            ButtonAtlas.audFreActiveButton
        };
        ImageRegion[] spanish = new ImageRegion[] {
            ButtonAtlas.audSpa71NormalButton,
            ButtonAtlas.audSpa71SelectedButton,
            ButtonAtlas.audSpa71ActiveButton
        };
        // The fifth row takes its images from MenuImages rather than ButtonAtlas.
        ImageRegion[] off = new ImageRegion[] {
            MenuImages.audioCommentaryNormal,
            MenuImages.audioCommentarySelected,
            MenuImages.audioCommentaryActive
        };
        // Row i uses image set i and buttonPositions[i], so reordering either array without the
        // other misplaces a button.
        itemHighlights = new ButtonRow[] {
            new ButtonRow(items[0], engLinear, buttonPositions[0][0], buttonPositions[0][1], 2),
            new ButtonRow(items[0], engDolby, buttonPositions[1][0], buttonPositions[1][1], 2),
            new ButtonRow(items[0], french, buttonPositions[2][0], buttonPositions[2][1], 2),
            new ButtonRow(items[0], spanish, buttonPositions[3][0], buttonPositions[3][1], 2),
            new ButtonRow(items[0], off, buttonPositions[4][0], buttonPositions[4][1], 2)
        };
    }
}
