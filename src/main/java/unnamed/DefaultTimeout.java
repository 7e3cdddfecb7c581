/*
 * A chained action whose base is given -1, and whose execute just runs the next action.
 */
package unnamed;

public class DefaultTimeout extends ChainedAction
{
    public DefaultTimeout()
    {
        super(-1);
    }

    public void execute()
    {
        this.runNext();
    }
}
