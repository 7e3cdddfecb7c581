/*
 * Sets one label position and the scenes header art before the inherited overlay build.
 */
package unnamed;

public class ThemeScreen extends MenuScreen {
	protected void buildOverlays() {
		labelCoordinates = new int[][] {{1506, 89}};
		MenuScreen.defaultArt = MenuImages.scenesHeader;
		super.buildOverlays();
	}
}
