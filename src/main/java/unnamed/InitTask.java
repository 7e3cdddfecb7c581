package unnamed;

class InitTask implements Runnable
{

    /**
     * The owner is resolved through getOwner, then initialized on the running thread.
     */
    InitTask(PlaybackLauncher playbackservice)
    {
        this.owner = playbackservice;
    }

    public void run()
    {
        PlaybackLauncher.getApp(owner).initialize();
    }

    private final PlaybackLauncher owner;
}
