/* Stand-in for the Blu-ray player: the BD-J platform type, backed by the playlist engine in javax.media. */
package org.davic.media;

import javax.media.MediaException;

public class LanguageNotAvailableException extends MediaException {

	public LanguageNotAvailableException() {
	}

	public LanguageNotAvailableException(String reason) {
		super(reason);
	}
}
