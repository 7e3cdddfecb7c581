package unnamed;

import java.util.HashMap;

/**
 * The shared player-state store behind RendererHolder. Buttons without GPRs keep their settings
 * here, one slot per button index (setIndex chooses the slot); everything else is shared. A new
 * slot reads 0/false, so callers can tell values that were never set.
 */
class DefaultRenderer implements StatusFlags
{
    private static class Slot
    {
        int title;
        int chapter;
        boolean flag;
        long timeout;
        int registerIndex;
        boolean pipDisplay;
        int pipStream;
        int secondaryAudio;
        int angle;
        boolean secondaryAudioFlag;
        boolean streamFlag;
        int streamNumber;
        boolean subtitlesEnabled;
        int subtitle;
        boolean subtitleVisible;
    }

    private final HashMap slots = new HashMap();
    private int index;
    private Slot slot;

    private Language kind;
    private long resumeTime = -1L;
    private boolean resumed;
    private int savedAudio;
    private int savedSubtitle;
    private boolean subtitleOn;
    private int status;
    private boolean busy;
    private boolean menuActive;
    private boolean menuRequested;

    private boolean active;
    private boolean paused;
    private int mode;
    private int volume;
    private int speed;
    private int position;
    private boolean muted;
    private boolean looping;
    private long duration;
    private int count;
    private boolean ready;
    private int code;
    private boolean error;
    private int level;
    private boolean enabled;
    private boolean enabled2;
    private int rate;
    private int step;
    private int limit;

    DefaultRenderer()
    {
        setIndex(0);
    }

    // INDEX
    public int getIndex()
    {
        return index;
    }

    public void setIndex(int aPlayIndex)
    {
        index = aPlayIndex;
        Integer key = new Integer(aPlayIndex);
        slot = (Slot) slots.get(key);
        if (slot == null)
        {
            slot = new Slot();
            slots.put(key, slot);
        }
    }

    // SETTINGS OF THE SELECTED SLOT
    public int getTitle() { return slot.title; }

    public void setTitle(int title) { slot.title = title; }

    public int getChapter() { return slot.chapter; }

    public void setChapter(int chapter) { slot.chapter = chapter; }

    public boolean isFlagSet() { return slot.flag; }

    public void setFlag(boolean flag) { slot.flag = flag; }

    public long getTimeout() { return slot.timeout; }

    public void setTimeout(long time) { slot.timeout = time; }

    public int getRegisterIndex() { return slot.registerIndex; }

    public void setRegisterIndex(int registerIndex) { slot.registerIndex = registerIndex; }

    public void setAudioFlag(boolean flag) { slot.pipDisplay = flag; }

    public boolean getSubtitleFlag() { return slot.pipDisplay; }

    public void setAngleNumber(int number) { slot.pipStream = number; }

    public int getStreamNumber() { return slot.pipStream; }

    public void setTitleNumber(int number) { slot.secondaryAudio = number; }

    public int getSubtitleNumber() { return slot.secondaryAudio; }

    public void setAngleRegister(int angle) { slot.angle = angle; }

    public int getAngleValue() { return slot.angle; }

    public void setSubtitleFlag(boolean flag) { slot.secondaryAudioFlag = flag; }

    public void setStreamFlag(boolean flag) { slot.streamFlag = flag; }

    public void setStreamNumber(int number) { slot.streamNumber = number; }

    public void setSubtitlesEnabled(boolean on) { slot.subtitlesEnabled = on; }

    /**
     * The feature's audio stream: the same store as the slot's title, which RegisterButton keeps
     * as its audio.
     */
    public int getAngle() { return slot.title; }

    public void setAngle(int audio) { slot.title = audio; }

    public int getSubtitle() { return slot.subtitle; }

    public void setSubtitle(int subtitle) { slot.subtitle = subtitle; }

    public void setSubtitleVisible(boolean visible) { slot.subtitleVisible = visible; }

    /**
     * The slot's audio, subtitle and subtitle flag become the shared selection that is restored
     * outside this button.
     */
    public void applyAll()
    {
        savedAudio = slot.title;
        savedSubtitle = slot.chapter;
        subtitleOn = slot.flag;
    }

