package unnamed;

import com.lormevio.bluray.msg.Message;

class ControllerMessage implements Message
{
    private final Session owner;
    
    ControllerMessage(final Session owner) {
        this.owner = owner;
    }
    
    /**
     * The flag and app state are set first, so onUpdate already sees them. A null listener is
     * skipped.
     */
    public void dispatch() {
        Registers.setFlag615(true);
        BlurayApp.setState(Session.getApp(this.owner), true);
        if (Session.getApp(this.owner).listener != null) {
            Session.getApp(this.owner).listener.onUpdate();
        }
    }
}
