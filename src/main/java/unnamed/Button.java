/*
 * Wraps one PlayItem as a selectable, playable button on a BaseScreen. Playback starts through
 * execute, resumeOrRestart, setActionCode or setTimeout, which clear the enabled flag when they
 * play here and not through parentButton. commit then makes the button the owner's active listener
 * and arms either activeAction or pressAction through owner.schedule. commitButton and, without a
 * loop mark, runNext cancel those timers and release focus. While the button is active, the
 * getters for secondary audio, PiP stream and PiP subtitle read the player through BlurayControl
 * and cache the result in fields, and applySettings later writes those values back to the player.
 */
package unnamed;

import java.awt.event.KeyEvent;

import org.davic.media.MediaTimePositionChangedEvent;

/**
 * Forwards lifecycle and player notifications to the owner's controller and to the listener, each
 * only when non-null. Timed actions are armed through the owner, which is a Scheduler.
 */
public class Button extends SettingsState
{
	private BaseScreen owner;
	private PlayItem info;
	private EventAdapter listener;
	private boolean selectable;
	private int selectionTimeout;
	private boolean hasFocusMark;
	private int focusMark;
	private int startMark;
	private int loopMark;
	protected TimeoutListener activeAction;
	private TimeoutListener selectionTimeoutAction;
	private Runnable onActivate;
	private int pipStreamNumber;
	private int secondaryAudioNumber;
	private int pipSubtitleNumber;
	private boolean pipSubtitleOn;
	private boolean pipDisplayed;
	/**
	 * -1 means no saved media time. syncFromRegisters fills it from the player, and
	 * resumeOrRestart resumes from it whenever it is above -1.
	 */
	private long timeout = -1;
	/**
	 * Set by markEnabled and cleared whenever playback starts here; commit reads it to decide
	 * whether to arm pressAction.
	 */
	protected boolean enabled;
	private TimeoutListener pressAction;
	private Button parentButton;
	/**
	 * Becomes true once execute or resumeOrRestart hands off to parentButton. clearTimer resets
	 * it, so the hand-off can happen again after a teardown.
	 */
	private boolean delegated = false;
	/**
	 * -1 means no angle chosen; applySettings applies an angle only when it is above 0.
	 */
	private int angle = -1;
	private int gprIndex;

	public Button(BaseScreen owner, PlayItem info)
	{
		super(info.getNumber());
		this.owner = owner;
		this.info = info;
		// -1 means no loop mark; runNext replays from any other mark instead of advancing.
		this.loopMark = -1;
		// createDefaultAction is overridable and runs here during construction, before any
		// subclass field initialisers have run.
		this.activeAction = createDefaultAction();
		this.pressAction = new PressTimeout(this);
		this.selectionTimeoutAction = new FocusTimeout(this);
		this.onActivate = null;
		this.parentButton = null;;
		this.enabled = false;
	}

	protected TimeoutListener createDefaultAction()
	{
		return new HighlightTimeout(this);
	}

	public PlayItem getInfo()
	{
		return info;
	}

	public byte getType()
	{
		return info.getKind();
	}

	public Language getLanguage()
	{
		return info.getMode();
	}

	public int getAudioStreamCount()
	{
		return info.getStreams().length;
	}

	/**
	 * index is 1-based: index 1 returns the first stream, and an index above the count returns
	 * null.
	 */
	public StreamInfoElement getAudioStream(int index)
	{
		StreamInfoElement r = null;
		if(index<=info.getStreams().length)
			r = info.getStreams()[index-1];
		return r;
	}

	public int getSubtitleStreamCount()
	{
		return info.getExtras().length;
	}

	/**
	 * Same 1-based lookup as getAudioStream, over the extras array.
	 */
	public PlayListEntry getSubtitleStream(int index)
	{
		PlayListEntry r = null;
		if(index<=info.getExtras().length)
			r = info.getExtras()[index-1];
		return r;
	}

	/**
	 * While active, refreshes the cached secondary audio stream number from the player; otherwise
	 * returns the value cached on the last active call.
	 */
	public int getTitleNumber()
	{
		if(isActive())
			secondaryAudioNumber = BlurayControl.getSecondaryAudioStreamNumber();
		return secondaryAudioNumber;
	}
	/**
	 * Both PiP subtitle fields refresh together and only in PiP subtitle mode, so outside that
	 * mode the last cached pair is returned.
	 */
	public int getPipSubtitleNumber()
	{
		if(isActive() && BlurayControl.isPipSubtitleMode())
		{
			pipSubtitleNumber = BlurayControl.getCurrentSubtitle();
			pipSubtitleOn = BlurayControl.isSubtitleEnabled();
		}
		return pipSubtitleNumber;
	}
	
