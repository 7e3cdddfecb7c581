package unnamed;

class AutoAdvanceListener implements TimeoutListener {
    private final SelectableButton owner;

    AutoAdvanceListener(SelectableButton owner) {
        this.owner = owner;
    }

    @Override
    public void onTimeout() {
        // The button takes the focus on timeout only when the host is not exclusive; otherwise the
        // timeout is ignored.
        if (!owner.host.isExclusive()) {
            SelectableButton.requestFocus(owner);
        }
    }
}
