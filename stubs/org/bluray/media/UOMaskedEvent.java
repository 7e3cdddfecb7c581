/* Stand-in for the Blu-ray player: the BD-J platform type, backed by the playlist engine in javax.media. */
package org.bluray.media;

public class UOMaskedEvent extends java.util.EventObject {

	private final int position;

	public UOMaskedEvent(UOMaskTableControl source, int position) {
		super(source);
		this.position = position;
	}

	public int getUOMaskPosition() {
		return position;
	}

	public String toString() {
		return "UOMaskedEvent[position=" + position + "]";
	}
}
