package unnamed;

/**
 * Implementation of the screen used for selecting audio stream.
 */
public class FiveRowMenuScreen extends AnimatedButton {

  /**
   * Adds audio stream items.
   */
  protected void buildItems() {
      // Creates one item; buildOverlays reads it as items[0].
      createItems(1);
  }

  /**
   * Creates graphical objects for a screen showed during audio stream selection.
   */
  protected void buildOverlays() {
    // Header sprite position.
    singlePositions = new int[][] {
      {1539, 89}
    };
    spriteItems = new SpriteItem[] {
      new SpriteItem(NavigationController.overlayListener, MenuAtlas.audioHeader,
                      singlePositions[0][0], singlePositions[0][1], 2),
    };

    // One entry per button row; all five rows read from here by index, so sizes must match.
    rowPositions = new int[][] {
      {1474, 250},
      {1433, 364},
      {1468, 478},
      {1428, 586},
      {1368, 706}
    };

    positions = new int[][] {
      {1495, 256},
      {1471, 370},
      {1461, 484},
      {1468, 598},
      {1387, 712}
    };

    // Each button image array is ordered normal, selected, active.
    ImageRegion[] engNormal = {
       ButtonAtlas.audEngNormalButton, ButtonAtlas.audEngSelectedButton, ButtonAtlas.audEngActiveButton
    };
    ImageRegion[] engNormal2 = {
       ButtonAtlas.audEngDa20NormalButton, ButtonAtlas.audEngDa20SelectedButton, ButtonAtlas.audEngDa20ActiveButton
    };
    ImageRegion[] fre = {
       ButtonAtlas.audFreNormalButton, ButtonAtlas.audFreSelectedButton, ButtonAtlas.audFreActiveButton
    };
    ImageRegion[] spa = {
       ButtonAtlas.audSpa71NormalButton, ButtonAtlas.audSpa71SelectedButton, ButtonAtlas.audSpa71ActiveButton
    };
    // The fifth row uses the subheader images in the same order.
    ImageRegion[] none = {
       MenuAtlas.audioSubheaderN, MenuAtlas.audioSubheaderS, MenuAtlas.audioSubheaderA
    };
    // All rows share items[0] and transparency 2.
    buttonRows = new ButtonRow[] {
      new ButtonRow(items[0], engNormal, rowPositions[0][0], rowPositions[0][1], 2),
      new ButtonRow(items[0], engNormal2, rowPositions[1][0], rowPositions[1][1], 2),
      new ButtonRow(items[0], fre, rowPositions[2][0], rowPositions[2][1], 2),
      new ButtonRow(items[0], spa, rowPositions[3][0], rowPositions[3][1], 2),
      new ButtonRow(items[0], none, rowPositions[4][0], rowPositions[4][1], 2),
    };
  }

}
