package unnamed;

/**
 * The Latin-American Spanish audio screen: the four audio rows and the audio commentary row, as
 * FiveRowMenuScreen.
 */
public class SpanishAudioScreen extends AnimatedButton {

  protected void buildItems() {
      createItems(1);
  }

  protected void buildOverlays() {
    // The header and the commentary row are centred on x 1580; the audio rows sit where English
    // and French put them.
    headerPositions = new int[][] {
      {1492, 85}
    };
    subItems = new SpriteItem[] {
      new SpriteItem(NavigationController.overlayListener, MenuSprites.audioHeaderSprite,
                      headerPositions[0][0], headerPositions[0][1], 2),
    };

    buttonPositions = new int[][] {
      {1474, 250},
      {1433, 364},
      {1468, 478},
      {1428, 586},
      {1344, 706}
    };

    // The commentary highlight sits 18 px right of its row, as in English.
    positions = new int[][] {
      {1495, 256},
      {1471, 370},
      {1461, 484},
      {1468, 598},
      {1362, 712}
    };

    ImageRegion[] eng = {
       ButtonAtlas.audEngNormalButton, ButtonAtlas.audEngSelectedButton, ButtonAtlas.audEngActiveButton
    };
    ImageRegion[] engDa = {
       ButtonAtlas.audEngDa20NormalButton, ButtonAtlas.audEngDa20SelectedButton, ButtonAtlas.audEngDa20ActiveButton
    };
    ImageRegion[] fre = {
       ButtonAtlas.audFreNormalButton, ButtonAtlas.audFreSelectedButton, ButtonAtlas.audFreActiveButton
    };
    ImageRegion[] spa = {
       ButtonAtlas.audSpa71NormalButton, ButtonAtlas.audSpa71SelectedButton, ButtonAtlas.audSpa71ActiveButton
    };
    ImageRegion[] commentary = {
       MenuSprites.subAudioCommentaryNSprite, MenuSprites.subAudioCommentarySSprite, MenuSprites.subAudioCommentaryASprite
    };
    itemHighlights = new ButtonRow[] {
      new ButtonRow(items[0], eng, buttonPositions[0][0], buttonPositions[0][1], 2),
      new ButtonRow(items[0], engDa, buttonPositions[1][0], buttonPositions[1][1], 2),
      new ButtonRow(items[0], fre, buttonPositions[2][0], buttonPositions[2][1], 2),
      new ButtonRow(items[0], spa, buttonPositions[3][0], buttonPositions[3][1], 2),
      new ButtonRow(items[0], commentary, buttonPositions[4][0], buttonPositions[4][1], 2),
    };
  }
}
