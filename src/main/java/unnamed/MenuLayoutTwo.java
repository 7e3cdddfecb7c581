package unnamed;

/**
 * The French extras screen: audio commentary on or off.
 */
public class MenuLayoutTwo extends ButtonListState {
	protected void buildItems() {
		createItems(1);
	}

	protected void buildOverlays() {
		// The header goes on the main screen. The label, divider and buttons go on items[0], each
		// group centred on x 1580.
		headerSprite = new SpriteItem(NavigationController.overlayListener, MenuAtlas.extrasHeader, 1435, 75, 3);
		subItems = new SpriteItem[] {
				new SpriteItem(items[0], MenuAtlas.audioCommentaryBar, 1368, 427, 3),
				new SpriteItem(items[0], ImageCatalog.commDivider, 1544, 637, 3)
		};
		ImageRegion[] firstColumn = new ImageRegion[] { MenuAtlas.commOnN, MenuAtlas.commOnS, MenuAtlas.commOnA };
		ImageRegion[] secondColumn = new ImageRegion[] { MenuAtlas.commOffN, MenuAtlas.commOffS, MenuAtlas.commOffA };
		buttonPositions = new int[][] {{1411, 637}, {1584, 637}};
		itemHighlights = new ButtonRow[] {
				new ButtonRow(items[0], firstColumn, buttonPositions[0][0], buttonPositions[0][1], 3),
				new ButtonRow(items[0], secondColumn, buttonPositions[1][0], buttonPositions[1][1], 3)
		};
		// Bounds sit 20 pixels left of and 6 below the drawn button positions.
		buttonBounds = new int[][] {{1391, 643}, {1564, 643}};
	}

	protected ImageRegion getPanel() {
		return ImageCatalog.indicators;
	}

	protected ImageRegion[] getBottomArrowImages() {
		return new ImageRegion[] { ImageCatalog.arrowLeftNormal, ImageCatalog.arrowLeftNormal, ImageCatalog.arrowLeftActive };
	}

	protected int[] getBottomArrowPosition() {
		return new int[] {1388, 112};
	}
}
