/* Stand-in for the Blu-ray player: the BD-J platform type, backed by the playlist engine in javax.media. */
package org.bluray.media;

public class PlaybackPlayItemEvent extends java.util.EventObject {

	private final int playItem;

	public PlaybackPlayItemEvent(PlaybackControl source, int playItem) {
		super(source);
		this.playItem = playItem;
	}

	public int getPlayItem() {
		return playItem;
	}

	public String toString() {
		return "PlaybackPlayItemEvent[playItem=" + playItem + "]";
	}
}
