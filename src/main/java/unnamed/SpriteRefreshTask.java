package unnamed;

class SpriteRefreshTask
    implements Runnable {

        private final NavigationController game;

        SpriteRefreshTask(NavigationController game) {
            this.game = game;
        }

        public void run() {
            // Copies the English value stored under code 22 into settings at (2, 10).
            game.settings.put(2, 10, game.settings.find(
                    (byte) 22,
                    Language.ENGLISH
                ).getValue());
        }

    }
