/* Stand-in for the Blu-ray player: the JMF type of the BD-J platform, backed by the playlist engine in this package. */
package javax.media;

public class NoPlayerException extends MediaException {

	public NoPlayerException() {
	}

	public NoPlayerException(String reason) {
		super(reason);
	}
}
