package unnamed;

/**
 * Started by StartupPlayer.commit on its own thread once playback runs, like InitTask for
 * PlaybackLauncher: the owning app is initialized there while playback continues.
 */
class PlaybackRunnable implements Runnable
{
    private final StartupPlayer controller;

    PlaybackRunnable(StartupPlayer controller)
    {
        this.controller = controller;
    }

    public void run()
    {
        ((BlurayApp) controller.getOwner()).initialize();
    }
}
