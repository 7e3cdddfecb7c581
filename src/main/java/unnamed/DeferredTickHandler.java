/*
 * Timeout callback that acts only when a key is pending: it resets the shared key state to idle,
 * then clears the pending flag.
 */
package unnamed;

class DeferredTickHandler
    implements TimeoutListener {

        private final TimedKeyState keyState;

        DeferredTickHandler(TimedKeyState keyState) {
            this.keyState = keyState;
        }

        public void onTimeout() {
            if (keyState.keyPending) {
                TimedKeyState.resetIdle(keyState);
                keyState.keyPending = false;
            }
        }

    }
