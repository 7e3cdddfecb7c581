package unnamed;

/**
 * The French top menu and pop-up menu: the same rows as AudioMenuLayout, from the French atlas.
 */
public class TrackMenuScreen extends ScreenPanel
{
    protected void buildOverlays()
    {
        spritePositions = new int[][] {{1334, 154}};
        altSpritePositions = new int[][] {{0, 0}};
        sprites = new SpriteItem[] {
            new SpriteItem(layers[0], MenuAtlas.titleTreatment, spritePositions[0][0], spritePositions[0][1], 0)
        };
        // Each row array is ordered normal, selected, active.
        ImageRegion play[] = {MenuAtlas.playButtonN, MenuAtlas.playButtonS, MenuAtlas.playButtonA};
        ImageRegion scenes[] = {MenuAtlas.scenesButtonN, MenuAtlas.scenesButtonS, MenuAtlas.scenesButtonA};
        ImageRegion setup[] = {MenuAtlas.setupButtonN, MenuAtlas.setupButtonS, MenuAtlas.setupButtonA};
        ImageRegion extras[] = {MenuAtlas.extrasButtonN, MenuAtlas.extrasButtonS, MenuAtlas.extrasButtonA};
        ImageRegion pause[] = {MenuAtlas.pauseButtonN, MenuAtlas.pauseButtonS, MenuAtlas.pauseButtonA};
        ImageRegion topMenu[] = {MenuAtlas.topmenuPlayN, MenuAtlas.topmenuPlayS, MenuAtlas.topmenuPlayA};
        ImageRegion resume[] = {MenuAtlas.resumeButtonN, MenuAtlas.resumeButtonS, MenuAtlas.resumeButtonA};
        // Rows are centred on x 1580 and bottom-aligned on the lines the other languages use.
        buttonPositions = new int[][] {{1502, 386}, {1525, 476}, {1465, 565}, {1472, 655}, {0, 0}, {0, 0}};
        // Index 1 belongs to resumeButton, so primary skips it and uses 0, 2, 3, 4 and 5.
        altButtonPositions = new int[][] {{1533, 338}, {1491, 338}, {1525, 426}, {1465, 515}, {1472, 605}, {1455, 695}};
        secondary = new ButtonRow[] {
            new ButtonRow(layers[0], play, buttonPositions[0][0], buttonPositions[0][1], 2),
            new ButtonRow(layers[0], scenes, buttonPositions[1][0], buttonPositions[1][1], 2),
            new ButtonRow(layers[0], setup, buttonPositions[2][0], buttonPositions[2][1], 2),
            new ButtonRow(layers[0], extras, buttonPositions[3][0], buttonPositions[3][1], 2)
        };
        primary = new ButtonRow[] {
            new ButtonRow(layers[0], pause, altButtonPositions[0][0], altButtonPositions[0][1], 2),
            new ButtonRow(layers[0], scenes, altButtonPositions[2][0], altButtonPositions[2][1], 2),
            new ButtonRow(layers[0], setup, altButtonPositions[3][0], altButtonPositions[3][1], 2),
            new ButtonRow(layers[0], extras, altButtonPositions[4][0], altButtonPositions[4][1], 2),
            new ButtonRow(layers[0], topMenu, altButtonPositions[5][0], altButtonPositions[5][1], 2)
        };
        resumeButton = new ButtonRow(layers[0], resume, altButtonPositions[1][0], altButtonPositions[1][1], 2);
    }
}
