package unnamed;

/**
 * <p>Menu layout: positions and image sets of the menu buttons.</p>
 */
public class MenuLayout extends ScreenPanel {

	/**
	 * Builds the title sprite and the menu button rows.
	 */
	protected void buildOverlays() {
		// Coordinates are {x, y} pairs.
		titlePositions = new int[][] {{1332,135}};
		titleOffsets = new int[][] {{0,0}};
		SpriteItem[] sprites = new SpriteItem[1];
		sprites[0] = new SpriteItem(layers[0], MenuImages.titleTreatment, titlePositions[0][0], titlePositions[0][1], 0);
		titleSprites = sprites;
		// Each image set is ordered normal, selected, active.
		ImageRegion[] playButton = {MenuImages.playNormal, MenuImages.playSelected, MenuImages.playActive};
		ImageRegion[] scenesButton = {MenuImages.scenesNormal, MenuImages.scenesSelected, MenuImages.scenesActive};
		ImageRegion[] setupButton = {MenuImages.setupNormal, MenuImages.setupSelected, MenuImages.setupActive};
		ImageRegion[] extrasButton = {MenuImages.extrasNormal, MenuImages.extrasSelected, MenuImages.extrasActive};
		ImageRegion[] pauseButton = {MenuImages.pauseNormal, MenuImages.pauseSelected, MenuImages.pauseActive};
		ImageRegion[] topmenuButton = {MenuImages.topMenuNormal, MenuImages.topMenuSelected, MenuImages.topMenuActive};
		ImageRegion[] resumeButton = {MenuImages.resumeNormal, MenuImages.resumeSelected, MenuImages.resumeActive};
		// Entries 4 and 5 are not used below; only four top-menu rows are built.
		topMenuPositions = new int[][] {{1545,385},{1525,478},{1527,568},{1531,658}, {0,0},{0,0}};
		// Popup entry 1 belongs to the resume item, so the media rows use entries 0 and 2 to 5.
		popupMenuPositions = new int[][] {{1532,338},{1515,338},{1525,428},{1527,518},{1531,608},{1499,698}};
		ButtonRow[] mainRows = new ButtonRow[4];
		mainRows[0] = new ButtonRow(layers[0], playButton, topMenuPositions[0][0], topMenuPositions[0][1], 2);
		mainRows[1] = new ButtonRow(layers[0], scenesButton, topMenuPositions[1][0], topMenuPositions[1][1], 2);
		mainRows[2] = new ButtonRow(layers[0], setupButton, topMenuPositions[2][0], topMenuPositions[2][1], 2);
		mainRows[3] = new ButtonRow(layers[0], extrasButton, topMenuPositions[3][0], topMenuPositions[3][1], 2);
		topMenuItems = mainRows;
		ButtonRow[] mediaRows = new ButtonRow[5];
		mediaRows[0] = new ButtonRow(layers[0], pauseButton, popupMenuPositions[0][0], popupMenuPositions[0][1], 2);
		mediaRows[1] = new ButtonRow(layers[0], scenesButton, popupMenuPositions[2][0], popupMenuPositions[2][1], 2);
		mediaRows[2] = new ButtonRow(layers[0], setupButton, popupMenuPositions[3][0], popupMenuPositions[3][1], 2);
		mediaRows[3] = new ButtonRow(layers[0], extrasButton, popupMenuPositions[4][0], popupMenuPositions[4][1], 2);
		mediaRows[4] = new ButtonRow(layers[0], topmenuButton, popupMenuPositions[5][0], popupMenuPositions[5][1], 2);
		popupMenuItems = mediaRows;
		resumeItem = new ButtonRow(layers[0], resumeButton, popupMenuPositions[1][0], popupMenuPositions[1][1], 2);
	}
}
