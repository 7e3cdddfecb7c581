/* Stand-in for the Blu-ray player: the BD-J platform type, backed by the playlist engine in javax.media. */
package org.bluray.media;

public class InvalidAngleException extends Exception {

	public InvalidAngleException() {
	}

	public InvalidAngleException(String reason) {
		super(reason);
	}
}
