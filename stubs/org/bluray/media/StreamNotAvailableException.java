/* Stand-in for the Blu-ray player: the BD-J platform type, backed by the playlist engine in javax.media. */
package org.bluray.media;

public class StreamNotAvailableException extends Exception {

	public StreamNotAvailableException() {
	}

	public StreamNotAvailableException(String reason) {
		super(reason);
	}
}
