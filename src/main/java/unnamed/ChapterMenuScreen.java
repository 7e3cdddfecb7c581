package unnamed;

public class ChapterMenuScreen extends MenuScreen {
	protected void buildOverlays() {
		// The header is 146 px wide, as in English, so it sits where the English one does.
		labelCoordinates = new int[][] {{1506, 89}};
		MenuScreen.defaultArt = MenuAtlas.scenesHeader;
		super.buildOverlays();
	}
}
