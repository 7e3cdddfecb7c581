/*
 * Supplies the Spanish menu set for the LayoutFactory callers: a new set of image sources, the
 * main menu layout, one selection model per bounds getter, TransitionEffect segments and a
 * StopPrompt. Every method builds a new object on each call, so no two callers share an instance.
 */
package unnamed;

public class SpanishScreenFactory extends LayoutFactory {
	/**
	 * Builds a new set of image sources on every call. Each constructor, such as MenuSprites, loads
	 * its atlas image when it is created.
	 */
	protected ImageSource[] createChildren() {
		return new ImageSource[] {new ImageCatalog(), new TimeModule(), new MenuSprites(),
				new ButtonAtlas()};
	}

	public MainMenuLayout newBinding(BlurayApp app) {
		return new MainMenuLayout(app);
	}

	public SelectionModel getDefaultBounds() {
		return new LevelTwoScene();
	}
	public SelectionModel getRightBounds() {
		return new SettingsMenuLayout();
	}
	public SelectionModel getLeftBounds() {
		return new AudioMenuLayout();
	}
	public SelectionModel getTopBounds() {
		return new StandardScreen();
	}
	public SelectionModel getBottomBounds() {
		return new ButtonLayout();
	}
	public SelectionModel getSelectedBounds() {
		// The selected and focus bounds give the Spanish subtitle and audio screens.
		return new SpanishSubtitleScreen();
	}
	public SelectionModel getFocusBounds() {
		return new SpanishAudioScreen();
	}
	public SelectionModel getDisabledBounds() {
		return new AudioSetupMenu();
	}

	/**
	 * Parent, model and index pass through unchanged.
	 */
	public MenuButton newSegment(BlurayApp app, MenuButton parent, SelectionModel selection, int index) {
		return new TransitionEffect(app, parent, selection, index);
	}

	public StopPrompt newSource(BlurayApp app, SelectionModel model) {
		return new StopPrompt(app, model, 1, 5);
	}
}
