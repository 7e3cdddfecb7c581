package unnamed;

import java.util.ArrayList;

/**
 * Plays a group of tasks as one task. Each entry starts once its position (in ticks) is reached;
 * the started tasks are ticked by their own owners. The queue is complete when every entry has
 * started and completed.
 */
public class ActionQueue implements TickedTask {
	private final OverlayListener owner;
	private final ArrayList entries;
	private int elapsed;

	public ActionQueue(OverlayListener owner) {
		this.owner = owner;
		this.entries = new ArrayList();
	}

	public void add(TickedTask target, int position) {
		entries.add(new Item(target, position));
	}

	/**
	 * The queued entries, each an Item.
	 */
	public ArrayList getEntries() {
		return entries;
	}

	public void clear() {
		entries.clear();
	}

	public void start() {
		// A pass still running ends on its final frames first.
		this.stop();
		elapsed = 0;
		for (int i = 0; i < entries.size(); i++) {
			((Item) entries.get(i)).started = false;
		}
		owner.onShow(this);
		startDue();
	}

	public void advance(int elapsedTicks, int mediaTimeMs) {
		// A tick of 0 is one period, as in TimedCounter.
		elapsed += elapsedTicks + 1;
		startDue();
	}

	public boolean isComplete() {
		for (int i = 0; i < entries.size(); i++) {
			Item item = (Item) entries.get(i);
			if (!item.started || !item.target.isComplete())
				return false;
		}
		return true;
	}

	/**
	 * Acts only while the owner shows this queue: entries not started yet are started, and every
	 * entry jumps to its end.
	 */
	public void stop() {
		if (!owner.isVisible(this))
			return;
		for (int i = 0; i < entries.size(); i++) {
			Item item = (Item) entries.get(i);
			if (!item.started) {
				item.started = true;
				item.target.start();
			}
			item.target.stop();
		}
		owner.onHide(this);
	}

	public boolean needsMediaTime() {
		return false;
	}

	// An entry's started flag is set once it has been started in this pass.
	private void startDue() {
		for (int i = 0; i < entries.size(); i++) {
			Item item = (Item) entries.get(i);
			if (!item.started && item.position <= elapsed) {
				item.started = true;
				item.target.start();
			}
		}
	}
}
