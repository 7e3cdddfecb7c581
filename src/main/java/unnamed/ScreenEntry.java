package unnamed;

/**
 * All four fields are final and set once in the constructor. ownerContext has no getter here, and
 * state (the channel) is exposed through getIndex.
 */
public abstract class ScreenEntry {
    private final int ownerContext;
    private final Language screen;
    private final AudioTrackKind handler;
    private final int index;

    public Language getLanguage() {
        return screen;
    }

    public AudioTrackKind getKind() {
        return handler;
    }

    public int getIndex() {
        return index;
    }

    protected ScreenEntry(int ctx, Language screen, AudioTrackKind handler, int state) {
        this.ownerContext = ctx;
        this.screen = screen;
        this.handler = handler;
        this.index = state;
    }
}
