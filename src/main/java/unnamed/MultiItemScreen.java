/*
 * Selection model for a list with a single cursor: items act as the buttons and the cursor is the
 * only cell. Selecting shows the cursor and focus frame, and deselecting hides them and sets the
 * cursor, items, focus frame and header back to opacity 100. The constructor sets only cursors, so
 * header, focusFrame, items and lists must be assigned before these methods run.
 */
package unnamed;

public class MultiItemScreen extends SelectionModel {
	protected Drawable header;
	protected Drawable background;
	protected Drawable focusFrame;
	protected ItemGroup[] cursors;
	protected ButtonRow[] items;
	protected SpriteItem[] lists;

	public MultiItemScreen(BlurayApp owner) {
		super();

		// Only one cursor, so mapIndex must give 0 for every index reaching onDeselected or
		// onSelect.
		cursors = new ItemGroup[] { new ItemGroup(NavigationController.overlayListener, 1) };
	}

	protected void onActivate(int index) {
	}

	/**
	 * Sets every item to frame 0, then items 0 to index to frame 1. With index 2, items 0, 1 and 2
	 * show frame 1 and the rest frame 0. A negative index leaves all of them on frame 0, and index
	 * must be below items.length.
	 */
	protected void updateItems(int index) {
		for (int i = 0; i < items.length; i++) {
			items[i].setVisible(true);
			items[i].setFrame(0);
		}

		for (int i = 0; i <= index; i++) {
			items[i].setVisible(true);
			items[i].setFrame(1);
		}
	}

	@Override
	protected void onFocusChanged(int index) {
	}

	public void setActive(boolean hasFocus) {
	}

	@Override
	public Drawable[] getButtons() {
		return items;
	}

	@Override
	public ScrollPanel[] getCells() {
		return cursors;
	}

	@Override
	public void onDeselected() {
		// Hides the cursor for index 0 whatever index was deselected.
		cursors[mapIndex(0)].setVisible(false);

		focusFrame.setVisible(false);

		cursors[0].setOpacity(100);

		for (int i = 0; i < items.length; i++) {
			items[i].setOpacity(100);
		}

		focusFrame.setOpacity(100);

		header.setOpacity(100);
		
	}

	@Override
	public void onSelect(int index) {
		cursors[mapIndex(index)].setVisible(true);

		focusFrame.setVisible(true);
	}

	@Override
	public void onSelected() {
		super.onSelected();

		// lists is never set here, so a subclass must assign it before onSelected.
		for (int i = 0; i < lists.length; i++)
			lists[i].setVisible(true);
	}
}
