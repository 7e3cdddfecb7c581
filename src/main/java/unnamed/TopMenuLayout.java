/*
 * Lays out a menu with one item, one header sprite and three selectable rows. Each row is built
 * from normal, selected and active images placed at fixed coordinates.
 */
package unnamed;

public class TopMenuLayout extends AnimatedButton {
    public TopMenuLayout() {}

    protected void buildItems() {
        // Creates the single item that buildOverlays attaches every row to.
        createItems(1);
    }

    protected void buildOverlays() {
        headerPositions = new int[][] {{1461, 60}};
        subItems = new SpriteItem[]{new SpriteItem(NavigationController.overlayListener, MenuImages.menuLanguageHeader, headerPositions[0][0], headerPositions[0][1], 2)};

        buttonPositions = new int[][] {
                {1516, 449},
                {1506, 529},
                {1512, 603}
        };
        // Each entry is offset from the matching button position by a different amount. The first
        // row is 21 pixels left and 6 down (1516, 449 to 1495, 455), and the third is 21 left and
        // 12 down.
        positions = new int[][]{
                {1495, 455},
                {1485, 535},
                {1491, 615}
        };

        // Each row lists the normal, selected and active images in that order.
        ImageRegion[] english = new ImageRegion[]{
                ButtonAtlas.menuEngNormalButton, ButtonAtlas.menuEngSelectedButton, ButtonAtlas.menuEngActiveButton
        };

        // The French and Spanish rows use alias images for the normal and selected states, and a
        // button image only for the active state.
        ImageRegion[] french = new ImageRegion[]{
                ButtonAtlas.menuFreNormalAlias, ButtonAtlas.menuFreSelectedAlias, ButtonAtlas.menuFreActiveButton
        };

        ImageRegion[] spanish = new ImageRegion[]{
                ButtonAtlas.menuSpaNormalAlias, ButtonAtlas.menuSpaSelectedAlias, ButtonAtlas.menuSpaActiveButton
        };

        // All rows go on items[0], which must already exist when this runs.
        itemHighlights = new ButtonRow[]{
                new ButtonRow(items[0], english, buttonPositions[0][0], buttonPositions[0][1], 2),
                new ButtonRow(items[0], french, buttonPositions[1][0], buttonPositions[1][1], 2),
                new ButtonRow(items[0], spanish, buttonPositions[2][0], buttonPositions[2][1], 2),
        };
    }
}
