/*
 * A message that carries a code, a payload and a cause to a target task. dispatch hands all three
 * to the task's onComplete, and toString shows only the target.
 */
package unnamed;

import com.lormevio.bluray.msg.Message;

class ErrorEventMessage implements Message
  {
    private final Task target;
    private final int code;
    private final Object payload;
    private final Throwable cause;
    
    public ErrorEventMessage(Task target, int code, Object payload, Throwable cause)
    {
      this.target = target;
      this.code = code;
      this.payload = payload;
      this.cause = cause;
    }
    
    public void dispatch() throws InterruptedException
    {
      this.target.onComplete(this.code, this.payload, this.cause);
    }
    
    public String toString()
    {
      return String.valueOf(this.target);
    }
  }
