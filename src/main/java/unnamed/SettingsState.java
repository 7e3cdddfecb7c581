package unnamed;

public class SettingsState extends ChainedAction {

	/**
	 * Defaults are audio stream 1, subtitle stream 1 and subtitles off.
	 */
	private int audioIndex = 1;
	private int subtitleIndex = 1;
	private boolean subtitlesOn = false;

	public SettingsState(int id) {
		super(id);
	}

	/**
	 * Goes through the three setters, so a subclass that keeps these values elsewhere stores them
	 * there too. Here they are only stored until onChanged() or commit() applies them.
	 */
	public void set(int audioIndex, int subtitleIndex, boolean subtitlesOn) {
		setAudioIndex(audioIndex);
		setSubtitleIndex(subtitleIndex);
		setSubtitlesOn(subtitlesOn);
	}

	public void onChanged() {
		applySettings();
	}
	
	public void commit() {
    applySettings();
  }

	public int getAudioIndex() {
		return audioIndex;
	}

	public void setAudioIndex(int audioIndex) {
		this.audioIndex = audioIndex;
	}

	public int getSubtitleIndex() {
		return subtitleIndex;
	}

	public void setSubtitleIndex(int subtitleIndex) {
		this.subtitleIndex = subtitleIndex;
	}

	public boolean isSubtitlesOn() {
		return subtitlesOn;
	}

	public void setSubtitlesOn(boolean subtitlesOn) {
		this.subtitlesOn = subtitlesOn;
	}

	protected void applySettings() {
		// Both streams are selected before subtitles are switched on or off.
		BlurayControl.selectAudioStream(audioIndex);
		BlurayControl.selectSubtitleStream(subtitleIndex);
		BlurayControl.setSubtitlesOn(subtitlesOn);
	}

}
