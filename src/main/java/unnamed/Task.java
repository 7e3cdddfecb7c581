/*
 * Queued unit of work: priority, result-returning run, completion callback and cancellation.
 */
package unnamed;

public abstract interface Task
{
    public abstract int getPriority();

    public abstract Object run() throws Throwable;

    public abstract void onComplete(int status, Object result, Throwable error);

    public abstract void cancel();
}
