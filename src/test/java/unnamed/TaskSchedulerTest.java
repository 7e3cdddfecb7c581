/*
 * Exercises the scheduler and the task worker. One test runs a counted task to its end and checks
 * its frames, its finish callback and its removal. The other restarts a stopped worker and checks
 * that a queued task still posts its message to the queue.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TaskSchedulerTest {

    @Test
    public void taskRunToItsEndIsFinishedAndRemoved() {
        TaskScheduler scheduler = new TaskScheduler(10);
        final int[] lastFrame = {-1};
        final int[] finished = {0};
        // With a count of 5, step gets frame numbers 0 to 4, so the last frame seen must be 4 and
        // onFinished must run once.
        TimedCounter task = new TimedCounter(scheduler, 5) {
            public void step(int n) {
                lastFrame[0] = n;
            }

            public void onFinished() {
                finished[0]++;
            }
        };

        // Blocks until the task has played its frames.
        scheduler.runToEnd(task);

        assertTrue(task.isComplete());
        assertEquals(4, lastFrame[0]);
        assertEquals(1, finished[0]);
        assertFalse(scheduler.isVisible(task));
    }

    @Test
    public void workerStartedAgainAfterStopRunsItsTasks() throws Exception {
        final java.util.Vector posted = new java.util.Vector();
        TaskWorker worker = new TaskWorker(new com.lormevio.bluray.msg.MessageQueue() {
            public void postMessage(com.lormevio.bluray.msg.Message message) {
                posted.add(message);
            }
        });
        worker.start();
        worker.stop();
        // Starting again after stop must bring the worker back, or the task below would never
        // post.
        worker.start();
        worker.enqueue(new Task() {
            public int getPriority() {
                return 0;
            }

            public Object run() {
                return "done";
            }

            public void onComplete(int status, Object result, Throwable error) {
            }

            public void cancel() {
            }
        });
        long end = System.currentTimeMillis() + 3000L;
        // Polls for up to 3 s; a single posted message shows the task ran once and reported back
        // through the queue.
        while (posted.isEmpty() && System.currentTimeMillis() < end)
            Thread.sleep(10L);
        worker.stop();
        assertEquals(1, posted.size());
    }
}
