/*
 * Runnable that sets a seek time as the timeout of the given PlaybackStep; the value is fixed when
 * the task is built, not when it runs.
 */
package unnamed;

class PlaybackSeekTask
    implements Runnable {

        private final PlaybackStep timeline;
        private final long seekTime;
        private final NavigationController navigation;

        PlaybackSeekTask(NavigationController navigation, PlaybackStep timeline, long seekTime) {
            this.navigation = navigation;
            this.timeline = timeline;
            this.seekTime = seekTime;
        }

        public void run() {
            timeline.setTimeout(seekTime);
        }

    }
