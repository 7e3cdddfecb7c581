package unnamed;

import com.lormevio.bluray.msg.Message;

/**
 * Completion message: dispatch forwards code, payload and cause unchanged to the target's
 * onComplete.
 */
class ErrorEventMessage implements Message
  {
    private final Task target;
    private final int code;
    private final Object payload;
    private final Throwable cause;
    
    public ErrorEventMessage(Task m, int i, Object o, Throwable x)
    {
      this.target = m;
      this.code = i;
      this.payload = o;
      this.cause = x;
    }
    
    public void dispatch() throws InterruptedException
    {
      this.target.onComplete(this.code, this.payload, this.cause);
    }
    
    public String toString()
    {
      // Shows only the target; a null target prints as "null".
      return String.valueOf(this.target);
    }
  }
