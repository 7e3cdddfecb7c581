/* Stand-in for the Blu-ray player: the BD-J platform type, backed by the playlist engine in javax.media. */
package javax.tv.media;

import javax.media.Controller;
import javax.tv.locator.Locator;

public abstract class MediaSelectEvent extends java.util.EventObject {

	private final Locator[] selection;

	public MediaSelectEvent(Controller source, Locator[] selection) {
		super(source);
		this.selection = selection;
	}

	public Controller getController() {
		return (Controller) getSource();
	}

	public Locator[] getSelection() {
		return selection;
	}
}
