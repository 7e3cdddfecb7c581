package unnamed;

class PlaybackSyncTask
    implements Runnable {
        private final PlaybackStep timeline;
        private final NavigationController game;

        PlaybackSyncTask(NavigationController game, PlaybackStep timeline) {
            this.game = game;
            this.timeline = timeline;
        }

        public void run() {
            // Seeks to the time the timeline already reports, which reapplies its current
            // position.
            timeline.setTimeout(timeline.getTimeout());
        }

    }
