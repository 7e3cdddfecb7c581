package unnamed;

/**
 * The 5 s menu idle timeout (BlurayApp.scheduleTimeout); any accepted key cancels it. When it
 * fires, play resumes or the menu opens, as when the renderer menu is inactive.
 */
class KeyTimeoutListener implements TimeoutListener
{
    private final BlurayApp owner;

    KeyTimeoutListener(BlurayApp owner)
    {
        this.owner = owner;
    }

    public void onTimeout()
    {
        this.owner.resumeOrMenu();
    }
}
