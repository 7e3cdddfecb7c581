/*
 * Drives one playing item. It mirrors audio, subtitle and chapter state between BlurayControl and
 * the shared renderer, and keeps a ResumeState plus, outside legacy mode, a ClockTimer. commit
 * starts the timers and a 1000 ms timeout whose onTimeout calls syncToTime and reschedules itself
 * until done is set; runNext and commitButton stop the timers and cancel the timeout. While
 * playing, the getters read live values from BlurayControl and cache them in the renderer;
 * otherwise they return the cached value.
 */
package unnamed;

import java.awt.event.KeyEvent;

import org.bluray.ti.CodingType;

public class PlayerController extends RegisterButton
    implements TimeoutListener
{
    public PlayerController(BlurayApp app, PlayItem item)
    {
        super(app, item);
        keyHeld = false;
        paused = false;
        legacyMode = false;
        hasStreams = false;
        hasEnglish = false;
        hasJapanese = false;
        context = app;
        // legacyMode is read once here. In legacy mode clockTimer stays null, so any code that
        // touches clockTimer needs to stay on a path that legacy mode cannot reach.
        legacyMode = app.isLegacyMode();
        if(!legacyMode)
        {
            clockTimer = new ClockTimer(app);
            // createState is public and can be overridden, so resumeState may come back null; the
            // null checks in later methods cover that case.
            resumeState = createState(app);
        } else
        {
            clockTimer = null;
            resumeState = createState(app);
        }
        initStreams(item);
    }

    /**
     * Finds languages whose normal-kind audio streams occur at least twice in a row and stores
     * each such run's language once in this.streams, in order. For normal streams [ENG, ENG, FRE,
     * SPA, SPA, SPA], the first pass counts two runs and the second stores [ENG, SPA]. A later run
     * of a language already seen is stored again. In region JPN it also collects English and
     * Japanese coding types.
     */
    public void initStreams(PlayItem item)
    {
        int englishCount;
        int japaneseCount;
        int i;
        int l;
        // With grouping disabled, this.streams and the coding arrays are not allocated here.
        if(!context.isStreamGroupingEnabled())
        {
            hasStreams = false;
            return;
        }
        englishCount = 0;
        japaneseCount = 0;
        // This local array shadows the streams field, which the second pass reaches as
        // this.streams.
        StreamInfoElement streams[] = item.getStreams();
        // last starts at ARAMAIC, so the first normal stream opens a run unless it is itself
        // Aramaic. Only normal streams update last, so a run may span streams of other kinds.
        Language last = Language.ARAMAIC;
        i = 0;
        l = 0;
        // First pass: l is 1 right after a new language, so i grows once per run when the run's
        // second stream arrives; a third stream of the same run finds l at 0 and adds nothing.
        for(int m = 0; m < streams.length; m++)
            if(streams[m].getKind().equals(AudioTrackKind.NORMAL))
                if(last.equals(streams[m].getLanguage()))
                {
                    hasStreams = true;
                    if(l != 0)
                    {
                        i++;
                        l = 0;
                    }
                    // English and Japanese streams are counted only for region JPN. hasEnglish and
                    // hasJapanese are set only when that language repeats, so a lone English
                    // stream still sizes englishCodings but is not stored.
                    if(context.getRegion().equals(RegionCode.JPN) && streams[m].getLanguage().equals(Language.ENGLISH))
                    {
                        hasEnglish = true;
                        englishCount++;
                    } else
                    if(context.getRegion().equals(RegionCode.JPN) && streams[m].getLanguage().equals(Language.JAPANESE))
                    {
                        hasJapanese = true;
                        japaneseCount++;
                    }
                } else
                {
                    last = streams[m].getLanguage();
                    l = 1;
                    if(context.getRegion().equals(RegionCode.JPN) && streams[m].getLanguage().equals(Language.ENGLISH))
                        englishCount++;
                    else
                    if(context.getRegion().equals(RegionCode.JPN) && streams[m].getLanguage().equals(Language.JAPANESE))
                        japaneseCount++;
                }

        // With no run found, no arrays are allocated and queryStreamValue always uses PathFinder.
        if(!hasStreams)
            return;
        PathFinder.setMenu(context);
        this.streams = new Language[i];
        // The counts include every normal English or Japanese stream in region JPN, whether or not
        // it is in a run. hasEnglish and hasJapanese are only set in region JPN, so when they are
        // set the second pass fills every slot.
        englishCodings = new AudioCodingType[englishCount];
        japaneseCodings = new AudioCodingType[japaneseCount];
        // second pass starts from the same grouping state as the first one
        last = Language.ARAMAIC;
        l = 0;
        // i starts at -1 so the first run's language lands at index 0.
        i = -1;
        englishCount = 0;
        japaneseCount = 0;
        for(int n = 0; n < streams.length; n++)
            if(streams[n].getKind().equals(AudioTrackKind.NORMAL))
                if(last.equals(streams[n].getLanguage()))
                {
                    hasStreams = true;
                    if(l != 0)
                    {
                        i++;
                        this.streams[i] = streams[n].getLanguage();
                        l = 0;
                    }
                    if(hasEnglish && streams[n].getLanguage().equals(Language.ENGLISH))
                    {
                        englishCodings[englishCount] = streams[n].getCodingType();
                        englishCount++;
                    } else
                    if(hasJapanese && streams[n].getLanguage().equals(Language.JAPANESE))
                    {
                        japaneseCodings[japaneseCount] = streams[n].getCodingType();
                        japaneseCount++;
                    }
                } else
                {
                    last = streams[n].getLanguage();
                    l = 1;
                    if(hasEnglish && streams[n].getLanguage().equals(Language.ENGLISH))
                    {
                        englishCodings[englishCount] = streams[n].getCodingType();
                        englishCount++;
                    } else
                    if(hasJapanese && streams[n].getLanguage().equals(Language.JAPANESE))
                    {
                        japaneseCodings[japaneseCount] = streams[n].getCodingType();
                        japaneseCount++;
                    }
                }

    }

    public ResumeState createState(BlurayApp app)
    {
        return new ResumeState(app);
    }

    /**
     * Languages that formed a run go to TrackFinder; all others go to PathFinder. hasStreams is
     * tested first because containsStream needs this.streams to be allocated.
     */
    public int queryStreamValue(Language language, AudioTrackKind kind, int channel)
    {
        if(hasStreams && containsStream(language))
            return TrackFinder.findItemIndex(getInfo(), language, kind, channel);
        else
            return PathFinder.findItemIndex(getInfo(), language, kind, channel);
    }

    public boolean containsStream(Language language)
    {
        for(int i = 0; i < streams.length; i++)
            if(streams[i].equals(language))
                return true;

        return false;
    }

    /**
     * The first stream in the language whose coding is an AudioCodingType decides the result: true
     * only when that coding is dtsHd71Audio. Streams in that language with other coding types are
     * skipped, and no match gives false.
     */
    public boolean isFlagged(Language language)
    {
        for(int i = 0; i < getInfo().getStreams().length; i++)
            if(getInfo().getStreams()[i].getLanguage().equals(language))
                if(getInfo().getStreams()[i].getCodingType() instanceof AudioCodingType)
                    return getInfo().getStreams()[i].getCodingType().equals(AudioCodingType.dtsHd71Audio);

        return false;
    }

    /**
     * i is 1-based: getCodingType(1) returns stream 0, and 0 falls outside the array.
     */
    public CodingType getCodingType(int i)
    {
        return getInfo().getStreams()[i - 1].getCodingType();
    }

    public int queryRawValue(Language language, AudioTrackKind kind, int channel)
    {
        return PathFinder.findKeyIndex(getInfo(), language, kind, channel);
    }

    public int countStreams(Language language)
    {
        return PathFinder.findIndexByType(getInfo(), language);
    }

    public void execute()
    {
        super.execute();
    }

    public void onChanged()
    {
        // && binds tighter than ||, so the flag is set when grouping is on and the renderer menu
        // is inactive, or whenever the app has not started.
        if(context.isStreamGroupingEnabled() && !RendererHolder.getRenderer().isMenuActive() || !context.isStarted())
            Registers.setFlag607(true);
        RendererHolder.getRenderer().refresh();
        super.onChanged();
        // Only primary items touch the menu. Both branches show it, but only the feature playlist
        // also schedules the 5000 ms hide.
        if(getInfo().isPrimary())
            if(context.getState().getFeaturePlaylist() == this)
            {
                context.setMenuVisible(true);
                scheduleAutoHide();
            } else
            {
                context.setMenuVisible(true);
            }
        // Any change resets the zero-rate tracking and clears the app's paused and stepping flags.
        wasAtZero = false;
        context.setPaused(false);
        context.setStepping(false);
    }

    public void commit()
    {
        super.commit();
        // Clearing done lets onTimeout keep rescheduling and lets commitButton call through to the
        // superclass again.
        done = false;
        // Outside legacy mode, the 1000 ms timeout starts the onTimeout polling loop, ready lets
        // notifyStateChanged refresh the app state, and the clock is reset after refreshState. In
        // legacy mode nothing is scheduled and ready stays false.
        if(!legacyMode)
        {
            context.schedule(1000L, this);
            ready = true;
            clockTimer.start();
            resumeState.start();
            context.refreshState();
            clockTimer.reset();
        } else
        {
            resumeState.start();
            ready = false;
        }
    }

    public void runNext()
    {
        // Reverses commit: stops the timers, clears ready, hides the menu, cancels the 1000 ms
        // timeout and clears the saved resume point.
        if(!legacyMode)
        {
            if(resumeState != null)
                resumeState.stop();
            clockTimer.stop();
            ready = false;
            context.setMenuVisible(false);
            context.cancel(this);
            if(resumeState != null)
                resumeState.clear();
        } else
        if(resumeState != null)
        {
            resumeState.stop();
            resumeState.store(-1L, 0, -1);
        }
        // When the renderer's menu is not active, the app menu is enabled again and set to its
        // default visibility before the superclass continues.
        if(!RendererHolder.getRenderer().isMenuActive())
        {
            context.setMenuEnabled(true);
            context.setMenuVisible(context.isMenuVisibleByDefault());
        }
        super.runNext();
    }

    public void commitButton()
    {
        if(!legacyMode)
        {
            if(resumeState != null)
                resumeState.stop();
            clockTimer.stop();
            context.cancel(this);
            ready = false;
            // Exceptions and Errors from hiding the menu or refreshing graphics are caught and
            // dropped, so the method still reaches the done check below.
            try
            {
                if(context.getPopup() != null && !isDone())
                    context.setMenuVisible(false);
                Display.refreshGraphics();
            } catch(Exception ignored) { }
            catch(Error ignored) { }
        } else
        if(resumeState != null)
            resumeState.stop();
        // done is set by syncToTime when it starts another playlist; in that case the superclass
        // step is skipped.
        if(!done)
            super.commitButton();
    }

    /**
     * Keys are ignored while not playing. The popup receives the key after the default handling;
     * the key is then consumed, so the app does not hand it to the same element again.
     */
    protected void handleKeyDefault(KeyEvent keyevent)
    {
        if(!isActive())
            return;
        super.handleKeyDefault(keyevent);
        if(context.getPopup() != null)
        {
            context.getPopup().handleKey(keyevent);
            keyevent.consume();
        }
    }

    protected void releaseFocus()
    {
        context.releaseFocus();
    }

    public void notifyAngleChange(int i)
    {
        // Only indexes 1..getCount() reach the renderer, while the superclass is notified of any
        // value.
        if(i > 0 && i <= context.getCount())
            RendererHolder.getRenderer().setAngle(i);
        super.notifyAngleChange(i);
    }

    public int getAudioIndex()
    {
        if(isActive())
        {
            // While playing, the live audio stream number updates the renderer's cached angle if
            // it lies in 1..getCount(); out-of-range values leave the cache as it was.
            int i = BlurayControl.getAudioStreamNumber();
            if(i > 0 && i <= context.getCount())
                RendererHolder.getRenderer().setAngle(i);
        }
        return RendererHolder.getRenderer().getAngle();
    }

    public void notifyFlagChange(int i, boolean flag)
    {
        // Disabling subtitles resets the renderer to subtitle 1 and hides it, whatever i is.
        // Enabling with i outside 1..getSecondaryCount() leaves the renderer unchanged.
        if(!flag)
        {
            RendererHolder.getRenderer().setSubtitle(1);
            RendererHolder.getRenderer().setSubtitleVisible(false);
        } else
        if(i > 0 && i <= context.getSecondaryCount())
        {
            RendererHolder.getRenderer().setSubtitle(i);
            RendererHolder.getRenderer().setSubtitleVisible(true);
        }
        super.notifyFlagChange(i, flag);
    }

    public int getSubtitle()
    {
        if(isActive())
        {
            int i = BlurayControl.getCurrentSubtitle();
            if(i > 0 && i <= context.getSecondaryCount())
                RendererHolder.getRenderer().setSubtitle(i);
        }
        return RendererHolder.getRenderer().getSubtitle();
    }

    public int getRegisterIndexValue()
    {
        if(isActive())
        {
            // The register value is treated as 1-based against getChapterCount(), and one past the
            // last chapter folds back onto it. With 10 chapters, 11 becomes 10 and the renderer
            // stores index 9. A value that isValidStep rejects leaves the cached index unchanged.
            int i = PlayerRegisters.getRegister5();
            if(i == context.getChapterCount() + 1)
                i--;
            if(isValidStep(i, BlurayControl.getMediaTime()))
                RendererHolder.getRenderer().setRegisterIndex(i - 1);
        }
        return RendererHolder.getRenderer().getRegisterIndex();
    }

    public int getRegisterTitleValue()
    {
        if(!isActive())
            return RendererHolder.getRenderer().getRegisterIndex();
        int i = PlayerRegisters.getRegister5();
        if(i == context.getChapterCount() + 1)
            i--;
        // Unlike getRegisterIndexValue, this checks no media time and never updates the renderer.
        // Out-of-range values give 0, the same result as chapter 1.
        if(i < 1 || i > context.getChapterCount() + 1)
            return 0;
        else
            return i - 1;
    }

    public void onTimeout()
    {
        if(done)
        {
            return;
        } else
        {
            // Refreshes the cached audio index, checks for a playlist switch, then reschedules
            // itself one second later. Once done is set, nothing reschedules it and the chain
            // stops.
            syncToTime(getAudioIndex());
            context.schedule(1000L, this);
            return;
        }
    }

    public void syncToTime(int i)
    {
        int playlist = context.getState().getTargetIndex();
        // No switch happens when the target equals the current code, when no target is set (-1),
        // or once the end time is reached.
        if(playlist == getCode() || playlist == -1 || isEndTimeReached())
        {
            return;
        } else
        {
            // The code changes even when not playing, so a later seekToIndex dispatches to the new
            // playlist.
            setCode(playlist);
            if(isActive())
            {
                syncFromRegisters();
                // done is set before startPlaylist, which ends the onTimeout loop and makes
                // commitButton skip its superclass call.
                done = true;
                BlurayControl.startPlaylist(playlist, RendererHolder.getRenderer().getResumeTime(), this);
            }
            return;
        }
    }

    /**
     * An end time of -1 disables this check.
     */
    public boolean isEndTimeReached()
    {
        return context.getEndTimeMs() != -1L && BlurayControl.getMediaTime() >= context.getEndTimeMs();
    }

    /**
     * The feature's pop-up menu is open over it.
     */
    public boolean isMenuShown()
    {
        return context.getPopup() != null;
    }

    public void setDone(boolean flag)
    {
        done = flag;
    }

    public boolean isDone()
    {
        return done;
    }

    /**
     * Copies the saved time and chapter into the renderer, and marks it resumed when resumeState
     * reports a pending resume.
     */
    public void restoreState()
    {
        if(resumeState != null)
        {
            RendererHolder.getRenderer().setResumeTime(resumeState.getTime());
            RendererHolder.getRenderer().setRegisterIndex(resumeState.getChapter());
            if(resumeState.isPending())
                RendererHolder.getRenderer().markResumed();
        }
    }

    /**
     * -1L, as written by clearTimer, means no resume time.
     */
    public boolean hasResumeTime()
    {
        return RendererHolder.getRenderer().getResumeTime() != -1L;
    }

    public void clearTimer()
    {
        RendererHolder.getRenderer().setResumeTime(-1L);
        RendererHolder.getRenderer().setRegisterIndex(0);
        if(resumeState != null)
            resumeState.clear();
    }

    public void syncFromRegisters()
    {
        if(isActive())
        {
            // While playing, the current audio and subtitle selections are pushed through
            // notifyAngleChange and notifyFlagChange so both the renderer and the superclass see
            // them; saving happens only outside legacy mode.
            resumeState.update();
            notifyAngleChange(BlurayControl.getAudioStreamNumber());
            notifyFlagChange(BlurayControl.getCurrentSubtitle(), BlurayControl.isSubtitleEnabled());
        }
        if(resumeState != null && !legacyMode)
            resumeState.save();
    }

    public boolean isValidStep(int chapter, long mediaTime)
    {
        int ms = TimeSource.toMillis(mediaTime);
        // chapter must lie in 1..getChapterCount() + 1. While playing, the media time in
        // milliseconds must also fall near chapter index chapter - 1.
        return chapter >= 1 && chapter <= context.getChapterCount() + 1 && (isActive() && inRange(ms, chapter - 1) || !isActive());
    }

    // accepts a time within 4000 of the bounds of the given chapter
    private boolean inRange(int ms, int chapter)
    {
        int times[] = context.getChapterTimes();
        // Chapter indexes past the table are clamped to the last entry. The last chapter has no
        // next start, so a fixed upper bound is used; that constant plus 4000 equals
        // Integer.MAX_VALUE, so the sum does not overflow. With times {0, 60000, 120000} and
        // chapter 1, the accepted range is 56001..123999.
        if(chapter > times.length - 1)
            chapter = times.length - 1;
        int start = times[chapter];
        int end = chapter != times.length - 1 ? times[chapter + 1] : 0x7ffff05f;
        return ms > start - 4000 && ms < end + 4000;
    }

    public void notifyStateChanged()
    {
        super.notifyStateChanged();
        // Records the wall-clock time when the rate first drops to 0 and clears the flag once
        // playback moves again, so zeroStartTime marks the start of the current stop.
        if(!wasAtZero && BlurayControl.getRate() == 0.0F)
        {
            wasAtZero = true;
            zeroStartTime = System.currentTimeMillis();
        } else
        if(wasAtZero && BlurayControl.getRate() != 0.0F)
            wasAtZero = false;
        // ready is true only from commit until runNext or commitButton, and only outside legacy
        // mode.
        if(ready)
            context.refreshState();
    }

    public void seekToIndex(int i)
    {
        // The renderer index is set before the seek. While playing, the chapter is sought
        // directly; otherwise the current code is dispatched starting at chapter i.
        if(isActive() && !legacyMode)
            clockTimer.reset();
        RendererHolder.getRenderer().setRegisterIndex(i);
        if(isActive())
            BlurayControl.seekToChapter(i);
        else
            BlurayControl.dispatch(getCode(), i, this);
    }

    public void releaseResumeState()
    {
        if(resumeState != null)
            resumeState.release();
    }

    /**
     * Uses the app's own timeout listener, separate from this object's 1000 ms polling.
     */
    public void scheduleAutoHide()
    {
        context.schedule(5000L, context.getTimeoutListener());
    }

    public void applySettings()
    {
        super.applySettings();
    }

    private boolean keyHeld;
    private boolean paused;
    protected final BlurayApp context;
    private boolean legacyMode;
    /**
     * Set by syncToTime after a playlist switch and by setDone; cleared by commit.
     */
    private boolean done;
    protected final ClockTimer clockTimer;
    public boolean ready;
    protected final ResumeState resumeState;
    private boolean wasAtZero;
    private long zeroStartTime;
    private boolean hasStreams;
    /**
     * Languages of the audio runs found by initStreams; allocated only when hasStreams is true.
     */
    Language streams[];
    /**
     * Filled only in region JPN, in stream order.
     */
    CodingType englishCodings[];
    CodingType japaneseCodings[];
    boolean hasEnglish;
    boolean hasJapanese;
}