    /**
     * Values are stored as they are set, so there is nothing left to write.
     */
    public void commit()
    {
    }

    // SHARED SETTINGS
    public Language getKind() { return kind; }

    public void setKind(Language kind) { this.kind = kind; }

    public long getResumeTime() { return resumeTime; }

    public void setResumeTime(long time) { resumeTime = time; }

    public void markResumed() { resumed = true; }

    /**
     * True once a pending resume point was restored for the feature.
     */
    public boolean isFeatureSelected() { return resumed; }

    public int getSavedAudio() { return savedAudio; }

    public void setSavedAudio(int audio) { savedAudio = audio; }

    public int getSavedSubtitle() { return savedSubtitle; }

    public void setSavedSubtitle(int subtitle) { savedSubtitle = subtitle; }

    public boolean isSubtitleOn() { return subtitleOn; }

    public void setSubtitleOn(boolean on) { subtitleOn = on; }

    /**
     * Nothing in the app sets status or menu active; they keep their first values until something
     * does. Busy is set while a loading playlist runs, and a menu request is cleared on every
     * button change.
     */
    public int getStatus() { return status; }

    public boolean isBusy() { return busy; }

    public void setBusy(boolean busy) { this.busy = busy; }

    public boolean isEnabled() { return enabled; }

    public boolean isMenuActive() { return menuActive; }

    public boolean isMenuRequested() { return menuRequested; }

    public void setMenuRequested(boolean requested) { menuRequested = requested; }

    /**
     * Nothing is cached, so there is nothing to re-read.
     */
    public void refresh()
    {
    }

    public void update()
    {
    }

    // STATUS
    public void start() { active = true; paused = false; }

    public boolean isActive() { return active; }

    public boolean isPaused() { return paused; }

    public void stop() { active = false; }

    /**
     * Every slot and every shared value back to its first state, but the feature's resume time:
     * the top menu resets on each start, and its Play then reads that time. The selected slot
     * gets the values RegisterButton gives a new one (audio 1, subtitle 1, no timeout), as the
     * buttons that read it are not built again.
     */
    public void reset()
    {
        slots.clear();
        setIndex(index);
        slot.title = 1;
        slot.chapter = 1;
        slot.timeout = -1L;
        resumed = false;
        savedAudio = 0;
        savedSubtitle = 0;
        subtitleOn = false;
        active = false;
        paused = false;
        ready = false;
        error = false;
        code = 0;
    }

    public int getMode() { return mode; }

    public void setMode(int aMode) { mode = aMode; }

    public int getVolume() { return volume; }

    public void setVolume(int aVolume) { volume = aVolume; }

    public int getSpeed() { return speed; }

    public void setSpeed(int speed) { this.speed = speed; }

    public int getPosition() { return position; }

    public void setPosition(int position) { this.position = position; }

    public boolean isMuted() { return muted; }

    public void setMuted(boolean aMuted) { muted = aMuted; }

    public boolean isLooping() { return looping; }

    public void setLooping(boolean aLooping) { looping = aLooping; }

    public long getDuration() { return duration; }

    public void setDuration(long duration) { this.duration = duration; }

    public int getCount() { return count; }

    public void setCount(int count) { this.count = count; }

    public boolean isReady() { return ready; }

    public void prepare() { ready = true; }

    public int getCode() { return code; }

    public void setCode(int aCode) { code = aCode; }

    public boolean isError() { return error; }

    public void setError(boolean aError) { error = aError; }

    public void setReady(boolean flag) { ready = flag; }

    public int getLevel() { return level; }

    public void setLevel(int levelIndex) { level = levelIndex; }

    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public int getRate() { return rate; }

    public void setRate(int rate) { this.rate = rate; }

    public void setEnabled2(boolean enabled) { enabled2 = enabled; }

    public void setStep(int aStep) { step = aStep; }

    public int getStep() { return step; }

    public void setLimit(int limit) { this.limit = limit; }
}
