/*
 * Extends a Button whose owner must be a BlurayApp, since each override casts it. A change selects
 * audio stream 2 when the stop prompt allows stopping. commitButton hides the menu screen before
 * the inherited commit, and commit shows it again afterwards.
 */
package unnamed;

public class PlaybackMenuScreen extends Button {
    public PlaybackMenuScreen(BaseScreen owner, PlayItem info) {
        super(owner, info);
    }

    public void onChanged() {
        super.onChanged();
        if (((BlurayApp) this.getOwner()).getStopPrompt().canStop()) {
            BlurayControl.selectAudioStream(2);
        }
    }

    public void commitButton() {
        if (((BlurayApp) this.getOwner()).isMenuScreen()) {
            ((BlurayApp) this.getOwner()).setMenuVisible(false);
        }

        super.commitButton();
    }

    public void commit() {
        super.commit();
        if (((BlurayApp) this.getOwner()).isMenuScreen()) {
            ((BlurayApp) this.getOwner()).setMenuVisible(true);
        }

    }

    public void onFocusIndex(int i) {
        super.onFocusIndex(i);
        if (i == 1) {
            // Focusing index 1 blocks for 500 ms before the stop prompt is shown.
            Display.sleep(500L);
            this.getOwner().showState(((BlurayApp) this.getOwner()).getStopPrompt(), 0);
        }

    }
}
