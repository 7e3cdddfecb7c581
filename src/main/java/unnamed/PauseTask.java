/*
 * A task that sets the owner's mode to 0 when run.
 */
package unnamed;

class PauseTask implements Runnable
{
    private final BlurayApp owner;

    PauseTask(BlurayApp owner)
    {
        this.owner = owner;
    }

    public void run()
    {
        this.owner.setMode(0);
    }
}