	public boolean isPipSubtitleOn()
	{
		if(isActive() && BlurayControl.isPipSubtitleMode())
		{
			pipSubtitleNumber = BlurayControl.getCurrentSubtitle();
			pipSubtitleOn = BlurayControl.isSubtitleEnabled();
		}
		return pipSubtitleOn;
	}
	
	/**
	 * Same cache-while-active pattern as getTitleNumber, for the PiP stream number.
	 */
	public int getAngleNumber()
	{
		if(isActive())
			pipStreamNumber = BlurayControl.getPipStreamNumber();
		return pipStreamNumber;
	}
	
	/**
	 * Same cache-while-active pattern, for whether PiP is shown.
	 */
	public boolean getSubtitleFlag()
	{
		if(isActive())
			pipDisplayed = BlurayControl.isPipShown();
		return pipDisplayed;
	}

	public EventAdapter getListener()
	{
		return listener;
	}

	/**
	 * Active means the owner currently holds this button as its active listener, which commit
	 * sets.
	 */
	public boolean isActive()
	{
		return getOwner().isActiveListener(this);
	}

	public void commit()
	{
		super.commit();
		// Registering as active listener first makes isActive true for the rest of commit and for
		// later getters.
		owner.setActiveListener(this);
		
		Display.refreshGraphics();

		// With a focus mark set, a start mark at or past focusMark and no active element,
		// activeAction is armed after getHighlightDelay (1500 by default). Otherwise an enabled
		// button is disabled and pressAction is armed. If neither applies, nothing is scheduled.
		if (startMark >= focusMark && hasFocusMark && !owner.hasActiveElement())
		{
			owner.schedule(getHighlightDelay(), activeAction);
		}
		else if (enabled)
		{
			markDisabled();
			owner.schedule(getHighlightDelay(), pressAction);
		}

		if (owner.getController() != null) owner.getController().commit();
		if (listener != null) listener.commit();
	}

	/**
	 * Shared by both timers that commit arms, so overriding it changes the delay of each.
	 */
	protected int getHighlightDelay()
	{
		return 1500;
	}

	/**
	 * Cancels the two timers commit may have armed; the selection timer is cancelled separately.
	 */
	protected void detachAction()
	{
		owner.cancel(activeAction);
		owner.cancel(pressAction);
	}

	public void runNext()
	{
		// A loop mark replays through setActionCode and skips the teardown below.
		if (loopMark != -1)
		{
			setActionCode(loopMark);
		}
		else
		{
			// Teardown runs before the controller and listener are notified, so they see the
			// button with no timers, no saved position and focus released.
			detachAction();
			clearTimer();
			cancelSelectionTimeout();
			owner.pushListener();
			owner.releaseFocus();

			if (owner.getController() != null) owner.getController().runNext();
			if (listener != null) listener.runNext();
			
			// Chooses one continuation: the next item through super.runNext, else the onActivate
			// callback, else runDefaultAction, which tells the owner that focus was lost.
			if(getNext()!=null)
				super.runNext();
			else if (onActivate != null)
				onActivate.run();
			else
				runDefaultAction();
		}
	}

	public void runDefaultAction()
	{
		owner.onFocusLost();
	}

	public void notifyItemChanged(int currentItem)
	{
		if (owner.getController() != null) owner.getController().notifyItemChanged(currentItem);
		if (listener != null) listener.notifyItemChanged(currentItem);
	}

	public void onFocusIndex(int mark)
	{
		// Focus is requested only when playback reaches this button's focus mark and activeAction
		// is not already pending, so repeated focus events do not stack.
		if (owner.isActiveListener(this) && mark == focusMark && hasFocusMark && !owner.hasActiveElement() && !owner.isScheduled(activeAction))
		{
			requestFocus();
		}

		if (owner.getController() != null) owner.getController().onFocusIndex(mark);
		if (listener != null) listener.onFocusIndex(mark);
	}

	/**
	 * Each change re-arms a pending selection timeout; the active element then receives the value
	 * through onHighlight.
	 */
	public void notifyAngleChange(int nb)
	{
		restartSelectionTimeout();

		if (owner.getActiveElement() != null) owner.getActiveElement().onHighlight(nb);
		if (owner.getController() != null) owner.getController().notifyAngleChange(nb);
		if (listener != null) listener.notifyAngleChange(nb);
	}

	public void notifyFlagChange(int nb, boolean mode)
	{
		restartSelectionTimeout();

		if (owner.getActiveElement() != null) owner.getActiveElement().onFocusChanged(nb, mode);
		if (owner.getController() != null) owner.getController().notifyFlagChange(nb, mode);
		if (listener != null) listener.notifyFlagChange(nb, mode);
	}

