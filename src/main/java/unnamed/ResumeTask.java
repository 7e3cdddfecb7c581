/*
 * A task that sets the owner's mode to 0 each time it runs.
 */
package unnamed;

class ResumeTask implements Runnable
{
    private final BlurayApp owner;

    ResumeTask(BlurayApp owner)
    {
        this.owner = owner;
    }

    public void run()
    {
        this.owner.setMode(0);
    }
}
