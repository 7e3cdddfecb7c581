package unnamed;

/**
 * Button's default action: armed by commit once the focus mark is reached, it requests focus
 * when it fires.
 */
class HighlightTimeout implements TimeoutListener {
    private final Button owner;

    HighlightTimeout(Button owner) {
        this.owner = owner;
    }

    public void onTimeout() {
        owner.requestFocus();
    }
}
