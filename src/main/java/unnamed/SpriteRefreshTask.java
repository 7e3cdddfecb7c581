package unnamed;

class SpriteRefreshTask
    implements Runnable {

        private final NavigationController game;

        SpriteRefreshTask(NavigationController game) {
            this.game = game;
        }

        public void run() {
            // Starts title 2 with pending action 10, carrying the value of the English code-22 button.
            game.getPlayer().requestPlayback(2, 10, game.getPlayer().findButton(
                    (byte) 22,
                    Language.ENGLISH
                ).getCode());
        }

    }
