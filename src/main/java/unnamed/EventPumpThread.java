/*
 * A thread that calls the owner's runOnce in a loop while the owner is running. An interrupt ends
 * the loop quietly, and the scheduler's tasks are flushed on every exit.
 */
package unnamed;

class EventPumpThread extends Thread
{
    private final BlurayApp owner;

    EventPumpThread(BlurayApp owner)
    {
        this.owner = owner;
    }

    public void run()
    {
        try
        {
            while (BlurayApp.isRunning(owner))
            {
                this.owner.runOnce();
            }
        }
        catch (InterruptedException e)
        {
            return;
        }
        finally
        {
            BlurayApp.getScheduler(owner).flushTasks();
        }
    }
}
