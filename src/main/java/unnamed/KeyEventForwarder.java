/*
 * Turns AWT key callbacks into KeyMessage objects posted on a MessageQueue. Each message is tagged
 * 400, 401 or 402 for typed, pressed or released, the values of KeyEvent.KEY_TYPED, KEY_PRESSED
 * and KEY_RELEASED.
 */
package unnamed;

import com.lormevio.bluray.msg.MessageQueue;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class KeyEventForwarder
    implements KeyListener
{

    public KeyEventForwarder(MessageQueue messagequeue)
    {
        queue = messagequeue;
    }

    public void keyTyped(KeyEvent keyevent)
    {
        queue.postMessage(new KeyMessage(keyevent, 400));
    }

    public void keyPressed(KeyEvent keyevent)
    {
        queue.postMessage(new KeyMessage(keyevent, 401));
    }

    public void keyReleased(KeyEvent keyevent)
    {
        queue.postMessage(new KeyMessage(keyevent, 402));
    }

    private final MessageQueue queue;
}
