/*
 * Timeout callback that moves a TimedKeyState on to its next step, but only while the state is
 * active and its host reports ready.
 */
package unnamed;

class ConditionalTickHandler
    implements TimeoutListener {

        private final TimedKeyState keyState;

        ConditionalTickHandler(TimedKeyState keyState) {
            this.keyState = keyState;
        }

        public void onTimeout() {
            if (!keyState.isActive())
                return;
            // When the host is not ready the tick is simply dropped, with nothing rescheduled.
            if (keyState.host.isReady())
                keyState.runNext();
        }

    }
