package unnamed;

/**
 * Armed by commit for an enabled button; when it fires, the button is selected as if pressed.
 */
class PressTimeout implements TimeoutListener {
    private final Button owner;

    PressTimeout(Button owner) {
        this.owner = owner;
    }

    public void onTimeout() {
        owner.selectButton();
    }
}
