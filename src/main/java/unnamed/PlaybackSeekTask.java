package unnamed;

/**
 * The target time is fixed when the task is built, not when it runs.
 */
class PlaybackSeekTask
    implements Runnable {

        private final PlaybackStep timeline;
        private final long seekTime;
        private final NavigationController game;

        PlaybackSeekTask(NavigationController game, PlaybackStep timeline, long seekTime) {
            this.game = game;
            this.timeline = timeline;
            this.seekTime = seekTime;
        }

        public void run() {
            timeline.setTimeout(seekTime);
        }

    }
