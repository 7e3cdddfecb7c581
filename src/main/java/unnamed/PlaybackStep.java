/*
 * Keeps a step's scene state in private fields and exposes each through a static, package-private
 * getter that takes the step as its argument. Helpers in the package call these getters instead of
 * instance methods. The state comes in two parallel sets. The primary set has a toggle, toggle
 * target, select target and enable target, with the step's own app as its screen. The alt set has
 * the same four plus a separate alt screen. The StartupPlayer fields hold the pending, loop, next
 * and next-last players; the StatusFlags fields hold the mode, fade, timer and scene flags.
 */
package unnamed;

/**
 * One step of an interactive feature: a button over a ValueOption play item, found by the item's
 * value. Its resume and sync position is the button's timeout (-1 means none); getTimeout and
 * setTimeout read and play it. The helpers ButtonAction, ShowHideRunnable, AltShowHideRunnable and
 * ReportTask reach the step's scene state through the static accessors below.
 */
public class PlaybackStep extends Button
{
    /**
     * Kept so getScreen can return it; the constructor passes the same app to Button.
     */
    private final BlurayApp app;
    private StartupPlayer pendingStatus;
    private StartupPlayer loopStatus;
    private StartupPlayer nextStatus;
    private StartupPlayer nextLastStatus;
    private StatusFlags modeStatus;
    private StatusFlags lastStatus;
    private StatusFlags fadeInStatus;
    private StatusFlags fadeOutStatus;
    private StatusFlags nextFadeStatus;
    private StatusFlags timerStatus;
    private StatusFlags timerFlags;
    private StatusFlags sceneList;
    private StatusFlags nextSceneList;
    /**
     * Being an int, this reads 0 until it is assigned, unlike the object fields, which read null.
     */
    private int sceneIndex;
    private MenuButton toggle;
    private MenuButton toggleTarget;
    private MenuButton selectTarget;
    private StatusFlags enableTarget;
    private MenuButton altToggle;
    private MenuButton altToggleTarget;
    private MenuButton altSelectTarget;
    private StatusFlags altEnableTarget;
    /**
     * getAltScreen returns this field, not app, so the alt set can point at another screen.
     */
    private BlurayApp altScreen;

    /**
     * The option goes to Button as its play item.
     */
    public PlaybackStep(BlurayApp app, ValueOption option)
    {
        super(app, option);
        this.app = app;
    }

    /**
     * Like every getter below, this returns the field as it stands, or null while it is
     * unassigned.
     */
    static StartupPlayer getPendingStatus(PlaybackStep step)
    {
        return step.pendingStatus;
    }

    static StartupPlayer getLoopStatus(PlaybackStep step)
    {
        return step.loopStatus;
    }

    static StartupPlayer getNextStatus(PlaybackStep step)
    {
        return step.nextStatus;
    }

    static StartupPlayer getNextLastStatus(PlaybackStep step)
    {
        return step.nextLastStatus;
    }

    static StatusFlags getModeStatus(PlaybackStep step)
    {
        return step.modeStatus;
    }

    static StatusFlags getLastStatus(PlaybackStep step)
    {
        return step.lastStatus;
    }

    static StatusFlags getFadeInStatus(PlaybackStep step)
    {
        return step.fadeInStatus;
    }

    static StatusFlags getFadeOutStatus(PlaybackStep step)
    {
        return step.fadeOutStatus;
    }

    static StatusFlags getNextFadeStatus(PlaybackStep step)
    {
        return step.nextFadeStatus;
    }

    static StatusFlags getTimerStatus(PlaybackStep step)
    {
        return step.timerStatus;
    }

    static StatusFlags getTimerFlags(PlaybackStep step)
    {
        return step.timerFlags;
    }

    static StatusFlags getSceneList(PlaybackStep step)
    {
        return step.sceneList;
    }

    static StatusFlags getNextSceneList(PlaybackStep step)
    {
        return step.nextSceneList;
    }

    /**
     * Returns 0 for a step whose scene index was never assigned.
     */
    static int getSceneIndex(PlaybackStep step)
    {
        return step.sceneIndex;
    }

    static MenuButton getToggle(PlaybackStep step)
    {
        return step.toggle;
    }

    static MenuButton getToggleTarget(PlaybackStep step)
    {
        return step.toggleTarget;
    }

    static MenuButton getSelectTarget(PlaybackStep step)
    {
        return step.selectTarget;
    }

    static StatusFlags getEnableTarget(PlaybackStep step)
    {
        return step.enableTarget;
    }

    /**
     * This is the only getter whose field is always set by the constructor.
     */
    static BlurayApp getScreen(PlaybackStep step)
    {
        return step.app;
    }

    static MenuButton getAltToggle(PlaybackStep step)
    {
        return step.altToggle;
    }

    static MenuButton getAltToggleTarget(PlaybackStep step)
    {
        return step.altToggleTarget;
    }

    static MenuButton getAltSelectTarget(PlaybackStep step)
    {
        return step.altSelectTarget;
    }

    static StatusFlags getAltEnableTarget(PlaybackStep step)
    {
        return step.altEnableTarget;
    }

    static BlurayApp getAltScreen(PlaybackStep step)
    {
        return step.altScreen;
    }
}
