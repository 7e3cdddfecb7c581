/*
 * Lays out a three-button language menu: a header sprite at (1461, 70) plus English, French and
 * Spanish buttons, each built from its three ButtonAtlas regions in the same order and drawn on
 * items[0]. buildItems creates that single item, which buildOverlays then indexes.
 */
package unnamed;

public class SplashMenuLayout extends AnimatedButton
{

    public SplashMenuLayout()
    {
    }

    protected void buildItems()
    {
        createItems(1);
    }

    protected void buildOverlays()
    {
        headerPositions = (new int[][] {
            {
                1461, 70
            }
        });
        // The sprite takes its coordinates from headerPositions[0], so moving the header means
        // editing that array.
        subItems = (new SpriteItem[] {
            new SpriteItem(NavigationController.overlayListener, MenuAtlas.menuLangHeader, headerPositions[0][0], headerPositions[0][1], 2)
        });
        buttonPositions = (new int[][] {
            {
                1516, 449
            }, {
                1506, 529
            }, {
                1512, 603
            }
        });
        // A second set of button coordinates, each 21 pixels left of the matching buttonPositions
        // entry and 6, 6 and 12 pixels lower; this method never reads it.
        positions = (new int[][] {
            {
                1495, 455
            }, {
                1485, 535
            }, {
                1491, 615
            }
        });
        ImageRegion english[] = {
            ButtonAtlas.menuEngNormalButton, ButtonAtlas.menuEngSelectedButton, ButtonAtlas.menuEngActiveButton
        };
        ImageRegion french[] = {
            ButtonAtlas.menuFreNormalButton, ButtonAtlas.menuFreSelectedButton, ButtonAtlas.menuFreActiveButton
        };
        ImageRegion spanish[] = {
            ButtonAtlas.menuSpaNormalButton, ButtonAtlas.menuSpaSelectedButton, ButtonAtlas.menuSpaActiveButton
        };
        // Buttons draw on items[0], while the header sprite draws on rootLayer.
        itemHighlights = (new ButtonRow[] {
            new ButtonRow(items[0], english, buttonPositions[0][0], buttonPositions[0][1], 2), new ButtonRow(items[0], french, buttonPositions[1][0], buttonPositions[1][1], 2), new ButtonRow(items[0], spanish, buttonPositions[2][0], buttonPositions[2][1], 2)
        });
    }
}
