/*
 * Builds a selection group over a BaseMenuScreen whose cell count, cells and button images are
 * cached at construction, and remaps the directions. Left pushes this group onto the controller
 * history once and selects the previous entry, and right does nothing. Up wraps from the first to
 * the last image or else runs the inherited left move, and down runs the inherited right move.
 */
package unnamed;

public abstract class AbstractSelectionScreen extends MenuGroup {

    public AbstractSelectionScreen(BlurayApp controller, MenuButton parent,
      SelectionModel screen, int index) {
      super(controller, parent, screen, index);
      this.baseScreen = (BaseMenuScreen) screen;
      count = this.baseScreen.getCellCount();
      items = this.baseScreen.getCells();
      images = this.baseScreen.getButtons();
    }

    public void moveLeft() {
      if (getParent() != null) {
        ((BaseMenuScreen) screen).showBottomArrow();
        if (!controller.historyContains(this)) {
          controller.pushHistory(this);
        }
        controller.selectPrevious();
      }
    }

    public void moveRight() {
    }

    public void moveUp() {
      if (getSelected() == 0) {
        setSelected(images.length - 1);
      } else {
        super.moveLeft();
      }
    }

    public void moveDown() {
      super.moveRight();
    }

    protected BaseMenuScreen baseScreen;
    protected int count;
    protected ScrollPanel[] items;
    protected Drawable[] images;
}
