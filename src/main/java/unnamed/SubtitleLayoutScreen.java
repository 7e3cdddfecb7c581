package unnamed;

public class SubtitleLayoutScreen extends BaseMenuScreen {

	protected void buildItems() {
		setPageCount(1);
	}

	protected void buildOverlays() {
		// The header sprite sits at x 1508, y 89.
		spritePositions = new int[][] { { 1480 + 28 , 89 } };
		sprites = new SpriteItem[] { new SpriteItem(NavigationController.overlayListener, MenuImages.setupHeader,
						spritePositions[0][0],
						spritePositions[0][1], 2)
		};

		// Each {x, y} row places the button row at the same index; the rows are 80 pixels apart
		// vertically.
		positions = new int[][] { { 1530, 449 }, { 1501, 529 }, { 1442, 609 } };
		ImageRegion[] bitmaps01 = { MenuImages.audioNormal, MenuImages.audioSelected, MenuImages.audioActive };
		ImageRegion[] bitmaps02 = { MenuImages.subtitlesNormal, MenuImages.subtitlesSelected, MenuImages.subtitlesActive };
		ImageRegion[] bitmaps03 = { MenuImages.menuLanguagesNormal, MenuImages.menuLanguagesSelected,MenuImages.menuLanguagesActive};
		buttonRows = new ButtonRow[] { 
				new ButtonRow(owners[0], bitmaps01, positions[0][0], positions[0][1], 2),
				new ButtonRow(owners[0], bitmaps02, positions[1][0], positions[1][1], 2),
				new ButtonRow(owners[0], bitmaps03, positions[2][0], positions[2][1], 2)  };
	}

}
