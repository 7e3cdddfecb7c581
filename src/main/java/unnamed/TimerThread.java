package unnamed;

/**
 * Ticks the app's TaskScheduler once per period, so its tasks advance and the changed areas are
 * repainted. An interrupt ends the thread.
 */
class TimerThread extends Thread
{
    private final BlurayApp owner;

    TimerThread(BlurayApp owner)
    {
        this.owner = owner;
    }

    public void run()
    {
        TaskScheduler scheduler = BlurayApp.getScheduler(owner);
        try
        {
            while (true)
            {
                scheduler.catchUp();
                Thread.sleep(scheduler.getPeriod());
            }
        }
        catch (InterruptedException e)
        {
            return;
        }
    }
}
