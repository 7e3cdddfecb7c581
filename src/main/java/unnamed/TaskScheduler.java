/*
 * Advances TickedTasks at a fixed period. A task counts as visible while it is in the list that
 * onShow and onHide edit. tick walks a copy of that list and advances each task that is still
 * visible, then stops the copied tasks that report completion. runToEnd starts one task and polls
 * it through catchUp every millisecond until it completes.
 */
package unnamed;

import java.util.ArrayList;

public class TaskScheduler extends TimedTaskBase implements OverlayListener {

	public TaskScheduler(int delay) {
		period = delay;
		tasks = new ArrayList();
		snapshot = new ArrayList();
	}

	public void flushTasks() {
		// Iterates a copy, so any change that stop() makes to the task list does not disturb the
		// loop.
		snapshotTasks();
		for (int i = 0; i < snapshot.size(); i++)
			((TickedTask) snapshot.get(i)).stop();

		tasks.clear();
	}

	public void onShow(TickedTask task) {
		tasks.add(task);
	}

	public void onHide(TickedTask task) {
		tasks.remove(task);
	}

	public boolean isVisible(TickedTask task) {
		return tasks.contains(task);
	}

	public boolean tick(int elapsed) {
		int mediaTimeMs = -1;
		snapshotTasks();
		int size = snapshot.size();
		int j = 0;
		do {
			if (j >= snapshot.size())
				break;

			TickedTask task = (TickedTask) snapshot.get(j);
			// A task hidden by an earlier task's advance in the same tick is skipped.
			if (isVisible(task)) {
				// the media time is read at most once per tick, in milliseconds
				if (task.needsMediaTime() && mediaTimeMs == -1)
					mediaTimeMs = (int) (BlurayControl.getMediaTime() / 1000000L);

				task.advance(elapsed, mediaTimeMs);
			}
			j++;
		} while (true);
		for (int k = 0; k < snapshot.size(); k++) {
			TickedTask task = (TickedTask) snapshot.get(k);
			if (task.isComplete())
				task.stop();
		}

		// True when any task was listed when the tick began, even if none advanced.
		return size > 0;
	}

	public int getPeriod() {
		return period;
	}

	public void runToEnd(TickedTask task) {
		// -1 makes the first catchUp tick even when zero whole periods have passed.
		lastTime = -1L;
		startTime = System.currentTimeMillis();
		task.start();
		do {
			if (task.isComplete())
				break;

			catchUp();
			try {
				Thread.sleep(1L);
			} catch (InterruptedException e) {
				// Restores the interrupt status and stops waiting, so the task may be left
				// unfinished.
				Thread.currentThread().interrupt();
				break;
			}
		} while (true);
	}

	protected void catchUp() {
		// periods counts whole periods. With period 40 at 130 ms, periods is 3 and the initial
		// lastTime of -1 gives skipped = 3. A second call in the same period gives -1 and does
		// nothing.
		long periods = (System.currentTimeMillis() - startTime) / (long) getPeriod();
		int skipped = (int) ((periods - lastTime) - 1L);
		if (skipped >= 0) {
			tick(skipped);
			fireUpdate();
			lastTime = periods;
		}
	}

	private void snapshotTasks() {
		snapshot.clear();
		int i = 0;
		for (int j = tasks.size(); i < j; i++)
			snapshot.add(tasks.get(i));

	}

	private ArrayList tasks;
	private ArrayList snapshot;
	private int period;
	private long lastTime;
	private long startTime;
}
