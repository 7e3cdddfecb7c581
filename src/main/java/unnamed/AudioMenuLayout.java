package unnamed;

public class AudioMenuLayout extends ScreenPanel
{

    public AudioMenuLayout()
    {
    }

    /**
     * Builds two button sets from one sprite pool. Each row array is ordered normal, selected,
     * active.
     */
    protected void buildOverlays()
    {
        spritePositions = (new int[][] {
            {
                1336, 146
            }
        });
        altSpritePositions = (new int[][] {
            {
                0, 0
            }
        });
        sprites = (new SpriteItem[] {
            new SpriteItem(layers[0], MenuSprites.titleTreatmentSprite, spritePositions[0][0], spritePositions[0][1], 0)
        });
        // scenes, setup and extras are shared by both sets, so their images are the same in either
        // layout.
        ImageRegion play[] = {
            MenuSprites.mmPlayNSprite, MenuSprites.mmPlaySSprite, MenuSprites.mmPlayASprite
        };
        ImageRegion scenes[] = {
            MenuSprites.mmScenesNSprite, MenuSprites.mmScenesSSprite, MenuSprites.mmScenesASprite
        };
        ImageRegion setup[] = {
            MenuSprites.mmSetupNSprite, MenuSprites.mmSetupSSprite, MenuSprites.mmSetupASprite
        };
        ImageRegion extras[] = {
            MenuSprites.extrasNSprite, MenuSprites.extrasSSprite, MenuSprites.extrasASprite
        };
        ImageRegion pause[] = {
            MenuSprites.mmPauseNSprite, MenuSprites.mmPauseSSprite, MenuSprites.mmPauseASprite
        };
        ImageRegion topMenu[] = {
            MenuSprites.topMenuTopmostNSprite, MenuSprites.topMenuTopmostSSprite, MenuSprites.topMenuTopmostASprite
        };
        ImageRegion resume[] = {
            MenuSprites.mmResumeNSprite, MenuSprites.mmResumeSSprite, MenuSprites.mmResumeASprite
        };
        // secondary reads only the first four entries.
        buttonPositions = (new int[][] {
            {
                1534, 388
            }, {
                1518, 478
            }, {
                1521, 568
            }, {
                1465, 655
            }, {
                0, 0
            }, {
                0, 0
            }
        });
        // Index 1 belongs to resumeButton, so primary skips it and uses 0, 2, 3, 4 and 5.
        altButtonPositions = (new int[][] {
            {
                1524, 338
            }, {
                1500, 335
            }, {
                1518, 428
            }, {
                1521, 518
            }, {
                1465, 605
            }, {
                1455, 695
            }
        });
        secondary = (new ButtonRow[] {
            new ButtonRow(layers[0], play, buttonPositions[0][0], buttonPositions[0][1], 2), new ButtonRow(layers[0], scenes, buttonPositions[1][0], buttonPositions[1][1], 2), new ButtonRow(layers[0], setup, buttonPositions[2][0], buttonPositions[2][1], 2), new ButtonRow(layers[0], extras, buttonPositions[3][0], buttonPositions[3][1], 2)
        });
        primary = (new ButtonRow[] {
            new ButtonRow(layers[0], pause, altButtonPositions[0][0], altButtonPositions[0][1], 2), new ButtonRow(layers[0], scenes, altButtonPositions[2][0], altButtonPositions[2][1], 2), new ButtonRow(layers[0], setup, altButtonPositions[3][0], altButtonPositions[3][1], 2), new ButtonRow(layers[0], extras, altButtonPositions[4][0], altButtonPositions[4][1], 2), new ButtonRow(layers[0], topMenu, altButtonPositions[5][0], altButtonPositions[5][1], 2)
        });
        resumeButton = new ButtonRow(layers[0], resume, altButtonPositions[1][0], altButtonPositions[1][1], 2);
    }
}
