/* Stand-in for the Blu-ray player: the BD-J platform type, backed by the playlist engine in javax.media. */
package org.bluray.media;

public class PlaybackMarkEvent extends java.util.EventObject {

	private final int mark;

	public PlaybackMarkEvent(PlaybackControl source, int mark) {
		super(source);
		this.mark = mark;
	}

	public int getMark() {
		return mark;
	}

	public String toString() {
		return "PlaybackMarkEvent[mark=" + mark + "]";
	}
}
