/*
 * A message that tells BlurayControl a title started (type 0) or was destroyed (type 1), then
 * marks itself as dispatched. On the destroy path the flag is set under the TitleChangeProxy lock,
 * and all waiters on that lock are notified. Any other event type does nothing and leaves
 * dispatched false.
 */
package unnamed;

import com.lormevio.bluray.msg.Message;

import framework.title.TitleChangeProxy;

public class TitleChangeMessage implements Message
{
    private boolean dispatched;
    private final int eventType;
    private final int titleId;

    public TitleChangeMessage(int eventType, int titleId)
    {
        this.eventType = eventType;
        this.titleId = titleId;
        this.dispatched = false;
    }

    public void dispatch()
    {

        if (eventType == 0)
        {
            BlurayControl.onTitleStarted(titleId);
            dispatched = true;
        }
        else if (eventType == 1)
        {
            BlurayControl.onTitleDestroyed(titleId);
            // The flag is set after onTitleDestroyed returns and inside the lock, so a woken
            // waiter sees that the destroy work is finished.
            synchronized (TitleChangeProxy.getLock())
            {
                dispatched = true;
                TitleChangeProxy.getLock().notifyAll();
            }
        }
    }

    public String toString()
    {
        // Any type other than 0 prints as DESTROYED.
        return "TitleChangeMessage[" +
            ((eventType == 0) ? "STARTED" : "DESTROYED") +
            "," + titleId + "]";
    }

    public boolean isDispatched()
    {
        return dispatched;
    }
}
