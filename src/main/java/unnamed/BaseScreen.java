package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

import javax.tv.xlet.XletContext;
import javax.tv.xlet.XletStateChangeException;

/**
 * The app object below XletApp: it owns the playback controller, the root layer (taskScheduler),
 * the playing button (active listener), the shown and focused menu elements, and the timer
 * service. Everything here runs on the app thread, or on the worker that pumps it while the
 * start-up sequence waits.
 */
public abstract class BaseScreen extends XletApp implements Scheduler, KeyListener {
	protected PlaybackController playback;
	protected TaskScheduler taskScheduler;
	protected Button activeListener;
	protected NavigableItem activeElement;
	protected NavigableItem focusedElement;
	private EventAdapter controller;
	private int focusRow;
	private int focusColumn;
	// Armed timers: listener i is due at deadline i (wall-clock ms).
	private final ArrayList timerListeners = new ArrayList();
	private final ArrayList timerDeadlines = new ArrayList();
	// Menu buttons in the order the user moved through them (pushHistory).
	private final ArrayList history = new ArrayList();

	/**
	 * The title-change receiver is bound before the player starts the first title, whose
	 * title-bound Xlet looks it up at once; player events reach this app's queue from here on.
	 */
	public void initXlet(XletContext xletContext) throws XletStateChangeException {
		super.initXlet(xletContext);
		BlurayControl.init((BlurayApp) this);
	}

	/**
	 * Display and root layer first, then the app's own start.
	 */
	public void setUp() throws InterruptedException {
		super.setUp();
		Display.init(this);
		Display.addKeyListener(this);
		this.taskScheduler = new TaskScheduler(40);
		// Brings the tick count up to now, so the first animation starts at its first frame.
		this.taskScheduler.catchUp();
		Display.beginDrawing();
		// The on-screen log (display.logging) draws its lines on the root layer.
		Logger.showOnDisplay(this.taskScheduler);
		this.initPlayback();
	}

	public void tearDown() {
		this.cleanupAll();
		this.unbindRemote();
		Display.removeKeyListener(this);
		Display.release();
		this.onExit();
		super.tearDown();
	}

	public void onPaused() {
		super.onPaused();
		this.pauseRenderer();
	}

	public void onRestarted() {
		super.onRestarted();
		this.resumeRenderer();
		this.onResume();
	}

	protected abstract void initPlayback() throws InterruptedException;

	protected abstract void cleanupAll();

	public abstract void unbindRemote();

	public abstract void pauseRenderer();

	public abstract void resumeRenderer();

	/**
	 * Fires the due timers, then lets the root layer catch up with its ticks and repaint.
	 */
	public boolean updateApplication() {
		boolean fired = this.fireDueTimers();
		if (this.taskScheduler != null) {
			this.taskScheduler.catchUp();
		}
		return fired;
	}

	// --- Scheduler ---

	public void schedule(long delayMs, TimeoutListener listener) {
		long now = System.currentTimeMillis();
		// Long.MAX_VALUE parks the listener: it stays scheduled and never comes due.
		long deadline = delayMs >= Long.MAX_VALUE - now ? Long.MAX_VALUE : now + delayMs;
		synchronized (this.timerListeners) {
			int i = this.timerListeners.indexOf(listener);
			if (i >= 0) {
				this.timerDeadlines.set(i, new Long(deadline));
			} else {
				this.timerListeners.add(listener);
				this.timerDeadlines.add(new Long(deadline));
			}
		}
	}

	public void cancel(TimeoutListener listener) {
		synchronized (this.timerListeners) {
			int i = this.timerListeners.indexOf(listener);
			if (i >= 0) {
				this.timerListeners.remove(i);
				this.timerDeadlines.remove(i);
			}
		}
	}

	public boolean isScheduled(TimeoutListener listener) {
		synchronized (this.timerListeners) {
			return this.timerListeners.contains(listener);
		}
	}

	/**
	 * A due listener is removed before onTimeout runs, so it may schedule itself again.
	 */
	private boolean fireDueTimers() {
		boolean fired = false;
		while (true) {
			TimeoutListener due = null;
			long now = System.currentTimeMillis();
			synchronized (this.timerListeners) {
				for (int i = 0; i < this.timerListeners.size(); i++) {
					if (((Long) this.timerDeadlines.get(i)).longValue() <= now) {
						due = (TimeoutListener) this.timerListeners.remove(i);
						this.timerDeadlines.remove(i);
						break;
					}
				}
			}
			if (due == null) {
				return fired;
			}
			due.onTimeout();
			fired = true;
		}
	}

	// --- keys ---

