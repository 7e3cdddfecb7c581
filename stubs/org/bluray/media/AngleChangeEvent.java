/* Stand-in for the Blu-ray player: the BD-J platform type, backed by the playlist engine in javax.media. */
package org.bluray.media;

public class AngleChangeEvent extends java.util.EventObject {

	private final int angle;

	public AngleChangeEvent(AngleControl source, int angle) {
		super(source);
		this.angle = angle;
	}

	public int getAngle() {
		return angle;
	}

	public String toString() {
		return "AngleChangeEvent[angle=" + angle + "]";
	}
}
