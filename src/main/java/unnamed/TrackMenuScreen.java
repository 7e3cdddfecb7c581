/*
 * Fills the fields ScreenPanel draws from: one header sprite, a secondary set of play, scenes,
 * setup and extras rows, a primary set of pause, scenes, setup, extras and top-menu rows, and a
 * separate resume row. Each position array is assigned before the rows that read their x and y
 * from it, and every row is built on items[0].
 */
package unnamed;

/**
 * The French top menu and pop-up menu: the same rows as AudioMenuLayout, from the French atlas.
 */
public class TrackMenuScreen extends ScreenPanel
{
    protected void buildOverlays()
    {
        headerPositions = new int[][] {{1334, 154}};
        lockedHeaderPositions = new int[][] {{0, 0}};
        // The single sprite is the title treatment at (1334, 154); its last argument is 0, where
        // each button row passes 2.
        subItems = new SpriteItem[] {
            new SpriteItem(items[0], MenuAtlas.titleTreatment, headerPositions[0][0], headerPositions[0][1], 0)
        };
        // Each row array is ordered normal, selected, active.
        ImageRegion play[] = {MenuAtlas.playButtonN, MenuAtlas.playButtonS, MenuAtlas.playButtonA};
        ImageRegion scenes[] = {MenuAtlas.scenesButtonN, MenuAtlas.scenesButtonS, MenuAtlas.scenesButtonA};
        ImageRegion setup[] = {MenuAtlas.setupButtonN, MenuAtlas.setupButtonS, MenuAtlas.setupButtonA};
        ImageRegion extras[] = {MenuAtlas.extrasButtonN, MenuAtlas.extrasButtonS, MenuAtlas.extrasButtonA};
        ImageRegion pause[] = {MenuAtlas.pauseButtonN, MenuAtlas.pauseButtonS, MenuAtlas.pauseButtonA};
        ImageRegion topMenu[] = {MenuAtlas.topMenuButtonN, MenuAtlas.topMenuButtonS, MenuAtlas.topMenuButtonA};
        ImageRegion resume[] = {MenuAtlas.resumeButtonN, MenuAtlas.resumeButtonS, MenuAtlas.resumeButtonA};
        // Rows are centred on x 1580 and bottom-aligned on the lines the other languages use.
        buttonPositions = new int[][] {{1502, 386}, {1525, 476}, {1465, 565}, {1472, 655}, {0, 0}, {0, 0}};
        // Index 1 belongs to resumeButton, so primary skips it and uses 0, 2, 3, 4 and 5.
        lockedButtonPositions = new int[][] {{1533, 338}, {1491, 338}, {1525, 426}, {1465, 515}, {1472, 605}, {1455, 695}};
        // secondary reads buttonPositions entries 0 to 3 in row order, so play sits at y 386 and
        // extras, the lowest row, at y 655.
        secondary = new ButtonRow[] {
            new ButtonRow(items[0], play, buttonPositions[0][0], buttonPositions[0][1], 2),
            new ButtonRow(items[0], scenes, buttonPositions[1][0], buttonPositions[1][1], 2),
            new ButtonRow(items[0], setup, buttonPositions[2][0], buttonPositions[2][1], 2),
            new ButtonRow(items[0], extras, buttonPositions[3][0], buttonPositions[3][1], 2)
        };
        // scenes, setup and extras reuse secondary's image arrays at the same x but 50 px higher;
        // for example, scenes moves from y 476 to y 426.
        primary = new ButtonRow[] {
            new ButtonRow(items[0], pause, lockedButtonPositions[0][0], lockedButtonPositions[0][1], 2),
            new ButtonRow(items[0], scenes, lockedButtonPositions[2][0], lockedButtonPositions[2][1], 2),
            new ButtonRow(items[0], setup, lockedButtonPositions[3][0], lockedButtonPositions[3][1], 2),
            new ButtonRow(items[0], extras, lockedButtonPositions[4][0], lockedButtonPositions[4][1], 2),
            new ButtonRow(items[0], topMenu, lockedButtonPositions[5][0], lockedButtonPositions[5][1], 2)
        };
        // resume sits at (1491, 338), on the same line as pause at (1533, 338), but is kept out of
        // primary.
        resumeButton = new ButtonRow(items[0], resume, lockedButtonPositions[1][0], lockedButtonPositions[1][1], 2);
    }
}
