package unnamed;

/**
 * The key-wait state for a compact player in the extended region: the timers and key handling of
 * TimedKeyState, built for the screen that shows it.
 */
public class SpecialNavigator extends TimedKeyState
{
    public SpecialNavigator(final BlurayApp screen, final BlurayApp host, final PlayItem playItem) {
        super(host, playItem);
    }
}
