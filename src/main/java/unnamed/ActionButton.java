package unnamed;

import java.util.ArrayList;

/**
 * Play-item handler for menu-type items. Actions added before runNext run ahead of the base
 * handling, once each.
 */
public class ActionButton extends Button {
	private final ArrayList actions = new ArrayList();

	public ActionButton(BaseScreen owner, PlayItem item) {
		super(owner, item);
	}

	public PlayItem getPlayItem() {
		return getInfo();
	}

	public void addAction(Runnable action) {
		actions.add(action);
	}

	public void runNext() {
		for (int i = 0; i < actions.size(); i++) {
			((Runnable) actions.get(i)).run();
		}
		actions.clear();
		super.runNext();
	}
}
