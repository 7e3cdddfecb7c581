package unnamed;

import java.util.ArrayList;

class PeriodicUpdateTask implements TimeoutListener {
	PeriodicUpdateTask(PersistentUserData aPersistentUserData) {
		updater = aPersistentUserData;
	}

	public void onTimeout() {
		// The task reschedules itself even when disabled or without a slot. Otherwise the
		// nanosecond position goes to the current slot and every related slot.
		if (updater.isEnabled() && PersistentUserData.accessCurrentSlot(updater) != null) {
			PersistentUserData.accessSetPosition(updater, BlurayControl.getMediaTime());
			PersistentUserData.accessCurrentSlot(updater).setEpisodeAndTimecode(
					PersistentUserData.accessPendingIndex(updater), PersistentUserData.accessPosition(updater));
			ArrayList arraylist = PersistentUserData.accessRelated(updater);
			for (int i = 0; i < arraylist.size(); i++)
				((EpisodeTimecode) PersistentUserData.accessSlotsByName(updater).get(arraylist.get(i)))
						.setEpisodeAndTimecode(PersistentUserData.accessPendingIndex(updater),
								PersistentUserData.accessPosition(updater));

		}
		// runs again after one second
		((Scheduler) updater.host).schedule(1000L, this);
	}

	private final PersistentUserData updater;
}
