package unnamed;

/**
 * <code>ClockSyncTask</code> is a <code>TimeoutListener</code> that compares
 * the elapsed system time with the elapsed media time and corrects playback
 * when they drift apart by more than 800 ms. It reschedules itself after
 * one second.
 */
class ClockSyncTask implements TimeoutListener {

  ClockSyncTask(ClockTimer timer) {
    this.timer = timer;
  }

  public void onTimeout() {
    // Both clocks are sampled together so the drift check compares readings taken at one moment.
    long newStartTime = System.currentTimeMillis();
    long newBaseTime = TimeSource.toMillis(BlurayControl.getMediaTime());

    // Only play state 600 is checked; returning here also skips the reschedule at the end.
    if (BlurayControl.getPlayState() != 600) return;

    if (!ClockTimer.isActive(timer))
      ClockTimer.nextCount(timer);

    // Compares elapsed wall time with elapsed media time since the last run, e.g. 1000 ms against
    // 150 ms is 850 ms apart and exceeds 800. A rate of zero never counts as drift.
    if (BlurayControl.getRate() != 0.0F && Math.abs(
        (newStartTime - ClockTimer.getStartTime(timer)) -
        (newBaseTime - ClockTimer.getBaseTime(timer))) > 800) {
      if (!ClockTimer.isActive(timer)) {
        // Before activation a drift is only marked pending.
        ClockTimer.setPending(timer, true);
      } else {
        if (!timer.player.getChapters().isActive()) {
          timer.player.pauseChapter();
        }

        if (timer.player.getChapters().isRegistered()) {
          timer.player.pauseChapter();
        }
      }
    } else if (ClockTimer.isPending(timer) || ClockTimer.getCount(timer) >= 4) {
      ClockTimer.setActive(timer, true);
      ClockTimer.setPending(timer, false);
    }

    // The new samples become the reference for the next run one second later.
    ClockTimer.setBaseTime(timer, newBaseTime);
    ClockTimer.setStartTime(timer, newStartTime);
    timer.player.schedule(1000, timer);
  }

  private final ClockTimer timer;
}
