package unnamed;

import com.lormevio.bluray.msg.Message;

class ControllerMessage implements Message
{
    private final PlaybackLauncher owner;
    
    ControllerMessage(final PlaybackLauncher owner) {
        this.owner = owner;
    }
    
    /**
     * The flag and app state are set first, so the start-up player's waiter already sees them
     * when stop wakes it. A null player is skipped.
     */
    public void dispatch() {
        Registers.setFlag615(true);
        BlurayApp.setPreparingOf(PlaybackLauncher.getApp(this.owner), true);
        if (PlaybackLauncher.getApp(this.owner).player != null) {
            PlaybackLauncher.getApp(this.owner).player.stop();
        }
    }
}
