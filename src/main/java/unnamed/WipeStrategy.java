/*
 * Builds a single item and then the subtitles overlays: a header sprite tied to
 * NavigationController.overlayListener, and four highlight rows tied to items[0], each placed from
 * buttonPositions and paired with an entry in positions.
 */
package unnamed;

/**
 * The English subtitles screen: none, English SDH, French and Spanish, as MainMenuScreen2.
 */
public class WipeStrategy extends AnimatedButton {
    /**
     * buildOverlays reads items[0], so this one item must exist before the rows are built.
     */
    protected void buildItems() {
        createItems(1);
    }

    protected void buildOverlays() {
        // The header and the "none" row are centred on x 1580.
        headerPositions = new int[][]{
                {1483, 89}
        };
        subItems = new SpriteItem[]{
                new SpriteItem(NavigationController.overlayListener, MenuImages.subtitlesHeader,
                        headerPositions[0][0], headerPositions[0][1], 2),
        };
        // Rows 1 to 3 and all highlight positions are French's; the highlight sits 18 px left of
        // the "none" row, as in French.
        buttonPositions = new int[][]{
                {1537, 392},
                {1440, 472},
                {1506, 586},
                {1512, 660},
        };
        // Each entry pairs with the buttonPositions entry of the same index, offset by differing
        // amounts: row 1 moves from (1440, 472) to (1430, 478), and row 3 from (1512, 660) to
        // (1491, 672).
        positions = new int[][]{
                {1519, 398},
                {1430, 478},
                {1485, 592},
                {1491, 672}
        };

        // Each image array lists the normal, selected, then active (focus) image.
        ImageRegion[] subsNoneImages = new ImageRegion[]{
                MenuImages.subsNoneNormal,
                MenuImages.subsNoneSelected,
                MenuImages.subsNoneActive
        };
        ImageRegion[] subsEngSdhImages = new ImageRegion[]{
                ButtonAtlas.subsEngSdhNormalButton,
                ButtonAtlas.subsEngSdhSelectedButton,
                ButtonAtlas.subsEngSdhActiveButton,
        };
        // The French and Spanish rows use the menu-language images from ButtonAtlas rather than
        // subtitle-specific ones.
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

        // Array order fixes screen order, top to bottom by y: none, English SDH, French, Spanish.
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
