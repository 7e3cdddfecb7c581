/*
 * Runnable that executes the wrapped chained action each time it is run.
 */
package unnamed;

class ActionTask implements Runnable
{
    private final ChainedAction action;
    private final PlaybackStep owner;
    
    ActionTask(final PlaybackStep owner, final ChainedAction action) {
        this.owner = owner;
        this.action = action;
    }
    
    public void run() {
        this.action.execute();
    }
}
