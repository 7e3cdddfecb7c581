package unnamed;

/**
 * The feature gate. The app opens it while no listener or menu holds the screen and closes it
 * otherwise; a start-up that finds it closed plays the error playlist instead of the feature.
 * It starts closed.
 */
public class FeatureGate
{
    private static final Object lock = new Object();
    private static boolean enabled = false;
    private static int selected = 0;

    public static boolean isEnabled()
    {
        synchronized (lock)
        {
            return enabled;
        }
    }

    public static void setEnabled(boolean on)
    {
        synchronized (lock)
        {
            enabled = on;
        }
    }

    /**
     * Selects an entry; with reset the gate is also opened again.
     */
    public static void select(int index, boolean reset)
    {
        synchronized (lock)
        {
            selected = index;
            if (reset)
                enabled = true;
        }
    }

    /**
     * Back to the entry the app started with.
     */
    public static void restore(byte startType)
    {
        synchronized (lock)
        {
            selected = startType;
        }
    }

    /**
     * Closes the gate for good when the app goes.
     */
    public static void release()
    {
        synchronized (lock)
        {
            enabled = false;
            selected = 0;
        }
    }
}
