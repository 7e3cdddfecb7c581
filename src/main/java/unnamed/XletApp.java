package unnamed;

import com.lormevio.bluray.msg.Message;
import com.lormevio.bluray.msg.MessageQueue;

import java.util.ArrayList;

import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletContext;
import javax.tv.xlet.XletStateChangeException;

/**
 * Base Xlet that runs the application on its own thread. Subclasses can
 * override template methods such as {@link #updateApplication} to do work
 * on that thread. Posted messages are also dispatched on this thread.
 */
public class XletApp implements MessageQueue, Xlet {
	private Thread thread;
	private XletContext context;
	private boolean destroyRequested;
	/**
	 * Volatile because requestExit writes this flag and runLoop reads it without holding the lock.
	 */
	private volatile boolean stopRequested;
	private boolean ended;
	private boolean paused;

	/**
	 * pendingMessages is only touched under the lock. dispatchingMessages is used only on the
	 * application thread.
	 */
	private ArrayList pendingMessages;
	private ArrayList dispatchingMessages;

	public void initXlet(XletContext xletContext)
			throws XletStateChangeException {
		try {
			if (shouldResetLog()) {
				Logger.initLogging();
			}

			Logger.log(1, "start initXlet", xletContext);
			synchronized (this) {
				thread = null;
				context = xletContext;
				destroyRequested = false;
				ended = false;
				paused = false;
				// postMessage adds to this list, so it has to exist before any message is posted.
				pendingMessages = new ArrayList();
			}
		} finally {
			Logger.log(1, "end initXlet", xletContext);
		}
	}

	public void startXlet() throws XletStateChangeException {
		try {
			Logger.log(1, "start startXlet");
			synchronized (this) {
				// The first start creates the thread. Later starts only clear paused and wake the
				// thread that is already running.
				if (thread == null) {
					startThread();
				} else {
					restartThread();
				}
			}
		} finally {
			Logger.log(1, "end startXlet");
		}
	}

	public void pauseXlet() {
		try {
			Logger.log(1, "start pauseXlet");
			synchronized (this) {
				paused = true;
			}
		} finally {
			Logger.log(1, "end pauseXlet");
		}
	}

	public void destroyXlet(boolean unconditional)
			throws XletStateChangeException {
		try {
			Logger.log(1, "start destroyXlet", unconditional);
			synchronized (this) {
				// A thread that never started or has already ended needs no stopping, so destroy
				// returns at once.
				if (thread == null || ended)
					return;
				// destroyRequested makes endOfApplication call notifyAll instead of
				// notifyDestroyed. The restart wakes a paused thread so it can see stopRequested
				// and leave its loop.
				destroyRequested = true;
				stopRequested = true;
				restartThread();
				try {
					// wait releases the lock, which lets endOfApplication set ended and notify
					// this thread.
					while (!ended)
						wait();
				} catch (InterruptedException ex) {
					// Restores the interrupt flag for the caller.
					Thread.currentThread().interrupt();
				}
			}
		} finally {
			Logger.log(1, "end destroyXlet");
			// Handlers are closed even when destroy returned early.
			Logger.closeHandlers();
		}
	}

	public void postMessage(Message message) {
		synchronized (this) {
			pendingMessages.add(message);
			// The hook runs while the lock is held, so it must not block.
			onMessageQueued(pendingMessages);
		}
	}

	public void requestExit() {
		try {
			Logger.log(1, "start exit");
			// Only sets the flag. The loop exits at its next check, after the current runOnce
			// finishes.
			stopRequested = true;
		} finally {
			Logger.log(1, "end exit");
		}
	}

	public void runApplication() {
		Logger.log(1, "runApplication");
		try {
			setUp();
			runLoop();
		} catch (InterruptedException ex) {
			Logger.log(1, "runApplication interrupted", ex);
		} catch (Throwable ex) {
			ex.printStackTrace();
			Logger.log(1, "Application exception", ex);
		} finally {
			// Errors from tearDown are logged so that endOfApplication still runs and any destroy
			// waiter is released.
			try {
				tearDown();
			} catch (Throwable ex) {
				Logger.log(1, "tearDown exception", ex);
			}
			endOfApplication();
		}
	}

