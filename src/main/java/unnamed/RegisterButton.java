/*
 * Extends Button so that its playback settings live in shared storage, not only in Button's
 * fields. With gprBase 0 the values go to the renderer from RendererHolder; otherwise they go into
 * player general-purpose registers through RegisterAccess, starting at gprBase. Most playback
 * entry points first point the renderer at getGprIndex, then write the stored settings and call
 * the Button behaviour. The getters refresh the stored value from BlurayControl while the button
 * is active. Several secondary values are kept only in renderer mode.
 */
package unnamed;

import org.bluray.system.RegisterAccess;

public class RegisterButton extends Button
{
	/**
	 * Register layout from this base: +0 title, +1 chapter, +2 subtitle flag as 1 or 0, +3 and +4
	 * the high and low halves of the timeout, +5 the register index. A base of 0 selects renderer
	 * storage instead.
	 */
	private int gprBase;

	public RegisterButton(BaseScreen owner, PlayItem info)
	{
		this(owner, info, 0);
	}

	public RegisterButton(BaseScreen owner, PlayItem info, int gprBase)
	{
		super(owner, info);
		this.gprBase = gprBase;

		// Each init writes its default only while the stored value is still 0 or false, so values
		// already in storage survive a new instance.
		initTitle(1);
		initChapter(1);
		initSubtitles(false);
		initTimeout(-1);
		initRegisterIndex(0);
	}

	public void syncFromRegisters()
	{
		if (isActive())
		{
			RendererHolder.getRenderer().setIndex(getGprIndex());

			setTimeoutValue(BlurayControl.getMediaTime());
			// Stores one less than the value of getRegister5; setRegisterIndex turns any result
			// outside 0..999 into 0.
			setRegisterIndex(PlayerRegisters.getRegister5() - 1);
			setRegisterTitle(BlurayControl.getAudioStreamNumber());
			setRegisterChapter(BlurayControl.getCurrentSubtitle());
			setRegisterFlag(BlurayControl.isSubtitleEnabled());
		    setAudioFlag(BlurayControl.isPipShown());
		    setSubtitleFlag(BlurayControl.isSecondaryAudioOn());
			setSubtitlesEnabled(BlurayControl.isSubtitleEnabled());

		    setStreamFlag(BlurayControl.isPipSubtitleMode());
		    setAngleNumber(BlurayControl.getPipStreamNumber());
		    setTitleNumber(BlurayControl.getSecondaryAudioStreamNumber());
		    setAngleRegister(BlurayControl.getAngle());
		    // The current subtitle is stored as the stream number only in PiP subtitle mode.
		    if (BlurayControl.isPipSubtitleMode()) setStreamNumber(BlurayControl.getCurrentSubtitle());

			super.syncFromRegisters();
		}
	}

	public void execute()
	{
		RendererHolder.getRenderer().setIndex(getGprIndex());
		super.execute();
	}

	public void clearTimer()
	{
		setTimeoutValue(-1);
		super.clearTimer();
	}

	/**
	 * True when the stored timeout is -1, which initTimeout, clearTimer and runNext write.
	 */
	public boolean isTimerCleared()
	{
		return getTimeoutRegister() == -1;
	}

	/**
	 * A stored timeout is resumed only if the renderer index still matches this button's. If
	 * another button's index is current, the stored time is discarded and playback restarts. In
	 * the matching case, Button's timeout field is loaded from storage so that
	 * Button.resumeOrRestart resumes from it.
	 */
	public void resumeOrRestart()
	{
		if (getTimeoutRegister() > -1)
		{
			if (RendererHolder.getRenderer().getIndex() == getGprIndex())
			{
				setTimeoutField(getTimeoutRegister());
				super.resumeOrRestart();
			}
			else
			{
				clearTimer();
				execute();
			}
		}
		else
		{
			execute();
		}
	}

	public void setTimeout(long ms)
	{
		RendererHolder.getRenderer().setIndex(getGprIndex());
		super.setTimeout(ms);
	}

	public void setActionCode(int code)
	{
		RendererHolder.getRenderer().setIndex(getGprIndex());
		setRegisterIndex(code);
		super.setActionCode(code);
	}

	public void skipToMark(int ref)
	{
		RendererHolder.getRenderer().setIndex(getGprIndex());
		setRegisterIndex(ref);
		super.skipToMark(ref);
	}

	public void notifyAngleChange(int nb)
	{
		setRegisterTitle(nb);
		super.notifyAngleChange(nb);
	}

	public void notifyFlagChange(int value, boolean flag)
	{
		// Only values 1 to 255 are stored, and the flag is stored only together with a valid
		// value; the Button notifications still run for any value.
		if (value > 0 && value < 256)
		{
			setRegisterChapter(value);
			setRegisterFlag(flag);
		}
		super.notifyFlagChange(value, flag);
	}

