/*
 * Supplies the concrete parts of one menu layout: image sources, the main binding, eight selection
 * models for the named bounds slots, button segments and the stop prompt. Every getter builds a
 * new object on each call, so a caller that needs the same instance must keep it.
 */
package unnamed;

public class DefaultFactory extends LayoutFactory
{
    @Override
    protected ImageSource[] createChildren() {
        // Four image sources, returned in this order: catalog, time module, menu images, button
        // atlas.
        return new ImageSource[] { new ImageCatalog(), new TimeModule(), new MenuImages(), new ButtonAtlas() };
    }
    
    @Override
    public MainMenuLayout newBinding(final BlurayApp blurayApp) {
        return new MainMenuLayout(blurayApp);
    }
    
    @Override
    public SelectionModel getDefaultBounds() {
        return new MainMenuScreen();
    }
    
    @Override
    public SelectionModel getRightBounds() {
        return new ThemeScreen();
    }
    
    @Override
    public SelectionModel getLeftBounds() {
        return new MenuLayout();
    }
    
    @Override
    public SelectionModel getTopBounds() {
        return new SubtitleLayoutScreen();
    }
    
    @Override
    public SelectionModel getBottomBounds() {
        return new SubtitleMenu();
    }
    
    @Override
    public SelectionModel getSelectedBounds() {
        return new WipeStrategy();
    }
    
    @Override
    public SelectionModel getFocusBounds() {
        return new LevelThreeScene();
    }
    
    @Override
    public SelectionModel getDisabledBounds() {
        return new TopMenuLayout();
    }
    
    @Override
    public MenuButton newSegment(final BlurayApp blurayApp, final MenuButton menuButton, final SelectionModel selectionModel, final int index) {
        // Each segment is a TransitionEffect wrapping the given button, model and index unchanged.
        return new TransitionEffect(blurayApp, menuButton, selectionModel, index);
    }
    
    @Override
    public StopPrompt newSource(final BlurayApp blurayApp, final SelectionModel selectionModel) {
        return new StopPrompt(blurayApp, selectionModel, 1, 5);
    }
}
