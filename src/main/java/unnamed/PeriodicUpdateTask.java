/*
 * Timeout listener that reschedules itself every second. While the user data is enabled and has a
 * current slot, it stores the media time as the position. It then writes the pending index and
 * that position into the current slot and every related slot.
 */
package unnamed;

import java.util.ArrayList;

class PeriodicUpdateTask implements TimeoutListener {
	PeriodicUpdateTask(PersistentUserData aPersistentUserData) {
		userData = aPersistentUserData;
	}

	public void onTimeout() {
		if (userData.isEnabled() && PersistentUserData.accessCurrentSlot(userData) != null) {
			PersistentUserData.accessSetPosition(userData, BlurayControl.getMediaTime());
			PersistentUserData.accessCurrentSlot(userData).setEpisodeAndTimecode(
					PersistentUserData.accessPendingIndex(userData), PersistentUserData.accessPosition(userData));
			ArrayList related = PersistentUserData.accessRelated(userData);
			// Each related entry is a key into the slots-by-name map whose EpisodeTimecode gets
			// the same index and position; rescheduling below happens even when nothing was
			// written.
			for (int i = 0; i < related.size(); i++)
				((EpisodeTimecode) PersistentUserData.accessSlotsByName(userData).get(related.get(i)))
						.setEpisodeAndTimecode(PersistentUserData.accessPendingIndex(userData),
								PersistentUserData.accessPosition(userData));

		}
		// runs again after one second
		userData.host.schedule(1000L, this);
	}

	private final PersistentUserData userData;
}
