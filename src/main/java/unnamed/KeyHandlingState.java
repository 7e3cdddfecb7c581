package unnamed;

import java.awt.event.KeyEvent;

/**
 * State that commits a language choice under a shared static lock.
 */
public abstract class KeyHandlingState extends ScreenState
{
    private final int code;
    private final int index;
    private boolean done = false;
    private boolean finished = false;
    public static final Object lock = new Object();
    private final int maxRetries = 2;
    
    public KeyHandlingState(BlurayApp controller, SelectionModel screen, int index, int code)
    {
        super(controller, null, screen, -1);
        this.index = index;
        this.code = code;
    }
    
    public void onKeyEvent(KeyEvent event)
    {
        if (event.getKeyCode() == 53)
            this.confirm();
        else
            super.onKeyEvent(event);
    }
    
    public void commit(int position)
    {
        // done is set and the pending action dropped before notifyAll, so woken waiters see the
        // finished state. The start-up sequence that waits here goes on in the same title.
        synchronized (lock)
        {
            this.controller.setKind(this.resolve(position));
            done = true;
            this.controller.setElement((NavigableItem)null);
            NavigationController.instance.setPendingAction(-1, 0L);
            lock.notifyAll();
        }
    }
    
    /**
     * Always commits the index given to the constructor, never another value.
     */
    public void confirm()
    {
        // Invalid code or index makes confirm a no-op.
        if (!this.isValid())
            return;
        
        Registers.setFlag615(true);
        // An unavailable controller shows overlay 2 and blocks this thread for 3 seconds before
        // committing.
        if (!this.controller.isAvailable())
        {
            BlurayControl.show(2);
            Display.sleep(3000L);
        }

        finished = true;
        commit(index);
    }
    
    public void onLeave(int i)
    {
        // Hides overlay 2 under the same conditions in which confirm shows it.
        if (this.isValid() && !this.controller.isAvailable())
            BlurayControl.hide(2);
        
        super.onLeave(i);
    }
    
    public boolean isValid()
    {
        // Valid means code is not -1, 0 or 1, and index is not -1.
        return code != -1 && code != 0 && code != 1 && index != -1;
    }
    
    public abstract Language resolve(int position);

    public boolean isDone()
    {
        return done;
    }

    public boolean isFinished()
    {
        return finished;
    }

    public int getCode()
    {
        return code;
    }
}
