/*
 * A chained action that clears the navigation controller's pending action with 0 and -1, then
 * starts title 0.
 */
package unnamed;

class StopTask extends ChainedAction
{
    private final BlurayApp player;

    StopTask(BlurayApp player, int nextAction)
    {
        super(nextAction);
        this.player = player;
    }

    public void execute()
    {
        ((NavigationController) BlurayApp.getPlayback(player)).setPendingAction(0, -1L);
        BlurayControl.playTitle(0);
    }
}
