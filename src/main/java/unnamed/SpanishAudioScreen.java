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
    subItems = new SpriteItem[] {
      new SpriteItem(NavigationController.overlayListener, MenuSprites.audioHeaderSprite, 1492, 85, 2),
    };
    int[][] rows = new int[][] {
      {1474, 250},
      {1433, 364},
      {1468, 478},
      {1428, 586},
      {1344, 706}
    };
    positions = new int[][] {
      {1495, 256},
      {1471, 370},
      {1461, 484},
      {1468, 598},
      {1382, 712}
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
      new ButtonRow(items[0], eng, rows[0][0], rows[0][1], 2),
      new ButtonRow(items[0], engDa, rows[1][0], rows[1][1], 2),
      new ButtonRow(items[0], fre, rows[2][0], rows[2][1], 2),
      new ButtonRow(items[0], spa, rows[3][0], rows[3][1], 2),
      new ButtonRow(items[0], commentary, rows[4][0], rows[4][1], 2),
    };
  }
}
