package unnamed;

class TickHandler
    implements TimeoutListener {

        private final TimedKeyState game;

        TickHandler(TimedKeyState game) {
            this.game = game;
        }

        /**
         * When the host is busy, a handled key is processed after rescheduling the timer.
         * Otherwise it is marked pending.
         */
        public void onTimeout() {
            if (!game.isActive())
                return;
            if (game.host.isReady())
                game.runNext();
            else if (game.keyHandled) {
                ((Scheduler) game.host).schedule(game.keyTimeoutMs(), game.keyTimer);
                TimedKeyState.resetIdle(game);
            } else {
                game.keyPending = true;
            }
        }
    }
