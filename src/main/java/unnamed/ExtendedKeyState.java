package unnamed;

/**
 * The key-wait state of extended mode: the timers and key handling of TimedKeyState.
 */
public class ExtendedKeyState extends TimedKeyState
{
    public ExtendedKeyState(final BlurayApp blurayApp, final PlayItem playItem) {
        super(blurayApp, playItem);
    }
}
