/*
 * Moves a highlight sprite to the coordinate pair in positions for a cell, shows or hides it with
 * selection, and queues a fade animation on the shared overlay group when item overlays change.
 */
package unnamed;

/**
 * Menu screen with a movable highlight sprite and its fade animation.
 */
public abstract class AnimatedButton extends BaseMenuScreen {
    protected SpriteItem sprite;
    protected int[][] positions;
    protected StepAnimation fader;
    protected int lastIndex;

    public AnimatedButton() {
        sprite = new SpriteItem(NavigationController.overlayListener, ImageCatalog.indicators,
            positions[0][0], positions[0][1], 2);
    }

    public void createOverlays() {
        super.createOverlays();
        // Built only after the superclass overlays exist; restoreOpacity later returns the sprite
        // to full opacity 100.
        fader = new StepAnimation(sprite, MenuScreen3.fadeTime, 0, 100);
    }

    public void restoreOpacity() {
        super.restoreOpacity();
        sprite.setOpacity(100);
    }

    protected void onFocus(int pos) {
        sprite.setPosition(positions[pos][0], positions[pos][1]);
    }

    public void onDeselected() {
        sprite.setVisible(false);
    }

    public void onSelected() {
        sprite.setVisible(true);
    }

    public void setFocusIndex(int choice) {
        super.setFocusIndex(choice);
        // Kept so that showItemOverlays can compare the mapped cell of a shown item with the last
        // focused one.
        lastIndex = choice;
    }

    public void showItemOverlays(int id) {
        int cell = mapIndex(id);
        // The fade is queued only when the shown item maps to the same cell as the last focused
        // choice.
        if (cell == mapIndex(lastIndex)) {
            MenuScreen3.overlayGroup.add(fader, 0);
        }
        super.showItemOverlays(id);
    }

    public void hideItemOverlays(int id) {
        // Hiding queues the fade whenever the sprite is visible, whichever item is hidden.
        if (sprite.isVisible()) {
            MenuScreen3.overlayGroup.add(fader, 0);
        }
        super.hideItemOverlays(id);
    }

    protected void onActivate(int sel) {
        // indexMap maps a selection to an index into positions.
        int loc = indexMap[sel];
        onFocus(loc);
    }
}
