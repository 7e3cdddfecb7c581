package unnamed;

/**
 * Implementation of the main menu screen.
 */
public class MainMenuScreen extends BaseMenuScreen {

	/**
	 * Adds the menu items.
	 */
	protected void buildItems() {
		createItems(1);
	}

	/**
	 * Implementation of creating graphical objects for the main menu screen.
	 */
	protected void buildOverlays() {
		// Image arrays are ordered normal, selected, active.
		ImageRegion[] yesImages = {
				MenuImages.resumeYesNormal, MenuImages.resumeYesSelected,
				MenuImages.resumeYesActive
			};
			ImageRegion[] noImages = {
				MenuImages.resumeNoNormal, MenuImages.resumeNoSelected,
				MenuImages.resumeNoActive
			};
			// Both buttons share y 556 and sit side by side at x 692 and 848.
			buttonPositions = new int[][] { {692, 556}, {848, 556} };
			itemHighlights = new ButtonRow[] {
				new ButtonRow(items[0], yesImages, buttonPositions[0][0],
				buttonPositions[0][1], 2),
				new ButtonRow(items[0], noImages, buttonPositions[1][0],
				buttonPositions[1][1], 2)
			};
		
				// Label sprite drawn on layer 1.
				subItems = new SpriteItem[] {
					new SpriteItem(items[0], MenuImages.resumeLabel, 559, 356, 1),
				};
	}

}