	public int getAudioIndex()
	{
		if (isActive()) setRegisterTitle(BlurayControl.getAudioStreamNumber());
		return getRegisterTitleValue();
	}

	public void setAudioIndex(int i)
	{
		setRegisterTitle(i);
		if (isActive()) BlurayControl.selectAudioStream(getRegisterTitleValue());
	}

	public void setSubtitleIndex(int i)
	{
		setRegisterChapter(i);
		if (isActive()) BlurayControl.selectSubtitleStream(getRegisterChapterValue());
	}

	public int getSubtitleIndex()
	{
		if (isActive()) setRegisterChapter(BlurayControl.getCurrentSubtitle());
		return getRegisterChapterValue();
	}

	public void setSubtitlesOn(boolean enable)
	{
		setRegisterFlag(enable);
		if (isActive()) BlurayControl.setSubtitlesOn(getRegisterFlagValue());
	}

	public boolean isSubtitlesOn()
	{
		if (isActive()) setRegisterFlag(BlurayControl.isSubtitleEnabled());
		return getRegisterFlagValue();
	}

	public void setAngle(int angle)
	{
		setAngleRegister(angle);
		super.setAngle(angle);
	}

	public int getAngle()
	{
		if (isActive()) setAngleRegister(BlurayControl.getAngle());
		return getAngleRegisterValue();
	}

	public boolean getSubtitleFlag()
	{
		if (isActive()) setAudioFlag(BlurayControl.isPipShown());
		return getSubtitleFlagValue();
	}

	public int getTitleNumber()
	{
		if (isActive()) setTitleNumber(BlurayControl.getSecondaryAudioStreamNumber());
		return getTitleNumberValue();
	}

	public int getAngleNumber()
	{
		if (isActive()) setAngleNumber(BlurayControl.getPipStreamNumber());
		return getStreamNumberValue();
	}

	public void commit()
	{
		RendererHolder.getRenderer().setIndex(getGprIndex());
		RendererHolder.getRenderer().applyAll();
		RendererHolder.getRenderer().commit();
		super.commit();
	}

	/**
	 * Resets the stored timeout to -1 and the index to 0, then reloads title, chapter and flag
	 * from the player registers before Button.runNext runs.
	 */
	public void runNext() 
	{
		setTimeoutValue(-1);
		setRegisterIndex(0);
		loadFromPlayerRegisters();
		super.runNext();
	}

	public void notifyStreamChange(int nb)
	{
		setAngleRegister(nb);
		super.notifyStreamChange(nb);
	}

	/**
	 * The chapter comes from the low 12 bits of register 2 and the flag from that register's top
	 * bit. A chapter above 255 is then dropped by setRegisterChapter, as is a title outside 1..32.
	 */
	private void loadFromPlayerRegisters()
	{
		setRegisterTitle(PlayerRegisters.getRegister1());
		setRegisterChapter(PlayerRegisters.getRegister2Low12());
		setRegisterFlag(PlayerRegisters.isRegister2TopBitSet());
	}

	private void initTitle(int nb)
	{
		if (getRegisterTitleValue() == 0)
		{
			setRegisterTitle(nb);
		}
	}

	private void initChapter(int nb)
	{
		if (getRegisterChapterValue() == 0)
		{
			setRegisterChapter(nb);
		}
	}

	private void initSubtitles(boolean on)
	{
		if (!getRegisterFlagValue())
		{
			// Unlike the other inits, this one uses the public setter, which also pushes the flag
			// to the player when the button is active.
			setSubtitlesOn(on);
		}
	}

	private void initTimeout(long ms)
	{
		if (getTimeoutRegister() == 0)
		{
			setTimeoutValue(ms);
		}
	}

	private void initRegisterIndex(int index)
	{
		if (getRegisterIndexValue() == 0)
		{
			setRegisterIndex(index);
		}
	}

	protected long getTimeoutRegister()
	{
		if (getGprBase() == 0)
		{
			return RendererHolder.getRenderer().getTimeout();
		}
		else
		{
			// The low word is masked with 0xFFFFFFFF so that its sign extension cannot set the
			// high 32 bits. Example: -1 is stored as high -1 and low -1, and (-1L << 32) |
			// 0xFFFFFFFFL gives -1 again.
			return (long)RegisterAccess.getInstance().getGPR(getGprBase() + 3) << 32L | (long)RegisterAccess.getInstance().getGPR(getGprBase() + 4) & 0xFFFFFFFFL;
		}
	}

	public void setTimeoutValue(long ms)
	{
		if (getGprBase() == 0)
		{
			RendererHolder.getRenderer().setTimeout(ms);
		}
		else
		{
			// Example: 5000 splits into high 0 (5000 >>> 32) and low 5000. For a negative value
			// the unsigned shift leaves all ones in the high word.
			int lsb = (int)ms;
			RegisterAccess.getInstance().setGPR(getGprBase() + 3, (int)(ms >>> 32L));
			RegisterAccess.getInstance().setGPR(getGprBase() + 4, lsb);
		}
	}

