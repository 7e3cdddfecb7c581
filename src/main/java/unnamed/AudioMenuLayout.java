/*
 * Lays out a menu panel as one header sprite plus two button sets. The four-button set (play,
 * scenes, setup, extras) sits at buttonPositions. The five-button set (pause, scenes, setup,
 * extras, top menu) sits at lockedButtonPositions, and a resume button takes the one locked slot
 * that set leaves free. Every sprite and button is drawn on items[0], so that item must exist
 * before buildOverlays runs.
 */
package unnamed;

public class AudioMenuLayout extends ScreenPanel
{

    public AudioMenuLayout()
    {
    }

    protected void buildOverlays()
    {
        headerPositions = (new int[][] {
            {
                1336, 146
            }
        });
        lockedHeaderPositions = (new int[][] {
            {
                0, 0
            }
        });
        subItems = (new SpriteItem[] {
            new SpriteItem(items[0], MenuSprites.titleTreatmentSprite, headerPositions[0][0], headerPositions[0][1], 0)
        });
        // Each button array lists its three sprites in the same N, S, A suffix order, and the
        // scenes, setup and extras arrays are shared by both button sets.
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
        // Only entries 0 to 3 are read here, by the four secondary buttons; entries 4 and 5 are
        // zero and only keep the array as long as lockedButtonPositions.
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
        // Entry 1 goes to resumeButton, and entries 0, 2, 3, 4 and 5 go in that order to the five
        // primary buttons. Resume at (1500, 335) sits on the same row as pause at (1524, 338).
        lockedButtonPositions = (new int[][] {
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
            new ButtonRow(items[0], play, buttonPositions[0][0], buttonPositions[0][1], 2), new ButtonRow(items[0], scenes, buttonPositions[1][0], buttonPositions[1][1], 2), new ButtonRow(items[0], setup, buttonPositions[2][0], buttonPositions[2][1], 2), new ButtonRow(items[0], extras, buttonPositions[3][0], buttonPositions[3][1], 2)
        });
        primary = (new ButtonRow[] {
            new ButtonRow(items[0], pause, lockedButtonPositions[0][0], lockedButtonPositions[0][1], 2), new ButtonRow(items[0], scenes, lockedButtonPositions[2][0], lockedButtonPositions[2][1], 2), new ButtonRow(items[0], setup, lockedButtonPositions[3][0], lockedButtonPositions[3][1], 2), new ButtonRow(items[0], extras, lockedButtonPositions[4][0], lockedButtonPositions[4][1], 2), new ButtonRow(items[0], topMenu, lockedButtonPositions[5][0], lockedButtonPositions[5][1], 2)
        });
        resumeButton = new ButtonRow(items[0], resume, lockedButtonPositions[1][0], lockedButtonPositions[1][1], 2);
    }
}
