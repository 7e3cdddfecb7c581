package unnamed;

class PauseTask implements Runnable
{
    private final BlurayApp owner;

    PauseTask(BlurayApp x)
    {
        this.owner = x;
    }

    /**
     * Switches the owner screen to mode 0.
     */
    public void run()
    {
        ((BaseScreen)this.owner).setMode(0);
    }
}
