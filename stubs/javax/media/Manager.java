/* Stand-in for the Blu-ray player: the JMF type of the BD-J platform, backed by the playlist engine in this package. */
package javax.media;

import java.io.IOException;

public final class Manager {

	private static final TimeBase SYSTEM_TIME_BASE = new SystemTimeBase();

	/** The player's "bd://" playlist locators (for example bd://PLAYLIST:00001 or bd://1.PLAYLIST:00001.MARK:00002). */
	public static Player createPlayer(MediaLocator sourceLocator) throws IOException, NoPlayerException {
		if (sourceLocator == null)
			throw new NoPlayerException("no locator");
		return new PlaylistPlayer(sourceLocator);
	}

	public static TimeBase getSystemTimeBase() {
		return SYSTEM_TIME_BASE;
	}
}
