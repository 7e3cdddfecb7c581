package unnamed;

/**
 * Armed by Button.startSelectionTimeout while the button is selected; when it fires, the
 * selection is closed again.
 */
class FocusTimeout implements TimeoutListener {
    private final Button owner;

    FocusTimeout(Button owner) {
        this.owner = owner;
    }

    public void onTimeout() {
        owner.unselectButton();
    }
}
