/*
 * Supplies the concrete pieces a layout needs. createChildren builds the image sources, each
 * bounds getter returns a new instance of a fixed SelectionModel class, and the new* methods build
 * the binding, a segment and the stop prompt. Every call creates a new object.
 */
package unnamed;

public class ScreenFactory extends LayoutFactory {
	protected ImageSource[] createChildren() {
		// Constructing MenuAtlas here loads its atlas image and sets its static regions straight
		// away.
		return new ImageSource[] {new ImageCatalog(), new TimeModule(), new MenuAtlas(),
				new ButtonAtlas()};
	}

	public MainMenuLayout newBinding(BlurayApp app) {
		return new MainMenuLayout(app);
	}

	public SelectionModel getDefaultBounds() {
		return new LevelOneScene();
	}
	public SelectionModel getRightBounds() {
		return new ChapterMenuScreen();
	}
	public SelectionModel getLeftBounds() {
		return new TrackMenuScreen();
	}
	public SelectionModel getTopBounds() {
		return new SplashScreen();
	}
	public SelectionModel getBottomBounds() {
		return new MenuLayoutTwo();
	}
	public SelectionModel getSelectedBounds() {
		return new MainMenuScreen2();
	}
	public SelectionModel getFocusBounds() {
		return new FiveRowMenuScreen();
	}
	public SelectionModel getDisabledBounds() {
		return new SplashMenuLayout();
	}

	public MenuButton newSegment(BlurayApp app, MenuButton parent, SelectionModel selection, int index) {
		return new TransitionEffect(app, parent, selection, index);
	}

	public StopPrompt newSource(BlurayApp app, SelectionModel model) {
		// With current 1 and max 5, StopPrompt.canStop is true, so its stop method plays title 5.
		return new StopPrompt(app, model, 1, 5);
	}
}
