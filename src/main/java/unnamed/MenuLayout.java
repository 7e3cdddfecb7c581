/*
 * Fills the panel's layout fields with fixed screen coordinates and image sets: one title sprite,
 * a four-row main menu (play, scenes, setup, extras), a five-row playback menu (pause, scenes,
 * setup, extras, top menu) and a separate resume row. Every sprite and row is attached to
 * items[0], and both menus reuse the same scenes, setup and extras image sets at different
 * coordinates.
 */
package unnamed;

/**
 * <p>Menu layout: positions and image sets of the menu buttons.</p>
 */
public class MenuLayout extends ScreenPanel {

	/**
	 * Builds the title sprite and the menu button rows.
	 */
	protected void buildOverlays() {
		headerPositions = new int[][] {{1332,135}};
		lockedHeaderPositions = new int[][] {{0,0}};
		SpriteItem[] sprites = new SpriteItem[1];
		sprites[0] = new SpriteItem(items[0], MenuImages.titleTreatment, headerPositions[0][0], headerPositions[0][1], 0);
		subItems = sprites;
		// Each button's images are ordered normal, selected, active.
		ImageRegion[] playButton = {MenuImages.playNormal, MenuImages.playSelected, MenuImages.playActive};
		ImageRegion[] scenesButton = {MenuImages.scenesNormal, MenuImages.scenesSelected, MenuImages.scenesActive};
		ImageRegion[] setupButton = {MenuImages.setupNormal, MenuImages.setupSelected, MenuImages.setupActive};
		ImageRegion[] extrasButton = {MenuImages.extrasNormal, MenuImages.extrasSelected, MenuImages.extrasActive};
		ImageRegion[] pauseButton = {MenuImages.pauseNormal, MenuImages.pauseSelected, MenuImages.pauseActive};
		ImageRegion[] topmenuButton = {MenuImages.topMenuNormal, MenuImages.topMenuSelected, MenuImages.topMenuActive};
		ImageRegion[] resumeButton = {MenuImages.resumeNormal, MenuImages.resumeSelected, MenuImages.resumeActive};
		// Only entries 0 to 3 are read below; entries 4 and 5 are zero.
		buttonPositions = new int[][] {{1545,385},{1525,478},{1527,568},{1531,658}, {0,0},{0,0}};
		// Entry 1 is kept for the resume row built last; the media rows take entries 0, 2, 3, 4
		// and 5.
		lockedButtonPositions = new int[][] {{1532,338},{1515,338},{1525,428},{1527,518},{1531,608},{1499,698}};
		ButtonRow[] mainRows = new ButtonRow[4];
		mainRows[0] = new ButtonRow(items[0], playButton, buttonPositions[0][0], buttonPositions[0][1], 2);
		mainRows[1] = new ButtonRow(items[0], scenesButton, buttonPositions[1][0], buttonPositions[1][1], 2);
		mainRows[2] = new ButtonRow(items[0], setupButton, buttonPositions[2][0], buttonPositions[2][1], 2);
		mainRows[3] = new ButtonRow(items[0], extrasButton, buttonPositions[3][0], buttonPositions[3][1], 2);
		secondary = mainRows;
		ButtonRow[] mediaRows = new ButtonRow[5];
		// Pause shares y 338 with the resume row (x 1532 against 1515), so the two fill the same
		// line of the menu.
		mediaRows[0] = new ButtonRow(items[0], pauseButton, lockedButtonPositions[0][0], lockedButtonPositions[0][1], 2);
		mediaRows[1] = new ButtonRow(items[0], scenesButton, lockedButtonPositions[2][0], lockedButtonPositions[2][1], 2);
		mediaRows[2] = new ButtonRow(items[0], setupButton, lockedButtonPositions[3][0], lockedButtonPositions[3][1], 2);
		mediaRows[3] = new ButtonRow(items[0], extrasButton, lockedButtonPositions[4][0], lockedButtonPositions[4][1], 2);
		mediaRows[4] = new ButtonRow(items[0], topmenuButton, lockedButtonPositions[5][0], lockedButtonPositions[5][1], 2);
		primary = mediaRows;
		this.resumeButton = new ButtonRow(items[0], resumeButton, lockedButtonPositions[1][0], lockedButtonPositions[1][1], 2);
	}
}
