/*
 * Runnable that reapplies a PlaybackStep's timeout by reading its current value and setting it
 * back.
 */
package unnamed;

class PlaybackSyncTask
    implements Runnable {
        private final PlaybackStep timeline;
        private final NavigationController navigation;

        PlaybackSyncTask(NavigationController navigation, PlaybackStep timeline) {
            this.navigation = navigation;
            this.timeline = timeline;
        }

        public void run() {
            // The timeout is read when run executes, so any change made after construction is
            // picked up.
            timeline.setTimeout(timeline.getTimeout());
        }

    }
