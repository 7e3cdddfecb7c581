package unnamed;

public class MainMenuScreen2 extends AnimatedButton {
    protected void buildItems() {
        // Starts in state index 1.
        setStateIndex(1);
    }

    protected void buildOverlays() {

        // A single header sprite at 1461,89, layer 2.
        positions = new int[][]{
                {1461, 89, }
        };
        sprites = new SpriteItem[]{
                new SpriteItem(NavigationController.overlayListener, MenuAtlas.subtitlesHeader,
                        positions[0][0], positions[0][1], 2),

        };
        // Row i here and in itemPositions pairs with itemHighlights[i], four rows each. Highlights
        // sit a few px off the items, e.g. 1526,392 against 1508,398.
        highlightOffsets = new int[][]{
                {1526, 392},
                {1440, 472},
                {1506, 586},
                {1512, 660},
        };
        itemPositions = new int[][]{
                {1508, 398},
                {1430, 478},
                {1485, 592},
                {1491, 672}
        };

        // Three images per button, in normal, selected, active order as the names give.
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

        // All four highlights hang off items[0], so items must exist before buildOverlays runs.
        itemHighlights = new ButtonRow[]{
                new ButtonRow(items[0],
                        subsNoneImages, highlightOffsets[0][0], highlightOffsets[0][1], 2),
                new ButtonRow(items[0],
                        subsEngSdhImages, highlightOffsets[1][0], highlightOffsets[1][1], 2),
                new ButtonRow(items[0],
                        menuFreImages, highlightOffsets[2][0], highlightOffsets[2][1], 2),
                new ButtonRow(items[0],
                        menuSpaImages, highlightOffsets[3][0], highlightOffsets[3][1], 2),
        };
    }
}
