package unnamed;

class DeferredTickHandler
    implements TimeoutListener {

        private final TimedKeyState game;

        DeferredTickHandler(TimedKeyState game) {
            this.game = game;
        }

        /**
         * Runs a key left pending by TickHandler once, then clears the flag.
         */
        public void onTimeout() {
            if (game.keyPending) {
                TimedKeyState.resetIdle(game);
                game.keyPending = false;
            }
        }

    }
