package unnamed;

/**
 * Two-column option row. Left and right switch columns; up and down do nothing.
 */
public class OptionsPage extends MenuGroup
{
    public OptionsPage(final BlurayApp blurayApp, final MenuButton menuButton, final SelectionModel selectionModel, final int index) {
        super(blurayApp, menuButton, selectionModel, index);
    }
    
    @Override
    public void onActivateValue(final int n) {
        // Only values 0 and 1 apply an option; other values are ignored.
        switch (n) {
            case 0: {
                this.app.applyFirstOption(1);
                break;
            }
            case 1: {
                this.app.applySecondOption(1);
                break;
            }
        }
    }
    
    @Override
    public void moveDown() {
    }
    
    @Override
    public void moveUp() {
    }
    
    @Override
    public void moveLeft() {
        // From column 0, moves to the previous group, first registering this page if it is not yet
        // registered.
        if (this.getColumn() == 1) {
            this.setColumn(0);
        }
        else if (this.getPreviousGroup() != null) {
            ((MenuScreen3)this.model).resetSelection();
            if (!this.app.isRegistered((Object)this)) {
                this.app.register((Object)this);
            }
            ((BaseScreen)this.app).selectPrevious();
        }
    }
    
    @Override
    public void moveRight() {
        if (this.getColumn() == 0) {
            this.setColumn(1);
        }
    }
    
    @Override
    public void onChanged() {
        // In mode 0 the index follows the toggle, as in onHighlight: 0 when on, 1 when off.
        if (this.model.getMode() == 0) {
            if (!this.app.isToggleOn()) {
                ((ButtonListState)this.model).setIndex(1);
            }
            else {
                ((ButtonListState)this.model).setIndex(0);
            }
        }
    }
    
    @Override
    public void onHighlight(final int n) {
        final int n2 = this.app.isToggleOn() ? 0 : 1;
        this.model.setIndex(n2);
    }
    
    @Override
    public int computeHeight() {
        // Height is zero when the current title has exactly one playlist.
        if (((NavigationController)((BaseScreen)this.app).getState()).getPlaylistCount(((BaseScreen)this.app).getCurrentTitle()) == 1) {
            return 0;
        }
        return 1;
    }
}
