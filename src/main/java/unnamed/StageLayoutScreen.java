/*
 * Splash screen with one item and two three-state button rows, Play at (622, 415) and Menus at
 * (740, 485). Each row has normal, selected and active images. Two empty-image sprites sit at the
 * origin on layers -1 and 0.
 */
package unnamed;

public class StageLayoutScreen extends BaseMenuScreen {

	protected void buildItems() {
		createItems(1);
	}

	protected void buildOverlays() {
		buttonPositions = new int[][] { { 622, 415 }, { 740, 485 } };
		ImageRegion[] play = { SplashImages.lsSplashPlayNormal, SplashImages.lsSplashPlaySelected,
				SplashImages.lsSplashPlayActive };
		ImageRegion[] menus = { SplashImages.lsSplashMenusNormal, SplashImages.lsSplashMenusSelected,
				SplashImages.lsSplashMenusActive };
		itemHighlights = new ButtonRow[] { new ButtonRow(items[0], play, buttonPositions[0][0], buttonPositions[0][1], 2),
				new ButtonRow(items[0], menus, buttonPositions[1][0], buttonPositions[1][1], 2) };
		subItems = new SpriteItem[] {
				new SpriteItem(items[0], SplashImages.emptyImage, 0, 0, -1),
				new SpriteItem(items[0], SplashImages.emptyImage, 0, 0, 0) };
	}

}
