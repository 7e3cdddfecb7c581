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

	public void setSpeed2(int aSpeed2);
	
	// TIME
	public int getPosition();

	/**
	 * Position is an int, while duration below is a long.
	 */
	public void setPosition(int position);

	// MUTED
	public boolean isMuted();

	public void setMuted(boolean aMuted);

	// LOOP
	public boolean isLooping();

	public void setLooping(boolean aLooping);

	// DURATION
	public long getDuration2();

	public void setDuration(long aDuration2);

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

	public void setEnabled(boolean select);

	public int getRate();

	public void setRate(int rates);

	public void setEnabled2(boolean select);

	public void setStep(int aStep);

	public int getStep();

	public void setLimit(int limit);
}
