/*
 * Two-cell on/off options row: cell 0 selects and cell 1 clears controller value 1, left and right
 * move between the cells, and up and down do nothing. The highlighted cell follows the
 * controller's playing state, and the initial row follows the current audio channel.
 */
package unnamed;

public class OptionsPage extends MenuGroup
{
    public OptionsPage(final BlurayApp blurayApp, final MenuButton menuButton, final SelectionModel selectionModel, final int index) {
        super(blurayApp, menuButton, selectionModel, index);
    }
    
    @Override
    public void onActivateValue(final int value) {
        switch (value) {
            case 0: {
                this.controller.selectForValue(1);
                break;
            }
            case 1: {
                this.controller.clearForValue(1);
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
        // From cell 1, left returns to cell 0; from cell 0 it leaves the row for the previous
        // item, but only when there is a parent.
        if (this.getSelected() == 1) {
            this.setSelected(0);
        }
        else if (this.getParent() != null) {
            ((MenuScreen3)this.screen).showBottomArrow();
            // The history check keeps this page from being pushed twice.
            if (!this.controller.isInHistory(this)) {
                this.controller.pushHistory(this);
            }
            this.controller.selectPrevious();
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
        // On the first cell the index follows the toggle, as in onHighlight: 0 when on, 1 when off.
        if (this.screen.getCurrent() == 0) {
            if (!this.controller.isPlayingNow()) {
                ((ButtonListState)this.screen).setFocusIndex(1);
            }
            else {
                ((ButtonListState)this.screen).setFocusIndex(0);
            }
        }
    }
    
    @Override
    public void onHighlight(final int value) {
        this.screen.setFocusIndex(this.controller.isPlayingNow() ? 0 : 1);
    }
    
    @Override
    public int computeHeight() {
        // Row 0 (on) while the audio playing is commentary 1, otherwise row 1 (off).
        if (this.controller.getState().getAudioChannel(this.controller.getAudioIndex()) == 1) {
            return 0;
        }
        return 1;
    }
}
