/*
 * Builds an audio-stream menu made of one item with five button rows and a header sprite.
 * buildOverlays places each row at its buttonPositions entry and gives it three atlas images,
 * named normal, selected and active. The fifth row uses the subheader images instead of a language
 * button. positions holds a second set of five coordinates, each near its matching button
 * position.
 */
package unnamed;

/**
 * Implementation of the screen used for selecting audio stream.
 */
public class FiveRowMenuScreen extends AnimatedButton {

  /**
   * Adds audio stream items.
   */
  protected void buildItems() {
      // buildOverlays reads items[0], so it depends on this single item having been created.
      createItems(1);
  }

  /**
   * Creates graphical objects for a screen showed during audio stream selection.
   */
  protected void buildOverlays() {
    // The header sprite is attached to the navigation overlay listener rather than to items[0].
    headerPositions = new int[][] {
      {1539, 89}
    };
    subItems = new SpriteItem[] {
      new SpriteItem(NavigationController.overlayListener, MenuAtlas.audioHeader,
                      headerPositions[0][0], headerPositions[0][1], 2),
    };

    // Row i of itemHighlights reads buttonPositions[i], so adding a row needs a matching entry
    // here.
    buttonPositions = new int[][] {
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

    ImageRegion[] eng = {
       ButtonAtlas.audEngNormalButton, ButtonAtlas.audEngSelectedButton, ButtonAtlas.audEngActiveButton
    };
    ImageRegion[] engDa20 = {
       ButtonAtlas.audEngDa20NormalButton, ButtonAtlas.audEngDa20SelectedButton, ButtonAtlas.audEngDa20ActiveButton
    };
    ImageRegion[] fre = {
       ButtonAtlas.audFreNormalButton, ButtonAtlas.audFreSelectedButton, ButtonAtlas.audFreActiveButton
    };
    ImageRegion[] spa = {
       ButtonAtlas.audSpa71NormalButton, ButtonAtlas.audSpa71SelectedButton, ButtonAtlas.audSpa71ActiveButton
    };
    ImageRegion[] none = {
       MenuAtlas.audioSubheaderN, MenuAtlas.audioSubheaderS, MenuAtlas.audioSubheaderA
    };
    // All rows share items[0] and layer 2.
    itemHighlights = new ButtonRow[] {
      new ButtonRow(items[0], eng, buttonPositions[0][0], buttonPositions[0][1], 2),
      new ButtonRow(items[0], engDa20, buttonPositions[1][0], buttonPositions[1][1], 2),
      new ButtonRow(items[0], fre, buttonPositions[2][0], buttonPositions[2][1], 2),
      new ButtonRow(items[0], spa, buttonPositions[3][0], buttonPositions[3][1], 2),
      new ButtonRow(items[0], none, buttonPositions[4][0], buttonPositions[4][1], 2),
    };
  }

}
