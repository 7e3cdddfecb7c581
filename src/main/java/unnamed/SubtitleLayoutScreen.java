/*
 * Setup screen with one item. It shows a setup header sprite and three three-state button rows for
 * audio, subtitles and menu languages at (1530, 449), (1501, 529) and (1442, 609). Each row has
 * normal, selected and active images.
 */
package unnamed;

public class SubtitleLayoutScreen extends BaseMenuScreen {

	protected void buildItems() {
		createItems(1);
	}

	protected void buildOverlays() {
		// 1480 + 28 puts the header's x at 1508.
		headerPositions = new int[][] { { 1480 + 28 , 89 } };
		// The header belongs to the shared overlay listener, while the button rows belong to
		// items[0].
		subItems = new SpriteItem[] { new SpriteItem(NavigationController.overlayListener, MenuImages.setupHeader,
						headerPositions[0][0],
						headerPositions[0][1], 2)
		};

		buttonPositions = new int[][] { { 1530, 449 }, { 1501, 529 }, { 1442, 609 } };
		ImageRegion[] audio = { MenuImages.audioNormal, MenuImages.audioSelected, MenuImages.audioActive };
		ImageRegion[] subtitles = { MenuImages.subtitlesNormal, MenuImages.subtitlesSelected, MenuImages.subtitlesActive };
		ImageRegion[] menuLanguages = { MenuImages.menuLanguagesNormal, MenuImages.menuLanguagesSelected,MenuImages.menuLanguagesActive};
		itemHighlights = new ButtonRow[] { 
				new ButtonRow(items[0], audio, buttonPositions[0][0], buttonPositions[0][1], 2),
				new ButtonRow(items[0], subtitles, buttonPositions[1][0], buttonPositions[1][1], 2),
				new ButtonRow(items[0], menuLanguages, buttonPositions[2][0], buttonPositions[2][1], 2)  };
	}

}
