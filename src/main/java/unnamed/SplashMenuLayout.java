package unnamed;

public class SplashMenuLayout extends AnimatedButton
{

    public SplashMenuLayout()
    {
    }

    protected void buildItems()
    {
        // Focus starts at index 1.
        setFocusIndex(1);
    }

    protected void buildOverlays()
    {
        spritePositions = (new int[][] {
            {
                1461, 70
            }
        });
        sprites = (new SpriteItem[] {
            new SpriteItem(NavigationController.overlayListener, MenuAtlas.menuLangHeader, spritePositions[0][0], spritePositions[0][1], 2)
        });
        // Entry i places button i: English, French, Spanish, in that order.
        buttonPositions = (new int[][] {
            {
                1516, 449
            }, {
                1506, 529
            }, {
                1512, 603
            }
        });
        positions = (new int[][] {
            {
                1495, 455
            }, {
                1485, 535
            }, {
                1491, 615
            }
        });
        // State order in each row is normal, selected, active.
        ImageRegion english[] = {
            ButtonAtlas.menuEngNormalButton, ButtonAtlas.menuEngSelectedButton, ButtonAtlas.menuEngActiveButton
        };
        ImageRegion french[] = {
            ButtonAtlas.menuFreNormalButton, ButtonAtlas.menuFreSelectedButton, ButtonAtlas.menuFreActiveButton
        };
        ImageRegion spanish[] = {
            ButtonAtlas.menuSpaNormalButton, ButtonAtlas.menuSpaSelectedButton, ButtonAtlas.menuSpaActiveButton
        };
        // Buttons draw on layers[0], while the header sprite draws on rootLayer.
        buttons = (new ButtonRow[] {
            new ButtonRow(layers[0], english, buttonPositions[0][0], buttonPositions[0][1], 2), new ButtonRow(layers[0], french, buttonPositions[1][0], buttonPositions[1][1], 2), new ButtonRow(layers[0], spanish, buttonPositions[2][0], buttonPositions[2][1], 2)
        });
    }
}
