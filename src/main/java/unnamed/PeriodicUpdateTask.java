package unnamed;

import java.util.ArrayList;

class PeriodicUpdateTask implements TimeoutListener {
	PeriodicUpdateTask(PersistentUserData aPersistentUserData) {
		updater = aPersistentUserData;
	}

	public void onTimeout() {
		// The task reschedules itself even when disabled or without a slot. Otherwise the
		// nanosecond position goes to the current slot and every related slot.
		if (updater.isEnabled() && PersistentUserData.currentSlotOf(updater) != null) {
			PersistentUserData.setPosition(updater, BlurayControl.getMediaNanos());
			PersistentUserData.currentSlotOf(updater).setEpisodeAndTimecode(
					PersistentUserData.pendingIndexOf(updater), PersistentUserData.positionOf(updater));
			ArrayList arraylist = PersistentUserData.relatedOf(updater);
			for (int i = 0; i < arraylist.size(); i++)
				((EpisodeTimecode) PersistentUserData.slotsByNameOf(updater).get(arraylist.get(i)))
						.setEpisodeAndTimecode(PersistentUserData.pendingIndexOf(updater),
								PersistentUserData.positionOf(updater));

		}
		// runs again after one second
		((Scheduler) updater.host).schedule(1000L, this);
	}

	private final PersistentUserData updater;
}
