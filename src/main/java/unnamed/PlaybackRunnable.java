package unnamed;

/**
 * Started by PlaybackController2.commit on its own thread once playback runs, like InitTask for
 * PlaybackLauncher: the owning app is initialized there while playback continues.
 */
class PlaybackRunnable implements Runnable
{
    private final PlaybackController2 controller;

    PlaybackRunnable(PlaybackController2 controller)
    {
        this.controller = controller;
    }

    public void run()
    {
        ((BlurayApp) controller.getOwner()).initialize();
    }
}
