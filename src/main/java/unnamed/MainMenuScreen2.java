/*
 * Defines one page of items and builds one header sprite plus four highlight rows, each with three
 * frames, all owned by items[0] on layer 2.
 */
package unnamed;

public class MainMenuScreen2 extends AnimatedButton {
    protected void buildItems() {
        // One page, items[0].
        createItems(1);
    }

    protected void buildOverlays() {

        // Single header position, used by the one sub item sprite below.
        headerPositions = new int[][]{
                {1461, 89, }
        };
        subItems = new SpriteItem[]{
                new SpriteItem(NavigationController.overlayListener, MenuAtlas.subtitlesHeader,
                        headerPositions[0][0], headerPositions[0][1], 2),

        };
        // Row i here and in positions pairs with itemHighlights[i], four rows each. Highlights
        // sit a few px off the items, e.g. 1526,392 against 1508,398.
        buttonPositions = new int[][]{
                {1526, 392},
                {1440, 472},
                {1506, 586},
                {1512, 660},
        };
        positions = new int[][]{
                {1508, 398},
                {1430, 478},
                {1485, 592},
                {1491, 672}
        };

        // Each array holds one highlight's three frames; the ButtonAtlas arrays run normal,
        // selected, then active or focus.
        ImageRegion[] subsNoneImages = new ImageRegion[]{
                MenuAtlas.subsNoneN,
                MenuAtlas.subsNoneS,
                MenuAtlas.subsNoneA
        };
        ImageRegion[] subsEngSdhImages = new ImageRegion[]{
                ButtonAtlas.subsEngSdhNormalButton,
                ButtonAtlas.subsEngSdhSelectedButton,
                ButtonAtlas.subsEngSdhActiveButton,
        };
        ImageRegion[] menuFreImages = new ImageRegion[]{
                ButtonAtlas.menuFreNormalAlias,
                ButtonAtlas.menuFreSelectedAlias,
                ButtonAtlas.menuFreFocusButton
        };
        ImageRegion[] menuSpaImages = new ImageRegion[]{
                ButtonAtlas.menuSpaNormalAlias,
                ButtonAtlas.menuSpaSelectedAlias,
                ButtonAtlas.menuSpaFocusButton
        };

        // Row i takes its position from buttonPositions[i], so a new row needs matching entries in
        // buttonPositions and positions.
        itemHighlights = new ButtonRow[]{
                new ButtonRow(items[0],
                        subsNoneImages, buttonPositions[0][0], buttonPositions[0][1], 2),
                new ButtonRow(items[0],
                        subsEngSdhImages, buttonPositions[1][0], buttonPositions[1][1], 2),
                new ButtonRow(items[0],
                        menuFreImages, buttonPositions[2][0], buttonPositions[2][1], 2),
                new ButtonRow(items[0],
                        menuSpaImages, buttonPositions[3][0], buttonPositions[3][1], 2),
        };
    }
}
