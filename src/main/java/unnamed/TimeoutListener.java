/*
 * Single callback, onTimeout, implemented by TimeoutScreen, which passes itself to its owner's
 * schedule.
 */
package unnamed;

public interface TimeoutListener {
    void onTimeout();
}
