package unnamed;

/**
 * StartupPlayer's poll: each time it fires while the loop still plays, the controller runs
 * its mark-4 check, which stops when a stop was requested and otherwise arms this timeout again.
 * Once the loop has stopped, a poll armed before the stop does nothing.
 */
class StopRequestPoll implements TimeoutListener
{
    private final StartupPlayer controller;

    StopRequestPoll(StartupPlayer controller)
    {
        this.controller = controller;
    }

    public void onTimeout()
    {
        if (!controller.isStopped())
            controller.onFocusIndex(4);
    }
}
