package unnamed;

/**
 * Kind identified by a case-sensitive label. Equality and hash use only the label, so a new
 * instance with the same label equals the constant. Compare with equals, not ==.
 */
public class AudioTrackKind {
	public static final AudioTrackKind NORMAL = new AudioTrackKind("Normal");
	public static final AudioTrackKind COMMENTARY = new AudioTrackKind("Commentary");
	public static final AudioTrackKind PIP = new AudioTrackKind("PiP");
	public static final AudioTrackKind TRIVIA = new AudioTrackKind("Trivia");
	public static final AudioTrackKind DESCRIPTIVE = new AudioTrackKind("Descriptive");
	public static final AudioTrackKind SCORE = new AudioTrackKind("Score");
	public static final AudioTrackKind NO_FORCED = new AudioTrackKind("NoForced");
	public static final AudioTrackKind NO_FORCED_DESCRIPTIVE = new AudioTrackKind("NoForcedDescriptive");
	/**
	 * The kind a stream is given when none is known; BlurayApp.applyPlayerState then takes the
	 * renderer's saved streams, with DEFAULT, which is the plain NORMAL kind.
	 */
	public static final AudioTrackKind UNSET = new AudioTrackKind("Unset");
	public static final AudioTrackKind DEFAULT = NORMAL;

	private final String label;

	public AudioTrackKind(String label) {
		this.label = label;
	}

	public boolean equals(Object obj) {
		return obj instanceof AudioTrackKind && ((AudioTrackKind) obj).label.equals(label);
	}

	public int hashCode() {
		return label.hashCode();
	}

	public String toString() {
		return label;
	}
}
