package unnamed;

class SpriteRefreshTask
    implements Runnable {

        private final NavigationController controller;

        SpriteRefreshTask(NavigationController controller) {
            this.controller = controller;
        }

        public void run() {
            // Starts title 2 with pending action 10, carrying the value of the English code-22 button.
            controller.getPlayer().requestPlayback(2, 10, controller.getPlayer().findButton(
                    (byte) 22,
                    Language.ENGLISH
                ).getCode());
        }

    }
