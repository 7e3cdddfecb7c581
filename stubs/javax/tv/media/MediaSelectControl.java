/* Stand-in for the Blu-ray player: the BD-J platform type, backed by the playlist engine in javax.media. */
package javax.tv.media;

import javax.media.Control;

/** Only the listener members: the stand-in selects streams through the org.bluray.media controls. */
public interface MediaSelectControl extends Control {

	public void addMediaSelectListener(MediaSelectListener listener);

	public void removeMediaSelectListener(MediaSelectListener listener);
}
