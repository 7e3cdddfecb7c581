package unnamed;

import com.lormevio.bluray.msg.Message;

/**
 * Posted by BlurayApp.initialize when the start sequence is skipped (flag 615 set at start or now); on
 * the application thread it marks the app prepared.
 */
class StartupTask implements Message
{
    private final BlurayApp owner;

    StartupTask(BlurayApp owner)
    {
        this.owner = owner;
    }

    public void dispatch()
    {
        BlurayApp.setPreparingOf(this.owner, true);
    }

    public String toString()
    {
        return "StartupTask";
    }
}
