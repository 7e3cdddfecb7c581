package unnamed;

public class StageLayoutScreen extends BaseMenuScreen {

	protected void buildItems() {
		setPageCount(1);
	}

	protected void buildOverlays() {
		// Each positions row is an {x, y} pair used by the button row at the same index.
		positions = new int[][] { { 622, 415 }, { 740, 485 } };
		ImageRegion[] bitmaps01 = { SplashImages.lsSplashPlayNormal, SplashImages.lsSplashPlaySelected,
				SplashImages.lsSplashPlayActive };
		ImageRegion[] bitmaps02 = { SplashImages.lsSplashMenusNormal, SplashImages.lsSplashMenusSelected,
				SplashImages.lsSplashMenusActive };
		buttonRows = new ButtonRow[] { new ButtonRow(owners[0], bitmaps01, positions[0][0], positions[0][1], 2),
				new ButtonRow(owners[0], bitmaps02, positions[1][0], positions[1][1], 2) };
		// Both sprites use the empty image at the origin and differ only in their last argument.
		sprites = new SpriteItem[] {
				new SpriteItem(owners[0], SplashImages.emptyImage, 0, 0, -1),
				new SpriteItem(owners[0], SplashImages.emptyImage, 0, 0, 0) };
	}

}
