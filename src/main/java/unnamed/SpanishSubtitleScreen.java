package unnamed;

/**
 * The Latin-American Spanish subtitles screen: none, English SDH, French and Spanish.
 */
public class SpanishSubtitleScreen extends AnimatedButton {
    protected void buildItems() {
        createItems(1);
    }

    protected void buildOverlays() {
        // The header and the "none" row are centred on x 1580.
        subItems = new SpriteItem[]{
                new SpriteItem(NavigationController.overlayListener, MenuSprites.subtitlesHeaderSprite, 1468, 85, 2),
        };
        int[][] rows = new int[][]{
                {1508, 392},
                {1440, 472},
                {1506, 586},
                {1512, 660},
        };
        // The highlight sprite positions, as in French.
        positions = new int[][]{
                {1508, 398},
                {1430, 478},
                {1485, 592},
                {1491, 672}
        };

        ImageRegion[] subsNoneImages = new ImageRegion[]{
                MenuSprites.subsNoneNSprite,
                MenuSprites.subsNoneSSprite,
                MenuSprites.subsNoneASprite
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

        itemHighlights = new ButtonRow[]{
                new ButtonRow(items[0], subsNoneImages, rows[0][0], rows[0][1], 2),
                new ButtonRow(items[0], subsEngSdhImages, rows[1][0], rows[1][1], 2),
                new ButtonRow(items[0], menuFreImages, rows[2][0], rows[2][1], 2),
                new ButtonRow(items[0], menuSpaImages, rows[3][0], rows[3][1], 2),
        };
    }
}
