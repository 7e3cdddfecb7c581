package unnamed;

/**
 * Key code families that PrefixCache folds into one key each: the arrows, the colour keys, the
 * trick-play keys and the chapter skip keys (java.awt and HRcEvent codes).
 */
public class StreamCodes
{
    public static boolean isArrowKey(int keyCode)
    {
        // VK_LEFT, VK_UP, VK_RIGHT, VK_DOWN
        return keyCode >= 37 && keyCode <= 40;
    }

    public static boolean isColourKey(int keyCode)
    {
        // VK_COLORED_KEY_0 to VK_COLORED_KEY_3
        return keyCode >= 403 && keyCode <= 406;
    }

    public static boolean isTrickPlayKey(int keyCode)
    {
        // VK_PAUSE, VK_REWIND, VK_STOP, VK_PLAY, VK_FAST_FWD
        return keyCode == 19 || keyCode == 412 || keyCode == 413 || keyCode == 415 || keyCode == 417;
    }

    public static boolean isTrackSkipKey(int keyCode)
    {
        // VK_TRACK_PREV, VK_TRACK_NEXT
        return keyCode == 424 || keyCode == 425;
    }
}