	/**
	 * The playing button sees the key first; a key it leaves unconsumed goes to the focused menu
	 * element, then to the chapter bar, which skips a key a menu element took (isCurrentKey).
	 */
	public void keyPressed(KeyEvent event) {
		if (this.activeListener != null) {
			this.activeListener.handleKeyPress(event);
		}
		if (!event.isConsumed() && this.focusedElement != null) {
			this.focusedElement.handleKey(event);
		}
		if (!event.isConsumed() && ((BlurayApp) this).getChapters() != null) {
			((BlurayApp) this).getChapters().handleKeyPress(event);
		}
	}

	public void keyReleased(KeyEvent event) {
		if (this.activeListener != null) {
			this.activeListener.handleKeyRelease(event);
		}
	}

	public void keyTyped(KeyEvent event) {
		if (this.activeListener != null) {
			this.activeListener.handleKeyRepeat(event);
		}
	}

	// --- the playing button ---

	public void setActiveListener(Button button) {
		this.activeListener = button;
	}

	public Button getActiveListener() {
		return this.activeListener;
	}

	public boolean isActiveListener(Button button) {
		return button != null && this.activeListener == button;
	}

	/**
	 * The button that ends its playback steps down: no button is active until the next one
	 * commits.
	 */
	public void pushListener() {
		this.activeListener = null;
	}

	public EventAdapter getController() {
		return this.controller;
	}

	/**
	 * A button asks for its menu element (reached its highlight index): the element it is mapped
	 * to in the navigation controller takes the focus.
	 */
	public void addListener(Button button) {
		this.getState().focusButton(button);
	}

	/**
	 * The button's pop-up is opened: its mapped element is shown.
	 */
	public void removeListener(Button button) {
		this.getState().activateButton(button);
	}

	/**
	 * The button's pop-up is closed: its element gives the focus back.
	 */
	public void notifyListener(Button button) {
		this.getState().clearButtonFocus(button);
	}

	/**
	 * The element shown for another button is closed before a new one opens.
	 */
	public void clearSelection() {
		this.releaseFocus();
	}

	/**
	 * The button's playback ended with nothing chained after it: the playback controller plays
	 * what comes next (the feature when it is selected, otherwise the menu).
	 */
	public void onFocusLost() {
		this.playback.handleSelect();
	}

	// --- the shown and focused elements ---

	public void setElement(NavigableItem item) {
		NavigableItem previous = this.activeElement;
		this.activeElement = item;
		this.focusedElement = item;
		// The old element's branch is released (refreshAll hides it, as releaseElement does) and
		// the new one shown along its branch from the root (navigateOut, as reselect does). When the
		// new element is on the old branch (the top menu's highlight delay brings the root back),
		// only the elements below it are released: the root's onEnter clears an active root's focus.
		NavigableItem branch = previous;
		while (branch != null && branch != item) {
			branch = branch.getParent();
		}
		if (branch == null && previous != null) {
			previous.refreshAll();
		}
		for (NavigableItem below = previous; branch != null && below != item; below = below.getParent()) {
			below.onEnter();
		}
		if (item != null) {
			item.navigateOut(item.getSelected());
		}
		this.updateFocus();
	}

	public void releaseFocus() {
		NavigableItem item = this.activeElement;
		this.activeElement = null;
		this.focusedElement = null;
		// The element is released along its branch (refreshAll hides it), as setElement releases
		// the one it replaces.
		((NavigationController) this.playback).releaseElement(item, true);
		this.updateFocus();
	}

	public void clearFocus() {
		this.releaseFocus();
	}

	/**
	 * Shows a menu state (prompt, selector, start screen) at the given index; the state hears that
	 * it is shown (a start screen arms its timeout there).
	 */
	public void showState(MenuButton state, int index) {
		// Shown first (its model has no current cell yet, so the cell is drawn), then moved to the
		// index: selecting first marked the cell current without drawing it.
		this.setElement(state);
		state.setSelectedIfChanged(index);
		state.onShow();
	}

	public boolean isListenerOf(MenuButton state) {
		return state != null && this.activeElement == state;
	}

	public NavigableItem getActiveElement() {
		return this.activeElement;
	}

	public boolean hasActiveElement() {
		return this.activeElement != null;
	}

	public NavigableItem getFocusedElement() {
		return this.focusedElement;
	}

	public boolean isFocused(NavigableItem item) {
		return item != null && this.focusedElement == item;
	}

	/**
	 * Focus goes back from the focused element to its parent.
	 */
	public void selectPrevious() {
		NavigableItem item = this.focusedElement;
		if (item != null && item.getParent() != null) {
			this.focusedElement = item.getParent();
			item.deactivate();
			this.focusedElement.onEnter();
			this.updateFocus();
		}
	}

