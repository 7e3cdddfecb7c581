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
                this.controller.applyFirstOption(1);
                break;
            }
            case 1: {
                this.controller.applySecondOption(1);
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
        if (this.getSelected() == 1) {
            this.setSelected(0);
        }
        else if (this.getParent() != null) {
            ((MenuScreen3)this.screen).resetSelection();
            if (!this.controller.isRegistered((Object)this)) {
                this.controller.register((Object)this);
            }
            ((BaseScreen)this.controller).selectPrevious();
        }
    }
    
    @Override
    public void moveRight() {
        if (this.getSelected() == 0) {
            this.setSelected(1);
        }
    }
    
    @Override
    public void onChanged() {
        // In mode 0 the index follows the toggle, as in onHighlight: 0 when on, 1 when off.
        if (this.screen.getMode() == 0) {
            if (!this.controller.isToggleOn()) {
                ((ButtonListState)this.screen).setIndex(1);
            }
            else {
                ((ButtonListState)this.screen).setIndex(0);
            }
        }
    }
    
    @Override
    public void onHighlight(final int n) {
        final int n2 = this.controller.isToggleOn() ? 0 : 1;
        this.screen.setIndex(n2);
    }
    
    @Override
    public int computeHeight() {
        // Height is zero when the current title has exactly one playlist.
        if (((NavigationController)((BaseScreen)this.controller).getState()).getPlaylistCount(((BaseScreen)this.controller).getCurrentTitle()) == 1) {
            return 0;
        }
        return 1;
    }
}
