/*
 * Requests playback from the owner with 1, 14 and -1 while it is navigating, and otherwise with 1,
 * 6 and -1.
 */
package unnamed;

class ResumeOrMenuTask implements Runnable
{
    private final BlurayApp owner;

    ResumeOrMenuTask(BlurayApp owner)
    {
        this.owner = owner;
    }

    public void run()
    {
        if (this.owner.isNavigating())
        {
            this.owner.requestPlayback(1, 14, -1L);
        }
        else
        {
            this.owner.requestPlayback(1, 6, -1L);
        }
    }
}
