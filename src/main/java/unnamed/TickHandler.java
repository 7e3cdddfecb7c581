/*
 * Timeout callback that drives a TimedKeyState: when active and the host is ready, it runs the
 * next step; otherwise it reschedules the key timer and resets to idle if a key was handled, or
 * else marks a key as pending.
 */
package unnamed;

class TickHandler
    implements TimeoutListener {

        private final TimedKeyState keyState;

        TickHandler(TimedKeyState keyState) {
            this.keyState = keyState;
        }

        public void onTimeout() {
            if (!keyState.isActive())
                return;
            if (keyState.host.isReady())
                keyState.runNext();
            else if (keyState.keyHandled) {
                keyState.host.schedule(keyState.keyTimeoutMs(), keyState.keyTimer);
                TimedKeyState.resetIdle(keyState);
            } else {
                // DeferredTickHandler is the shown consumer of this flag, resetting the state to
                // idle and clearing it.
                keyState.keyPending = true;
            }
        }
    }