	public void notifyStateChanged()
	{
		if (owner.getActiveElement() != null) owner.getActiveElement().onShow();
		if (owner.getController() != null) owner.getController().notifyStateChanged();
		if (listener != null) listener.notifyStateChanged();
	}

	public void notifyStreamChange(int nb)
	{
		restartSelectionTimeout();

		if (owner.getActiveElement() != null) owner.getActiveElement().onValueChange(nb);
		if (owner.getController() != null) owner.getController().notifyStreamChange(nb);
		if (listener != null) listener.notifyStreamChange(nb);
	}

	public void onChanged()
	{
		super.onChanged();

		if (owner.getController() != null) owner.getController().onChanged();
		if (listener != null) listener.onChanged();
	}

	public void commitButton()
	{
		detachAction();
		syncFromRegisters();
		cancelSelectionTimeout();

		if (owner.getController() != null) owner.getController().commitButton();
		if (listener != null) listener.commitButton();

		owner.pushListener();
		owner.releaseFocus();
	}

	public void notifyShow()
	{
		if (owner.getController() != null) owner.getController().notifyShow();
		if (listener != null) listener.notifyShow();
	}

	public void notifyHide()
	{
		if (owner.getController() != null) owner.getController().notifyHide();
		if (listener != null) listener.notifyHide();
	}

	/**
	 * The listener sees the key first, and handleKeyDefault runs only if the listener did not
	 * consume it. Any key press re-arms a pending selection timeout.
	 */
	public void handleKeyPress(KeyEvent evt)
	{
		restartSelectionTimeout();

		if (listener != null) listener.onKeyPress(evt);
		if (!evt.isConsumed())
		{
			handleKeyDefault(evt);
		}
	}

	public void handleKeyRelease(KeyEvent evt)
	{
		if (listener != null) listener.onKeyRelease(evt);
		if (!evt.isConsumed())
		{
			onKeyRelease(evt);
		}
	}

	public void handleKeyRepeat(KeyEvent evt)
	{
		if (listener != null) listener.onKeyTyped(evt);
		if (!evt.isConsumed())
		{
			onKeyRepeat(evt);
		}
	}

	public void notifyReset()
	{
		if (owner.getController() != null) owner.getController().notifyReset();
		if (listener != null) listener.notifyReset();
	}

	public void notifyTimeChange(long time)
	{
		if (owner.getController() != null) owner.getController().notifyTimeChange(time);
		if (listener != null) listener.notifyTimeChange(time);
	}

	/**
	 * Example: with parentButton set and delegated false, the first call sets delegated and runs
	 * the parent. A second call runs here from mark 0, unless the parent holds a saved timeout
	 * above -1, in which case it delegates again.
	 */
	public void execute()
	{
		if (parentButton != null && (!delegated || parentButton.getTimeout() > -1))
		{
			delegated = true;
			parentButton.execute();
		}
		else
		{
			// A local run restarts from start mark 0.
			startMark = 0;
			markDisabled();
			super.execute();
		}
	}

	public void setActionCode(int mark)
	{
		// commit compares startMark with focusMark to decide which timer to arm.
		this.startMark = mark;
		markDisabled();

		BlurayControl.dispatch(getCode(), mark, this);
	}

	/**
	 * When active, the running playlist seeks to ms. Otherwise the playlist for getCode starts at
	 * ms, with this button passed along.
	 */
	public void setTimeout(long ms)
	{
		markDisabled();

		if (isActive())
		{
			BlurayControl.setMediaTime(ms);
		}
		else
		{
			BlurayControl.startPlaylist(getCode(), ms, this);
		}
	}

	/**
	 * Saves the player's media time only while active, so resumeOrRestart can return to it.
	 */
	public void syncFromRegisters()
	{
		if (isActive())
		{
			timeout = BlurayControl.getMediaTime();
		}
	}

	public void clearTimer()
	{
		timeout = -1;
		delegated = false;
	}

	/**
	 * Follows the same parent rule as execute. Otherwise a saved timeout resumes at that time, and
	 * -1 restarts from mark 0 as execute does.
	 */
	public void resumeOrRestart()
	{
		if (parentButton != null && (!delegated || parentButton.getTimeout() > -1))
		{
			delegated = true;
			parentButton.resumeOrRestart();
		}
		else if (timeout > -1)
		{
			setTimeout(timeout);
		}
		else
		{
			startMark = 0;
			markDisabled();
			super.execute();
		}
	}

	public void skipToMark(int mark)
	{
		BlurayControl.seekToChapter(mark);
	}

