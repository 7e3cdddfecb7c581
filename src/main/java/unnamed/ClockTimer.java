/*
 * A periodic timer driven by the player's scheduler. It records a wall-clock start and a
 * media-time base, then hands each tick to a ClockSyncTask. start runs only when BlurayControl has
 * a player, and it schedules the timer 1000 ms ahead. Each onTimeout then schedules the sync task
 * 500 ms later. The sync task reads and writes the shared state (active, pending, count, start and
 * base time) through the static accessors, which take the timer as an argument.
 */
package unnamed;

public class ClockTimer implements TimeoutListener
{
    private long startTime;
    private long baseTime;
    private TimeoutListener tickListener;
    protected final BlurayApp player;

    private boolean active;
    private boolean pending;

    private int count;

    public ClockTimer(BlurayApp player)
    {
        super();
        this.active = true;
        this.pending = false;
        this.count = 0;

        this.player = player;
        this.startTime = 0;
        this.baseTime = 0;

        createTickListener();
    }

    public void start()
    {
        // Without a player, start returns early and keeps the previous times and flags.
        if (BlurayControl.getPlayer() == null)
        {
            return;
        }
        active = true;
        pending = false;
        startTime = System.currentTimeMillis();
        // Captured right after startTime, so the two values describe the same moment.
        baseTime = TimeSource.toMillis(BlurayControl.getMediaTime());
        // Schedule the first timeout one second from now.
        player.schedule(1000, this);
    }

    // Timeout handler: schedules the tick listener half a second later
    public void onTimeout()
    {
        player.schedule(500, tickListener);
    }

    private void createTickListener()
    {
        // The sync task holds this timer and works through the static accessors below.
        this.tickListener = new ClockSyncTask(this);
    }

    public void reset()
    {
        // Clears the state but cancels nothing that is already scheduled; stop does the
        // cancelling.
        count = 0;
        active = false;
    }

    public void stop()
    {
        player.cancel(tickListener);
        player.cancel(this);
    }

    static boolean isActive(ClockTimer timer) 
    {
        return timer.active;
    }

    /**
     * Post-increment, so it returns the value before adding one: the first call after reset
     * returns 0.
     */
    static int nextCount(ClockTimer timer)
    {
        return timer.count++;
    }

    static long getStartTime(ClockTimer timer)
    {
        return timer.startTime;
    }

    static long getBaseTime(ClockTimer timer)
    {
        return timer.baseTime;
    }

    /**
     * Like the other setters here, it returns the value it has just assigned.
     */
    static boolean setPending(ClockTimer timer, boolean pending) 
    {
        return timer.pending = pending;
    }

    static boolean isPending(ClockTimer timer)
    {
        return timer.pending;
    }

    static int getCount(ClockTimer timer) 
    {
        return timer.count;    
    }

    static boolean setActive(ClockTimer timer, boolean active) 
    {
        return timer.active = active;
    }

    static long setBaseTime(ClockTimer timer, long baseTime)
    {
        return timer.baseTime = baseTime;
    }

    static long setStartTime(ClockTimer timer, long startTime)
    {
        return timer.startTime = startTime;
    }
}
