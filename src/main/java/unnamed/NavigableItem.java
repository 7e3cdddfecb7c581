/*
 * Provides a tree node for key-driven menu navigation, where each node keeps a parent link, its
 * own index and a selected value. handleKey turns the arrow keys into the move hooks and Enter
 * into activate, first reporting action 0 or 1 to a navigator shared by all items. The move and
 * on* hooks are empty here for subclasses to fill. setSelected reports the old and new values to
 * onSelectionMoved, and navigateOut and refreshAll walk up the parent chain.
 */
package unnamed;

import java.awt.event.KeyEvent;

public class NavigableItem {
    /**
     * Shared by all instances; notifyNavigator skips the call while it is null.
     */
    private static MenuNavigator navigator;
    private NavigableItem parent;
    protected int selected;
    private int index;

    public NavigableItem(NavigableItem parent, int index) {
        this.parent = parent;
        this.index = index;
    }

    public void handleKey(KeyEvent key) {
        // Any other key code matches no case and is ignored.
        switch (key.getKeyCode()) {
            case KeyEvent.VK_UP:
                this.notifyNavigator(0);
                this.moveUp();
                return;
            case KeyEvent.VK_DOWN:
                this.notifyNavigator(0);
                this.moveDown();
                return;
            case KeyEvent.VK_LEFT:
                this.notifyNavigator(0);
                this.moveLeft();
                return;
            case KeyEvent.VK_RIGHT:
                this.notifyNavigator(0);
                this.moveRight();
                return;
            case KeyEvent.VK_ENTER:
                this.notifyNavigator(1);
                this.activate();
                return;
        }
    }

    public void onKeyPressed(KeyEvent key) {
    }

    public void onKeyReleased(KeyEvent key) {
    }

    public void setSelected(int value) {
        int previous = this.selected;
        this.selected = value;
        this.onSelectionMoved(previous, this.selected);
    }

    /**
     * Unlike setSelected, this skips onSelectionMoved when the value is unchanged.
     */
    public void setSelectedIfChanged(int value) {
        if (this.selected != value) {
            this.setSelected(value);
        }
    }

    public void setParent(NavigableItem parent) {
        this.parent = parent;
    }

    public NavigableItem getParent() {
        return this.parent;
    }

    public int getSelected() {
        return this.selected;
    }

    protected int computeHeight() {
        return 0;
    }

    protected int getSelectedValue() {
        return this.selected;
    }

    public void onChildChanged(NavigableItem child, int index) {
    }

    public void onIndexChanged(int index) {
    }

    public void navigateOut(int index) {
        if (this.getParent() != null) {
            // Recurses to the root first, passing each parent its own selected value, so
            // onIndexChanged runs from the root downward and this item runs last.
            this.getParent().navigateOut(this.getParent().getSelected());
        }

        this.onIndexChanged(index);
    }

    public void onEnter() {
    }

    public void refreshAll() {
        // onEnter runs on this item first, then on each ancestor up to the root.
        this.onEnter();
        if (this.getParent() != null) {
            this.getParent().refreshAll();
        }

    }

    public void onDeactivate() {
    }

    public void deactivate() {
        this.onDeactivate();
    }

    public void onShow() {
    }

    public int getIndex() {
        return this.index;
    }

    public void onSizeChanged(int oldIndex, int newIndex) {
    }

    public void onSizeUpdate(int oldIndex, int newIndex) {
        this.onSizeChanged(oldIndex, newIndex);
    }

    protected void onSelectionMoved(int oldIndex, int newIndex) {
    }

    public void onHighlight(int value) {
    }

    public void onFocusChanged(int index, boolean hasFocus) {
    }

    public void onValueChange(int value) {
    }

    public void onValueConfirmed(int value) {
    }

    public void onActivateValue(int value) {
    }

    protected void moveLeft() {
    }

    protected void moveRight() {
    }

    protected void moveUp() {
    }

    protected void moveDown() {
    }

    protected void activate() {
        // The activation hook runs before the confirmation hook, and both receive the same
        // selected value.
        this.onActivateValue(this.selected);
        this.onValueConfirmed(this.selected);
    }

    protected void notifyNavigator(int action) {
        if (navigator != null) {
            navigator.navigate(action);
        }

    }
}