	/**
	 * duration becomes the delay that startSelectionTimeout passes to owner.schedule.
	 */
	public void setSelectable(int duration)
	{
		this.selectable = true;
		this.selectionTimeout = duration;
	}

	public void setHighlightIndex(int index)
	{
		hasFocusMark = true;
		focusMark = index;
	}

	public void setLoopMark(int mark)
	{
		loopMark = mark;
	}

	public void setActivateCallback(Runnable r)
	{
		onActivate = r;
	}

	public void markEnabled()
	{
		enabled = true;
	}

	public void markDisabled()
	{
		enabled = false;
	}

	// Key code 461 toggles the selection of this button
	protected void handleKeyDefault(KeyEvent evt)
	{
		if (evt.getKeyCode() == 461)
		{
			handleSelect();
			evt.consume();
		}
	}

	protected void onKeyRelease(KeyEvent evt)
	{
	}
	
	protected void onKeyRepeat(KeyEvent evt)
	{
	}

	/**
	 * Toggles the selection. A button already held as the state's active element is unselected;
	 * otherwise any other selection is cleared before this one is selected and its timeout starts.
	 * Nothing happens unless setSelectable was called.
	 */
	protected void handleSelect()
	{
		if (!selectable) return;

		if (owner.getState().hasActiveElement(this))
		{
			unselectButton();
		}
		else
		{
			if (owner.hasActiveElement()) owner.clearSelection();
			selectButton();
		}
	}

	protected void unselectButton()
	{
		cancelSelectionTimeout();
		owner.notifyListener(this);
	}

	public void selectButton()
	{
		startSelectionTimeout();
		owner.removeListener(this);
	}

	/**
	 * The delay is selectionTimeout from setSelectable.
	 */
	public void startSelectionTimeout()
	{
		owner.schedule(selectionTimeout, selectionTimeoutAction);
	}

	public void cancelSelectionTimeout()
	{
		owner.cancel(selectionTimeoutAction);
	}

	/**
	 * Re-arms selectionTimeoutAction only while it is already pending, so key presses and change
	 * notifications never start it.
	 */
	protected void restartSelectionTimeout()
	{
		if (owner.isScheduled(selectionTimeoutAction))
		{
			startSelectionTimeout();
		}
	}

	protected void requestFocus()
	{
		owner.addListener(this);
	}

	protected void releaseFocus()
	{
		owner.releaseFocus();
	}

	protected BaseScreen getOwner()
	{
		return owner;
	}

	/**
	 * Audio and subtitle settings are pushed only when the item has streams or extras. PiP
	 * subtitle mode is switched off before the primary subtitle stream is chosen and on before the
	 * PiP one, so each selectSubtitleStream call runs under its own mode. When getSubtitleFlag is
	 * false, PiP is hidden and the PiP settings are skipped.
	 */
	protected void applySettings()
	{
		if(info.getStreams().length>0)
			BlurayControl.selectAudioStream(getAudioIndex());
		if(info.getExtras().length>0)
		{
			BlurayControl.setPipSubtitleMode(false);
			BlurayControl.selectSubtitleStream(getSubtitleIndex());
			BlurayControl.setSubtitlesOn(isSubtitlesOn());
		}
		
		if(getAngle()>0)
			setAngle(getAngle());

		if(getSubtitleFlag())
		{
			BlurayControl.setPipShown(getSubtitleFlag());
			BlurayControl.selectPipStream(getAngleNumber());
			BlurayControl.selectSecondaryAudioStream(getTitleNumber());
			
			if(isPipSubtitleOn())
			{
				BlurayControl.setPipSubtitleMode(true);
				BlurayControl.selectSubtitleStream(getPipSubtitleNumber());
				BlurayControl.setSubtitlesOn(isPipSubtitleOn());
			}
		}else
		{
			BlurayControl.setPipShown(false);
		}
	}

	public int getAngle()
	{
		return angle;
	}

	/**
	 * The field keeps the new angle even when the player call fails; the Throwable is logged at
	 * level 2 and not rethrown.
	 */
	public void setAngle(int angle)
	{
		this.angle = angle;

		if (isActive())
		{
			try
			{
				BlurayControl.setAngle(angle);
			}
			catch (Throwable e)
			{
				Logger.log(2, "Error setting Angle:", angle);
			}
		}
	}

	public long getTimeout()
	{
		return timeout;
	}

	protected void setTimeoutField(long ms)
	{
		timeout = ms;
	}

	public int getGprIndex()
	{
		return gprIndex;
	}

	/**
	 * Only the listener receives media position changes; the controller is not told.
	 */
	public void onTimePositionChanged(MediaTimePositionChangedEvent evt)
	{
		if (listener != null) listener.onPositionChanged(evt);
	}
}
