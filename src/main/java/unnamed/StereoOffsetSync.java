package unnamed;

/**
 * Lock and flag for the 3-D graphics offset sequence change. OffsetSequenceChangeHandler sets the
 * flag and notifies under the lock; a waiter checks it under the same lock.
 */
public class StereoOffsetSync
{
    private static final Object LOCK = new Object();
    private static boolean sequenceChanged = false;

    public static Object getLock()
    {
        return LOCK;
    }

    public static void setSequenceChanged(boolean changed)
    {
        synchronized (LOCK)
        {
            sequenceChanged = changed;
        }
    }
}
