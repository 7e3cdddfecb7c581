/*
 * Queue message that holds a MediaSelectEvent and, when dispatched, passes it to
 * BlurayControl.handleMediaSelect; toString gives the event's text, or "null" for a null event.
 */
package unnamed;

import com.lormevio.bluray.msg.Message;

import javax.tv.media.MediaSelectEvent;

class MediaSelectMessage
    implements Message
{

    public MediaSelectMessage(MediaSelectEvent mediaselectevent)
    {
        event = mediaselectevent;
    }

    public void dispatch()
    {
        BlurayControl.handleMediaSelect(event);
    }

    public String toString()
    {
        return String.valueOf(event);
    }

    private final MediaSelectEvent event;
}
