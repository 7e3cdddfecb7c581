/*
 * A task that sets the owner's mode to 0 on the primary stream role, and otherwise requests
 * playback with 1, 6 and -1.
 */
package unnamed;

class DiscStartTask implements Runnable
{
    private final BlurayApp owner;

    DiscStartTask(BlurayApp owner)
    {
        this.owner = owner;
    }

    public void run()
    {
        if (this.owner.getStreamRole().equals(StreamRole.PRIMARY))
        {
            this.owner.setMode(0);
        }
        else
        {
            this.owner.requestPlayback(1, 6, -1L);
        }
    }
}
