package unnamed;

import com.lormevio.bluray.msg.Message;

class ControllerMessage implements Message
{
    private final PlaybackLauncher owner;
    
    ControllerMessage(final PlaybackLauncher owner) {
        this.owner = owner;
    }
    
    /**
     * The flag and app state are set first, so onUpdate already sees them. A null listener is
     * skipped.
     */
    public void dispatch() {
        Registers.setFlag615(true);
        BlurayApp.setPreparingOf(PlaybackLauncher.getApp(this.owner), true);
        if (PlaybackLauncher.getApp(this.owner).listener != null) {
            PlaybackLauncher.getApp(this.owner).listener.onUpdate();
        }
    }
}
