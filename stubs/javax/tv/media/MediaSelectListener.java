/* Stand-in for the Blu-ray player: the BD-J platform type, backed by the playlist engine in javax.media. */
package javax.tv.media;

public interface MediaSelectListener extends java.util.EventListener {

	public void selectionComplete(MediaSelectEvent event);
}
