/* Stand-in for the Blu-ray player: the BD-J platform type, backed by the playlist engine in javax.media. */
package org.bluray.media;

public interface PlaybackListener extends java.util.EventListener {

	public void markReached(PlaybackMarkEvent event);

	public void playItemReached(PlaybackPlayItemEvent event);
}
