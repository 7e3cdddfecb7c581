/*
 * A thread whose run method hands its owning TaskWorker to TaskWorker.runWorker.
 */
package unnamed;

class CallbackThread extends Thread {

    private final TaskWorker owner;

    CallbackThread(TaskWorker owner) {
        this.owner = owner;
    }

    public void run() {
        TaskWorker.runWorker(owner);
    }
}