	/**
	 * The focus display changed: the whole layer is repainted on the next update.
	 */
	public void updateFocus() {
		if (this.taskScheduler != null) {
			this.taskScheduler.reset();
		}
	}

	/**
	 * The shown element is drawn again from its current state.
	 */
	public void refreshState() {
		if (this.activeElement != null) {
			this.activeElement.refreshAll();
		}
		this.updateFocus();
	}

	public void afterLoad() {
		this.updateFocus();
	}

	/**
	 * Places an element at a row and column of the focus grid; the grid position is the one the
	 * feature's focus item is built for, whose selection getValueAt gives for it.
	 */
	public void moveElement(NavigableItem item, int row, int column) {
		this.focusRow = row;
		this.focusColumn = column;
	}

	/**
	 * The element takes the key focus, unless a state (prompt, start screen) is shown: initialize
	 * focuses the menu base on its own thread while the language prompt may already be up.
	 */
	public void focusElement(NavigableItem item) {
		if (this.activeElement == null) {
			this.focusedElement = item;
		}
		this.updateFocus();
	}

	public void removeElement(NavigableItem item) {
		if (item == null) {
			return;
		}
		if (this.activeElement == item) {
			this.activeElement = null;
		}
		if (this.focusedElement == item) {
			this.focusedElement = null;
		}
		item.deactivate();
	}

	public int getFocusRow() {
		return this.focusRow;
	}

	public int getFocusColumn() {
		return this.focusColumn;
	}

	/**
	 * After a playback's own screen closed, the menu base gets the focus again.
	 */
	public void restoreMenu() {
		this.releaseFocus();
	}

	public boolean keepsBackdrop() {
		return false;
	}

	/**
	 * A menu element was released (or is picked anew as the pending item): its branch left the
	 * screen in refreshAll, and the root's page goes too, at once as in refreshAll; showing an
	 * element draws it again.
	 */
	public void refreshItem(NavigableItem item) {
		SelectionModel root = ((BlurayApp) this).getMenuBase().getScreen();
		root.setReady(false);
		root.deselect(((BlurayApp) this).getMenuBase().getSelected());
		root.setReady(true);
		this.updateFocus();
	}

	// --- navigation history: the menu buttons the user moved through, oldest first ---

	public void pushHistory(MenuButton button) {
		this.history.add(button);
	}

	public boolean isInHistory(Object item) {
		return this.history.contains(item);
	}

	public boolean historyContains(MenuButton button) {
		return this.history.contains(button);
	}

	public boolean isLastInHistory(MenuButton button) {
		return !this.history.isEmpty() && this.history.get(this.history.size() - 1) == button;
	}

	// --- state ---

	public NavigationController getState() {
		return (NavigationController) this.playback;
	}

	/**
	 * Title selection: a title other than the one playing is started; the one playing is entered
	 * again, which runs its pending action.
	 */
	public void setMode(int title) {
		BlurayControl.playTitle(title);
	}

	public void enterMode(int title) {
		try {
			this.playback.waitFor(title);
		} catch (InterruptedException e) {
			this.requestExit();
		}
	}

	/**
	 * The player's audio and subtitle stream numbers and the subtitle on flag.
	 */
	public int getAudioIndex() {
		return this.playback.getFeaturePlaylist().getAudioIndex();
	}

	public int getSubtitleIndex() {
		return this.playback.getFeaturePlaylist().getSubtitleIndex();
	}

	public boolean isSubtitlesOn() {
		return this.playback.getFeaturePlaylist().isSubtitlesOn();
	}

	/**
	 * True while the feature player is the playing button.
	 */
	public boolean isStateLocked() {
		return this.playback != null && this.activeListener != null && this.activeListener == this.playback.getFeaturePlaylist();
	}

	public int getCurrentChapter() {
		return PlayerRegisters.readRegister(7);
	}

	public int getCurrentTitle() {
		return PlayerRegisters.getRegister4();
	}

	/**
	 * The playlist playing (PSR 6).
	 */
	public int getPlaylistId() {
		return PlayerRegisters.readRegister(6);
	}

	/**
	 * The audio and subtitle language codes kept in GPR 605 and 606, and the PG display flag.
	 */
	public int getAudioLanguageCode() {
		return Registers.readGpr(605);
	}

	public int getSubtitleLanguageCode() {
		return Registers.readGpr(606);
	}

	public boolean isSubtitleEnabled() {
		return PlayerRegisters.isRegister2TopBitSet();
	}

	public boolean isExclusive() {
		return false;
	}

	// --- hooks ---

	public void onButtonActivated(Button button) {
	}

	protected void onExit() {
	}

	public void onResume() {
	}
}
