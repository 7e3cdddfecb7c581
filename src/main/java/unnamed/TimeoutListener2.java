package unnamed;

/**
 * PlaybackController2's poll: each time it fires, the controller runs its mark-4 check, which
 * stops when a stop was requested and otherwise arms this timeout again.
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
        controller.onFocusIndex(4);
    }
}
