package unnamed;

/**
 * A listener told when the app's state is activated and deactivated.
 */
public abstract class StateListenerBase
{
    public abstract void onActivated(boolean flag);

    public abstract void onDeactivated(boolean flag);
}
