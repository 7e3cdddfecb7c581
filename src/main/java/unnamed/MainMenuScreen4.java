/*
 * Sets up a screen with two button rows, play and menus, each built from three frames, owned by
 * items[0] and given the last argument 2. It adds two sprites that use the same empty image.
 */
package unnamed;

public class MainMenuScreen4 extends BaseMenuScreen {
	protected void buildItems() {
		createItems(1);
	}

	protected void buildOverlays() {
		buttonPositions = new int[][] 
				{{705, 421}, {740, 491}};
		ImageRegion[] splashPlayFrames = new ImageRegion[] {
				SplashImages.enSplashPlayNormal,
				SplashImages.enSplashPlaySelected,
				SplashImages.enSplashPlayActive};
		ImageRegion[] splashMenusFrames = new ImageRegion[] {
				SplashImages.enSplashMenusNormal,
				SplashImages.enSplashMenusSelected,
				SplashImages.enSplashMenusActive};
		itemHighlights = new ButtonRow[] {
				new ButtonRow(items[0], splashPlayFrames, buttonPositions[0][0]
						, buttonPositions[0][1], 2),
				new ButtonRow(items[0], splashMenusFrames, buttonPositions[1][0]
						, buttonPositions[1][1], 2)
		};
		// Both sprites use emptyImage at (0, 0) and differ only in their last argument, -1 and 0,
		// while the button rows above pass 2.
		subItems = new SpriteItem[] {
				new SpriteItem(items[0], SplashImages.emptyImage, 0, 0, -1),
				new SpriteItem(items[0], SplashImages.emptyImage, 0, 0, 0)
		};
	}
}
