/*
 * One object's view of the player state. It holds status (active, paused, mode), playback settings
 * (volume, speed, position, mute, loop, duration) and readiness, error and code values. Per-slot
 * values (title, chapter, flag, timeout, register index and stream settings) belong to the slot
 * chosen by setIndex. Shared values such as language kind, resume time, saved audio and subtitle
 * choices and menu flags are the same for every slot. applyAll and commit are separate calls from
 * the setters.
 */
package unnamed;

public interface StatusFlags {

	// STATUS
	public void start();
	
	public boolean isActive();
	
	public boolean isPaused();

	public void stop();

	public void reset();

	public int getMode();

	public void setMode(int aMode);

	// VOLUME
	public int getVolume();

	public void setVolume(int aVolume);

	// SPEED
	public int getSpeed();

	public void setSpeed(int aSpeed);
	
	// TIME
	public int getPosition();

	public void setPosition(int position);

	// MUTED
	public boolean isMuted();

	public void setMuted(boolean aMuted);

	// LOOP
	public boolean isLooping();

	public void setLooping(boolean aLooping);

	// DURATION
	public long getDuration();

	public void setDuration(long aDuration);

	// INDEX
	public int getIndex();

	public void setIndex(int aPlayIndex);

	// COUNT
	public int getCount();

	public void setCount(int aPlayCount);

	// READY
	public boolean isReady();

	public void prepare();

	// CODE
	public int getCode();

	public void setCode(int aCode);

	// ERROR
	public boolean isError();

	public void setError(boolean aError);

	public void setReady(boolean flag);

	public int getLevel();

	public void setLevel(int levelIndex);

	/**
	 * Neither setEnabled nor setEnabled2 has a setter-matching getter here; isEnabled is declared
	 * only among the shared settings.
	 */
	public void setEnabled(boolean select);

	public int getRate();

	public void setRate(int rates);

	public void setEnabled2(boolean select);

	public void setStep(int aStep);

	public int getStep();

	/**
	 * setLimit has no getter in this interface, so the limit can only be written through it.
	 */
	public void setLimit(int limit);

	// SETTINGS OF THE SELECTED SLOT (getIndex/setIndex choose the slot)
	public int getTitle();

	public void setTitle(int title);

	public int getChapter();

	public void setChapter(int chapter);

	public boolean isFlagSet();

	public void setFlag(boolean flag);

	public long getTimeout();

	public void setTimeout(long time);

	public int getRegisterIndex();

	public void setRegisterIndex(int index);

	/**
	 * setAudioFlag stores the value getSubtitleFlag reads, setAngleNumber the one getStreamNumber
	 * reads, setTitleNumber the one getSubtitleNumber reads and setAngleRegister the one
	 * getAngleValue reads.
	 */
	public void setAudioFlag(boolean flag);

	public boolean getSubtitleFlag();

	public void setAngleNumber(int number);

	public int getStreamNumber();

	public void setTitleNumber(int number);

	public int getSubtitleNumber();

	public void setAngleRegister(int angle);

	public int getAngleValue();

	public void setSubtitleFlag(boolean flag);

	/**
	 * setStreamFlag has no matching getter in this interface.
	 */
	public void setStreamFlag(boolean flag);

	public void setStreamNumber(int number);

	public void setSubtitlesEnabled(boolean enabled);

	public int getAngle();

	public void setAngle(int angle);

	public int getSubtitle();

	public void setSubtitle(int subtitle);

	/**
	 * Subtitle visibility is set here and, for the shared settings, through setSubtitleOn, which
	 * isSubtitleOn reads.
	 */
	public void setSubtitleVisible(boolean visible);

	public void applyAll();

	public void commit();

	// SHARED SETTINGS
	public Language getKind();

	public void setKind(Language kind);

	public long getResumeTime();

	public void setResumeTime(long time);

	public void markResumed();

	public int getSavedAudio();

	public void setSavedAudio(int audio);

	public int getSavedSubtitle();

	public void setSavedSubtitle(int subtitle);

	public boolean isSubtitleOn();

	public void setSubtitleOn(boolean on);

	public int getStatus();

	public boolean isBusy();

	public void setBusy(boolean busy);

	public boolean isEnabled();

	public boolean isFeatureSelected();

	public boolean isMenuActive();

	public boolean isMenuRequested();

	public void setMenuRequested(boolean requested);

	public void refresh();

	public void update();
}
