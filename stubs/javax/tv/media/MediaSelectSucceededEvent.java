/* Stand-in for the Blu-ray player: the BD-J platform type, backed by the playlist engine in javax.media. */
package javax.tv.media;

import javax.media.Controller;
import javax.tv.locator.Locator;

public class MediaSelectSucceededEvent extends MediaSelectEvent {

	public MediaSelectSucceededEvent(Controller source, Locator[] selection) {
		super(source, selection);
	}
}