	/**
	 * Do nothing. Called once from the application thread before any
	 * messages are dispatched. Subclasses can add more code here
	 */
	public void setUp() throws InterruptedException {
		Logger.log(1, "setUp");
	}

	public void runLoop() throws InterruptedException {
		while (true) {
			if (stopRequested)
				return;
			runOnce();
		}
	}

	/**
	 * Do nothing. Called once from the application thread after the run
	 * loop has ended. Subclasses can add more code here.
	 */
	public void tearDown() {
		Logger.log(1, "tearDown");
	}

	/**
	 * Process the next action to run. Returns true if this operation created
	 * more work to be done, or false if it didn't. For example if it processed
	 * one of N pending messages, it would return true since there are still
	 * items in the message queue to be processed, however if there were no
	 * messages left to be processed it would return false.
	 * <P>
	 * Return true if work was done, indicating you may have more work to do.
	 * return false if nothing was done and there is nothing to do.
	 * <P>
	 * Note: The default implementation does no work and returns false.
	 * 
	 * @return true if more work to do or false if there is nothing to do.
	 */
	public boolean updateApplication() {
		Logger.log(1, "updateApplication");
		return false;
	}

	public void runOnce() throws InterruptedException {
		waitIfPaused();
		boolean moreWork = dispatchPending();
		moreWork |= updateApplication();
		// The 1 ms sleep on idle passes keeps the loop from spinning.
		if (!moreWork)
			Thread.sleep(1);
	}

	public void onPaused() {
		Logger.log(1, "paused");
	}

	public void onRestarted() {
		Logger.log(1, "restarted");
	}

	public synchronized XletContext getContext() {
		return context;
	}

	/**
	 * Dispatch pending messages and return true if there were any.
	 */
	protected boolean dispatchPending() throws InterruptedException {
		if (dispatchingMessages == null)
			dispatchingMessages = new ArrayList();
		// The lists are swapped under the lock so dispatch happens outside it. A message posted
		// during dispatch goes into the other list and is handled on the next pass.
		synchronized (this) {
			ArrayList temp = dispatchingMessages;
			dispatchingMessages = pendingMessages;
			pendingMessages = temp;
		}
		int count = dispatchingMessages.size();
		for (int i = 0; i < count; i++) {
			dispatchMessage((Message) dispatchingMessages.get(i));
		}
		// The cleared list becomes the pending list at the next swap.
		dispatchingMessages.clear();
		return count > 0;
	}

	protected void dispatchMessage(Message msg) throws InterruptedException {
		Logger.log(1, "Dispatch message", msg);
		msg.dispatch();
	}

	protected void onMessageQueued(ArrayList pending) {
	}

	private void endOfApplication() {
		Logger.log(1, "start endOfApplicationThread");
		synchronized (this) {
			ended = true;
			if (destroyRequested) {
				Logger.log(1, "notifyAll");
				notifyAll();
			} else {
				Logger.log(1, "notifyDestroyed");
				context.notifyDestroyed();
			}
		}
	}

	private Thread createThread() {
		final Thread thread = new BackgroundWorker(this,
				"App[" + getClass().getName() + "]");
		thread.setPriority(Thread.MIN_PRIORITY);
		return thread;
	}

	private void waitIfPaused() throws InterruptedException {
		if (isPaused()) {
			onPaused();
			waitForRestart();
			onRestarted();
		}
	}

	private void waitForRestart() throws InterruptedException {
		try {
			Logger.log(1, "start waitForRestart");
			synchronized (this) {
				// The loop re-checks paused after each wakeup, including wakeups from notifyAll.
				while (paused) {
					this.wait();
				}
			}
		}

		finally {
			Logger.log(1, "end waitForRestart");
		}
	}

	private void restartThread() {
		try {
			Logger.log(1, "start restartApplicationThread");
			synchronized (this) {
				paused = false;
				this.notifyAll();
			}
		} finally {
			Logger.log(1, "end restartApplicationThread");
		}
	}

	private synchronized boolean isPaused() {
		return paused;
	}

	private void startThread() {
		thread = createThread();
		thread.start();
	}

	protected boolean shouldResetLog() {
		return true;
	}
}
