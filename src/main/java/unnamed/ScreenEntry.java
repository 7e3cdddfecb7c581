package unnamed;

/**
 * All four fields are final and set once in the constructor. streamNumber has no getter here, and
 * index (the channel) is exposed through getIndex.
 */
public abstract class ScreenEntry {
    private final int streamNumber;
    private final Language language;
    private final AudioTrackKind kind;
    private final int index;

    public Language getLanguage() {
        return language;
    }

    public AudioTrackKind getKind() {
        return kind;
    }

    public int getIndex() {
        return index;
    }

    protected ScreenEntry(int streamNumber, Language language, AudioTrackKind kind, int index) {
        this.streamNumber = streamNumber;
        this.language = language;
        this.kind = kind;
        this.index = index;
    }
}
