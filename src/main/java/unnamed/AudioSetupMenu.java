/*
 * Builds one menu screen with a header sprite and three button rows. buildItems creates the items,
 * and buildOverlays then fills the coordinate tables and hangs every row on items[0], so the item
 * array must be filled before buildOverlays runs. The header and all three rows use the same last
 * argument, 2.
 */
package unnamed;

public class AudioSetupMenu extends AnimatedButton {
	protected void buildItems() {
		createItems(1);
	}

	protected void buildOverlays() {
		headerPositions = new int[][] 
				{{1455, 67}};
		subItems = new SpriteItem[] {
				new SpriteItem(NavigationController.overlayListener, 
						MenuSprites.menuLanguageHeaderSprite, 
						headerPositions[0][0], 
						headerPositions[0][1], 2)
		};
		buttonPositions = new int[][] 
				{{1516, 449}, {1506, 529}, {1512, 603}};
		// Each positions entry sits 21 px left of its buttonPositions entry and 6 to 12 px lower;
		// for example, 1516 - 21 = 1495 and 449 + 6 = 455, while the third row drops 603 to 615.
		positions = new int[][]
				{{1495, 455}, {1485, 535}, {1491, 615}};
		// Every frames array lists the normal, selected and active images in that order, and
		// ButtonRow passes that order unchanged to AnimatedHighlight.
		ImageRegion[] rowOneFrames = new ImageRegion[] {
				ButtonAtlas.menuEngNormalButton,
				ButtonAtlas.menuEngSelectedButton,
				ButtonAtlas.menuEngActiveButton
		};
		ImageRegion[] rowTwoFrames = new ImageRegion[] {
				ButtonAtlas.menuFreNormalButton,
				ButtonAtlas.menuFreSelectedButton,
				ButtonAtlas.menuFreActiveButton
		};
		ImageRegion[] rowThreeFrames = new ImageRegion[] {
				ButtonAtlas.menuSpaNormalButton,
				ButtonAtlas.menuSpaSelectedButton,
				ButtonAtlas.menuSpaActiveButton
		};
		itemHighlights = new ButtonRow[] {
				new ButtonRow(items[0], rowOneFrames,
						buttonPositions[0][0], 
						buttonPositions[0][1], 2),
				new ButtonRow(items[0], rowTwoFrames,
						buttonPositions[1][0], 
						buttonPositions[1][1], 2),
				new ButtonRow(items[0], rowThreeFrames,
						buttonPositions[2][0], 
						buttonPositions[2][1], 2)
		};
	}
}