	private int getRegisterIndexValue()
	{
		if (getGprBase() == 0)
		{
			return RendererHolder.getRenderer().getRegisterIndex();
		}
		else
		{
			return RegisterAccess.getInstance().getGPR(getGprBase() + 5);
		}
	}

	public void setRegisterIndex(int i)
	{
		// Out-of-range indexes are replaced by 0 rather than ignored, unlike the title and chapter
		// setters. Example: 1000 is stored as 0.
		if (i < 0 || i > 999) i = 0;

		if (getGprBase() == 0)
		{
			RendererHolder.getRenderer().setRegisterIndex(i);
		}
		else
		{
			RegisterAccess.getInstance().setGPR(getGprBase() + 5, i);
		}
	}

	private int getRegisterTitleValue()
	{
		if (getGprBase() == 0)
		{
			return RendererHolder.getRenderer().getTitle();
		}
		else
		{
			return RegisterAccess.getInstance().getGPR(getGprBase());
		}
	}

	private void setRegisterTitle(int nb)
	{
		// Titles outside 1..32 are ignored, and the old value stays.
		if (nb < 1 || nb > 32) return;

		if (getGprBase() == 0)
		{
			RendererHolder.getRenderer().setTitle(nb);
		}
		else
		{
			RegisterAccess.getInstance().setGPR(getGprBase(), nb);
		}
	}

	private int getRegisterChapterValue()
	{
		if (getGprBase() == 0)
		{
			return RendererHolder.getRenderer().getChapter();
		}
		else
		{
			return RegisterAccess.getInstance().getGPR(getGprBase() + 1);
		}
	}

	private void setRegisterChapter(int nb)
	{
		if (nb < 1 || nb > 255) return;

		if (getGprBase() == 0)
		{
			RendererHolder.getRenderer().setChapter(nb);
		}
		else
		{
			RegisterAccess.getInstance().setGPR(getGprBase() + 1, nb);
		}
	}

	private boolean getRegisterFlagValue()
	{
		if (getGprBase() == 0)
		{
			return RendererHolder.getRenderer().isFlagSet();
		}
		else
		{
			return RegisterAccess.getInstance().getGPR(getGprBase() + 2) == 1;
		}
	}

	private void setRegisterFlag(boolean on)
	{
		if (getGprBase() == 0)
		{
			RendererHolder.getRenderer().setFlag(on);
		}
		else
		{
			RegisterAccess.getInstance().setGPR(getGprBase() + 2, on? 1 : 0);
		}
	}

	private void setAudioFlag(boolean flag)
	{
		if (getGprBase() == 0)
		{
			RendererHolder.getRenderer().setAudioFlag(flag);
		}
	}

	private boolean getSubtitleFlagValue()
	{
		return RendererHolder.getRenderer().getSubtitleFlag();
	}

	private void setSubtitleFlag(boolean flag)
	{
		if (getGprBase() == 0)
		{
			RendererHolder.getRenderer().setSubtitleFlag(flag);
		}
	}

	private void setStreamFlag(boolean value)
	{
		if (getGprBase() == 0)
		{
			RendererHolder.getRenderer().setStreamFlag(value);
		}
	}

	private void setStreamNumber(int nb)
	{
		if (nb < 1 || nb > 255) return;

		if (getGprBase() == 0)
		{
			RendererHolder.getRenderer().setStreamNumber(nb);
		}
	}

	private void setSubtitlesEnabled(boolean on)
	{
		if (getGprBase() == 0)
		{
			RendererHolder.getRenderer().setSubtitlesEnabled(on);
		}
	}

	private void setAngleNumber(int nb)
	{
		if (getGprBase() == 0)
		{
			RendererHolder.getRenderer().setAngleNumber(nb);
		}
	}

	private int getStreamNumberValue()
	{
		if (getGprBase() == 0)
		{
			return RendererHolder.getRenderer().getStreamNumber();
		}
		else
		{
			// Register mode keeps no stream number, so 1 is returned.
			return 1;
		}
	}

	private void setTitleNumber(int value)
	{
		if (value < 1 || value > 32) return;

		if (getGprBase() == 0)
		{
			RendererHolder.getRenderer().setTitleNumber(value);
		}
	}

	private int getTitleNumberValue()
	{
		if (getGprBase() == 0)
		{
			return RendererHolder.getRenderer().getSubtitleNumber();
		}
		else
		{
			return 1;
		}
	}

	private void setAngleRegister(int value)
	{
		if (getGprBase() == 0)
		{
			RendererHolder.getRenderer().setAngleRegister(value);
		}
	}

	private int getAngleRegisterValue()
	{
		return RendererHolder.getRenderer().getAngleValue();
	}

	public int getGprBase()
	{
		return gprBase;
	}
}
