/*
 * Chooses audio and key indices for a Button from the host BlurayApp's kind and then applies them
 * to playback. onChanged falls back to index 1 whenever a lookup returns -1 and records whether a
 * key was found. applySettings sends the chosen indices to BlurayControl. handleKeyDefault takes
 * over arrow and Enter keys only when nothing is active and the key differs from the host's
 * current key.
 */
package unnamed;

import java.awt.event.KeyEvent;

public class SelectionMenuScreen extends Button {
    public SelectionMenuScreen(BlurayApp app, PlayItem item) {
        super(app, item);
        this.host = app;
    }

    public void onChanged() {
        int selectedStreamIndex = PathFinder.findItemIndex(this.getInfo(), this.host.resolveKind(this.host.getKind(), this.getInfo().getStreams()), AudioTrackKind.NORMAL, -1);
        // For example, when no stream of the resolved kind exists the lookup returns -1, so stream
        // 1 is used.
        if (selectedStreamIndex == -1) {
            selectedStreamIndex = 1;
        }

        int keyIndex = PathFinder.findKeyIndex(this.getInfo(), this.host.mapKind(this.host.getKind()), AudioTrackKind.NORMAL, -1);
        boolean keyFound = true;
        // The second try looks the key up by the language of the chosen audio stream, and keyFound
        // is cleared only if that also fails.
        if (keyIndex == -1) {
            keyIndex = PathFinder.findIndexByType(this.getInfo(), this.host.mapKind(this.getAudioStream(selectedStreamIndex).getLanguage()));
        }

        if (keyIndex == -1) {
            keyIndex = 1;
            keyFound = false;
        }

        this.set(selectedStreamIndex, keyIndex, keyFound);
        super.onChanged();
        if (this.getInfo().isPrimary()) {
            this.host.applyFlags(true, false);
        }

        // firstRun is static, so markEnabled runs once across all instances, on the first
        // onChanged.
        if (firstRun) {
            this.markEnabled();
            firstRun = false;
        }

    }

    protected void applySettings() {
        if (this.getInfo().getStreams().length != 0) {
            BlurayControl.selectAudioStream(this.getAudioIndex());
        }

        if (this.getInfo().getExtras().length != 0) {
            BlurayControl.selectSubtitleStream(this.getAudioIndex());
            BlurayControl.selectSubtitleStream(this.getSubtitleIndex());
        }

    }

    protected void restartSelectionTimeout() {
        super.restartSelectionTimeout();
    }

    public void handleKeyDefault(KeyEvent event) {
        // The arrow and Enter test is reached only when both earlier checks are false; for
        // example, VK_UP with no active element and a different current key goes to the else
        // branch.
        if (this.getOwner().hasActiveElement() || this.host.isCurrentKey(event) || event.getKeyCode() != KeyEvent.VK_UP && event.getKeyCode() != KeyEvent.VK_DOWN && event.getKeyCode() != KeyEvent.VK_LEFT && event.getKeyCode() != KeyEvent.VK_RIGHT && event.getKeyCode() != KeyEvent.VK_ENTER) {
            super.handleKeyDefault(event);
        } else {
            this.host.setCurrentKey(event);
            this.selectButton();
        }

    }

    protected final BlurayApp host;
    private static boolean firstRun = true;
}
