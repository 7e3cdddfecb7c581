package unnamed;

/**
 * Wrapper that contains data describing a media stream.
 *
 */
public class PlayItem implements AudioStreamGroup {
    public final static StreamInfoElement[] NO_STREAMS = {};
    public final static PlayListEntry[] NO_EXTRAS = {};
    public final static PlayItem[] NO_CHILDREN = {};
    /**
     * Shared empty defaults that the shorter constructors pass in.
     */
    public final static long[] NO_TIMES = {};

    private final int number;
    private final byte kind;
    private final int subIndex;
    private final VideoFormat type;
    private final long duration;
    private final Language mode;
    private final StreamInfoElement[] streams;
    private final PlayListEntry[] extras;
    private final PlayItem[] children;
    private final long[] times;
    private byte state = 1;
    
    /**
     * For subclasses that declare no constructor of their own: number and kind 0, no sub index,
     * no format, duration -1, no language, and the shared empty defaults.
     */
    protected PlayItem() {
        this(0, (byte) 0, 0, null, -1L, null, NO_STREAMS, NO_EXTRAS, NO_CHILDREN, NO_TIMES);
    }

    /**
     * Create play list item.
     *
     * @param number item number
     * @param kind item kind
     * @param format video format
     * @param duration duration
     * @param language language, returned by getMode
     * @param streams ordered list of streams in the playitem
     * @param extras extras for the title
     */
    public PlayItem(int number, byte kind, VideoFormat format, long duration, Language language, StreamInfoElement[] streams, PlayListEntry[] extras) {
        // Sub index defaults to 0, with no children and no times.
        this(number, kind, 0, format, duration, language, streams, extras, NO_CHILDREN);
    }

    /**
     * Create play list item.
     *
     * @param number item number
     * @param kind item kind
     * @param subIndex sub index
     * @param format video format
     * @param duration duration
     * @param language language, returned by getMode
     * @param streams ordered list of streams in the playitem
     * @param extras extras for the title
     * @param children child play items
     */
    public PlayItem(int number, byte kind, int subIndex, VideoFormat format, long duration, Language language, StreamInfoElement[] streams, PlayListEntry[] extras, PlayItem[] children) {
        this(number, kind, subIndex, format, duration, language, streams, extras, children, NO_TIMES);
    }

    /**
     * Create play list item.
     *
     * @param number item number
     * @param kind item kind
     * @param subIndex sub index
     * @param format video format
     * @param duration duration
     * @param language language, returned by getMode
     * @param streams ordered list of streams in the playitem
     * @param extras extras for the title
     * @param children child play items
     * @param times times of the item
     */
    public PlayItem(int number, byte kind, int subIndex, VideoFormat format, long duration, Language language, StreamInfoElement[] streams, PlayListEntry[] extras, PlayItem[] children, long[] times) {
        this.number = number;
        this.kind = kind;
        this.subIndex = subIndex;
        this.type = format;
        this.duration = duration;
        this.mode = language;
        // Arrays are stored as given, not copied, so callers share them with this item.
        this.streams = streams;
        this.extras = extras;
        this.children = children;
        this.times = times;
    }

    /**
     * @return item number
     */
    public int getNumber() {
        return number;
    }
    
    /**
     * @return item kind
     */
    public byte getKind() {
        return kind;
    }

    /**
     * @return sub index
     */
    public int getSubIndex() {
        return subIndex;
    }

    /**
     * @return true iff the video format is HD, HD_3D or HD_DOLBY
     */
    public boolean isSelectable() {
        // type must not be null. HD_3D counts here, so every primary item is also selectable.
        return type.equals(VideoFormat.HD)
               || type.equals(VideoFormat.HD_3D)
               || type.equals(VideoFormat.HD_DOLBY);
    }

    /**
     * @return true iff the video format is HD_3D
     */
    public boolean isPrimary() {
        return type.equals(VideoFormat.HD_3D);
    }

    /**
     * @return video format
     */
    public VideoFormat getType() {
        return type;
    }
 
    /**
     * Get the duration of the playback item.
     *
     * @return duration of the playback item
     */
    public long getDuration() {
        return duration;
    }

    /**
     * Get the mode of the playback item.
     *
     * @return mode
     */
    public Language getMode() {
        return mode;
    }

    /**
     * @return ordered list of streams in the playitem
     */
    public StreamInfoElement[] getStreams() {
        return streams;
    }

    /**
     * @return extras for the title
     */
    public PlayListEntry[] getExtras() {
        return extras;
    }
}
