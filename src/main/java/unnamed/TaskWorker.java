/*
 * Runs queued tasks one at a time, highest priority first, on a worker thread created by start as
 * a daemon at priority 1. loop, entered through runWorker, repeatedly takes a task, runs it and
 * posts its status, result and error as an ErrorEventMessage. The queue and the current task are
 * guarded by this object's monitor, and stop cancels the current task, interrupts the thread and
 * waits for it to end.
 */
package unnamed;

import com.lormevio.bluray.msg.MessageQueue;

import java.util.ArrayList;

public class TaskWorker
{
    private Thread worker;
    private ArrayList queue;
    private Task current;
    private volatile boolean stopped;
    private final MessageQueue messageQueue;
    
    public TaskWorker(final MessageQueue messageQueue) {
        this.messageQueue = messageQueue;
        this.queue = new ArrayList();
    }
    
    public void start() {
        // A second start while running is ignored.
        if (this.worker != null) {
            return;
        }
        this.stopped = false;
        (this.worker = new CallbackThread(this)).setDaemon(true);
        // 1 is Thread.MIN_PRIORITY.
        this.worker.setPriority(1);
        this.worker.start();
    }
    
    public void stop() {
        if (this.worker == null) {
            return;
        }
        this.stopped = true;
        final Task current = this.getCurrent();
        if (current != null) {
            current.cancel();
        }
        this.worker.interrupt();
        try {
            this.worker.join();
        }
        catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
        }
        this.worker = null;
    }
    
    public synchronized void enqueue(final Task task) {
        // contains uses equals, so an equal task already waiting is rejected; the running task is
        // no longer in the list.
        if (this.queue.contains(task)) {
            throw new IllegalArgumentException("Task already queued for execution");
        }
        this.queue.add(this.findInsertIndex(task.getPriority()), task);
        this.notifyAll();
    }
    
    private void loop() {
        while (!this.stopped) {
            this.processOne();
        }
    }
    
    // Status posted with the result: 1 done, 2 interrupted, 3 failed.
    private void processOne() {
        Task task = null;
        Object result = null;
        int status = 0;
        Throwable error = null;
        try {
            // An interrupt while waiting in take leaves task null, so no message is posted for it.
            task = this.take();
            result = task.run();
            Logger.log(1, "Task done");
            // Thread.interrupted also clears the flag, so an interrupt during run marks status 2
            // without making the next take's wait throw.
            status = (Thread.interrupted() ? 2 : 1);
        }
        catch (InterruptedException ex) {
            Logger.log(1, "Task interrupted", ex);
            status = 2;
        }
        catch (Throwable thrown) {
            Logger.log(1, "Task errored", thrown);
            status = 3;
            error = thrown;
        }
        finally {
            if (task != null) {
                this.messageQueue.postMessage(new ErrorEventMessage(task, status, result, error));
            }
            this.clearCurrent();
        }
    }
    
    private synchronized Task take() throws InterruptedException {
        while (this.queue.isEmpty()) {
            this.wait();
        }
        final Task current = (Task)this.queue.get(0);
        this.queue.remove(0);
        this.current = current;
        return current;
    }
    
    private synchronized void clearCurrent() {
        this.current = null;
    }
    
    private synchronized Task getCurrent() {
        return this.current;
    }
    
    // Higher priorities are kept at the front of the queue.
    private int findInsertIndex(final int priority) {
        final ArrayList list = this.queue;
        // Returns the first slot whose task has a lower priority, so equal priorities stay first
        // in, first out: for priorities 5, 3, 3 a new 4 gets index 1 and a new 3 gets index 3.
        for (int size = list.size(), i = 0; i < size; ++i) {
            if (priority > ((Task)list.get(i)).getPriority()) {
                return i;
            }
        }
        return list.size();
    }
    
    static void runWorker(final TaskWorker taskWorker) {
        taskWorker.loop();
    }
}
