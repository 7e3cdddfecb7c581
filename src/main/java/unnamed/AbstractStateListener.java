/*
 * Base listener whose activation and deactivation callbacks are empty, so a subclass overrides
 * only the ones it needs.
 */
package unnamed;

public abstract class AbstractStateListener extends StateListenerBase
{

    public AbstractStateListener()
    {
    }

    public void onActivated(boolean flag)
    {
    }

    public void onDeactivated(boolean flag)
    {
    }
}
