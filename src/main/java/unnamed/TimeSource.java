package unnamed;

/**
 * Time conversions. A media time is a long in nanoseconds, the unit of javax.media.Time and of
 * BlurayControl.getMediaTime; -1 there means unknown, and converts to 0 here. Chapter times
 * are ints in milliseconds, parsed from hh:mm:ss:ff timecodes of 24 frames per second.
 */
public class TimeSource
{
    private static final long NANOS_PER_MILLI = 1000000L;
    private static final long NANOS_PER_SECOND = 1000000000L;
    private static final int FRAMES_PER_SECOND = 24;

    private TimeSource()
    {
    }

    /**
     * Milliseconds from the timecode baseTc to the timecode tc, both "hh:mm:ss:ff".
     */
    public static int parseTime(String tc, String baseTc)
    {
        return (int)((toFrames(tc) - toFrames(baseTc)) * 1000L / FRAMES_PER_SECOND);
    }

    private static long toFrames(String tc)
    {
        int h = Integer.parseInt(tc.substring(0, 2));
        int m = Integer.parseInt(tc.substring(3, 5));
        int s = Integer.parseInt(tc.substring(6, 8));
        int f = Integer.parseInt(tc.substring(9, 11));
        return ((long)(h * 3600 + m * 60 + s)) * FRAMES_PER_SECOND + f;
    }

    /**
     * Display text of a chapter time in milliseconds.
     */
    public static String formatTime(int ms)
    {
        return format(ms / 1000);
    }

    /**
     * "HH:MM:SS" for a number of seconds; a negative number shows as 00:00:00.
     */
    public static String format(int seconds)
    {
        if (seconds < 0)
            seconds = 0;
        int h = seconds / 3600;
        int m = seconds / 60 % 60;
        int s = seconds % 60;
        return twoDigits(h) + ":" + twoDigits(m) + ":" + twoDigits(s);
    }

    private static String twoDigits(int n)
    {
        return n < 10 ? "0" + n : String.valueOf(n);
    }

    /**
     * Milliseconds to media time.
     */
    public static long toTicks(long ms)
    {
        return ms * NANOS_PER_MILLI;
    }

    /**
     * Media time to milliseconds.
     */
    public static int toMillis(long mediaTime)
    {
        if (mediaTime < 0L)
            return 0;
        return (int)(mediaTime / NANOS_PER_MILLI);
    }

    /**
     * Media time to whole seconds.
     */
    public static int toSeconds(long mediaTime)
    {
        if (mediaTime < 0L)
            return 0;
        return (int)(mediaTime / NANOS_PER_SECOND);
    }

    /**
     * Whole seconds from the media time start to the media time end.
     */
    public static int toIndex(long end, long start)
    {
        return toSeconds(end - start);
    }
}
