/*
 * Lays out a screen with a header sprite, two label sprites and two ButtonRow columns built from
 * the commOn and commOff frames. The getters supply the panel image and the bottom arrow's frames
 * and position.
 */
package unnamed;

public class SubtitleMenu extends ButtonListState {
	protected void buildItems() {
		createItems(1);
	}

	protected void buildOverlays() {
		// The header is owned by NavigationController.overlayListener, while every other sprite
		// and row is owned by items[0].
		headerSprite = new SpriteItem(NavigationController.overlayListener, 
				MenuImages.extrasHeader, 1514, 90, 3);
		subItems = new SpriteItem[] {
				new SpriteItem(items[0], MenuImages.audioCommentaryLabel, 1364, 461, 3),
				new SpriteItem(items[0], ImageCatalog.commDivider, 1567, 637, 3)
		};
		ImageRegion[] firstColumn = new ImageRegion[] {
				MenuImages.commOnNormal,
				MenuImages.commOnSelected,
				MenuImages.commOnActive
		};
		ImageRegion[] secondColumn = new ImageRegion[] {
				MenuImages.commOffNormal,
				MenuImages.commOffSelected,
				MenuImages.commOffActive
		};
		buttonPositions = new int[][] 
				{{1492, 637}, {1610, 637}};
		itemHighlights = new ButtonRow[] {
				new ButtonRow(items[0], firstColumn, 
						buttonPositions[0][0], 
						buttonPositions[0][1], 3),
				new ButtonRow(items[0], secondColumn, 
						buttonPositions[1][0], 
						buttonPositions[1][1], 3)
		};
		// Each bounds point sits 20 px left of and 6 px below its button; for example, 1492 - 20 =
		// 1472 and 637 + 6 = 643.
		buttonBounds = new int[][] 
				{{1472, 643}, {1590, 643}};
	}

	protected ImageRegion getPanel() {
		return ImageCatalog.indicators;
	}

	protected ImageRegion[] getBottomArrowImages() {
		// The first two frames are the same image, so only the third frame looks different.
		return new ImageRegion[] { 
				ImageCatalog.arrowLeftNormal, 
				ImageCatalog.arrowLeftNormal, 
				ImageCatalog.arrowLeftActive 
		};
	}

	protected int[] getBottomArrowPosition() {
		return new int[] {1388, 112};
	}
}
