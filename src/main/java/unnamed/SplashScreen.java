package unnamed;

/**
 * The French setup screen: audio, subtitles and menu languages.
 */
public class SplashScreen extends BaseMenuScreen {

	protected void buildItems() {
		createItems(1);
	}

	protected void buildOverlays() {
		// Header and rows are centred on x 1580, the rows 80 pixels apart as in English.
		headerPositions = new int[][] { { 1428, 84 } };
		subItems = new SpriteItem[] { new SpriteItem(NavigationController.overlayListener, MenuAtlas.setupHeader,
						headerPositions[0][0],
						headerPositions[0][1], 2) };
		buttonPositions = new int[][] { { 1548, 449 }, { 1482, 529 }, { 1421, 609 } };
		ImageRegion[] audio = { MenuAtlas.audioButtonN, MenuAtlas.audioButtonS, MenuAtlas.audioButtonA };
		ImageRegion[] subtitles = { MenuAtlas.subtitlesN, MenuAtlas.subtitlesS, MenuAtlas.subtitlesA };
		ImageRegion[] menuLanguages = { MenuAtlas.menuLangsN, MenuAtlas.menuLangsS, MenuAtlas.menuLangsA };
		itemHighlights = new ButtonRow[] {
				new ButtonRow(items[0], audio, buttonPositions[0][0], buttonPositions[0][1], 2),
				new ButtonRow(items[0], subtitles, buttonPositions[1][0], buttonPositions[1][1], 2),
				new ButtonRow(items[0], menuLanguages, buttonPositions[2][0], buttonPositions[2][1], 2) };
	}
}
