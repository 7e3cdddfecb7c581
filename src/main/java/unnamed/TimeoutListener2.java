package unnamed;

/**
 * PlaybackController2's poll: each time it fires while the loop still plays, the controller runs
 * its mark-4 check, which stops when a stop was requested and otherwise arms this timeout again.
 * Once the loop has stopped, a poll armed before the stop does nothing.
 */
class TimeoutListener2 implements TimeoutListener
{
    private final PlaybackController2 controller;

    TimeoutListener2(PlaybackController2 controller)
    {
        this.controller = controller;
    }

    public void onTimeout()
    {
        if (!controller.isStopped())
            controller.onFocusIndex(4);
    }
}
