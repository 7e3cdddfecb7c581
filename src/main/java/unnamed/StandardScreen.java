package unnamed;

public class StandardScreen extends BaseMenuScreen
{
    @Override
    protected void buildItems() {
        this.createItems(1);
    }
    
    @Override
    protected void buildOverlays() {
        // A single header, placed at headerPositions[0].
        this.headerPositions = new int[][] { { 1500, 90 } };
        this.subItems = new SpriteItem[] { new SpriteItem(NavigationController.overlayListener, MenuSprites.setupHeaderSprite, this.headerPositions[0][0], this.headerPositions[0][1], 2) };
        this.buttonPositions = new int[][] { { 1515, 449 }, { 1487, 523 }, { 1445, 603 } };
        // Each audio holds one button's N, S and A images, in the same order for all three.
        final ImageRegion[] audio = { MenuSprites.subAudioNSprite, MenuSprites.subAudioSSprite, MenuSprites.subAudioASprite };
        final ImageRegion[] subtitles = { MenuSprites.subtitlesNSprite, MenuSprites.subtitlesSSprite, MenuSprites.subtitlesASprite };
        final ImageRegion[] menuLanguages = { MenuSprites.menuLanguagesNSprite, MenuSprites.menuLanguagesSSprite, MenuSprites.menuLanguagesASprite };
        // Row i is placed at buttonPositions[i]. All rows sit on items[0] with the same last
        // argument, 2.
        this.itemHighlights = new ButtonRow[] { new ButtonRow(this.items[0], audio, this.buttonPositions[0][0], this.buttonPositions[0][1], 2), new ButtonRow(this.items[0], subtitles, this.buttonPositions[1][0], this.buttonPositions[1][1], 2), new ButtonRow(this.items[0], menuLanguages, this.buttonPositions[2][0], this.buttonPositions[2][1], 2) };
    }
}
