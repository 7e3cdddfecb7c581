package unnamed;

class ConditionalTickHandler
    implements TimeoutListener {

        private final TimedKeyState game;

        ConditionalTickHandler(TimedKeyState game) {
            this.game = game;
        }

        /**
         * Unlike TickHandler, a tick that arrives while the host is busy is dropped.
         */
        public void onTimeout() {
            if (!game.isActive())
                return;
            if (game.host.isReady())
                game.runNext();
        }

    }
