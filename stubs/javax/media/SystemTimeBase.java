/* Stand-in for the Blu-ray player: the JMF type of the BD-J platform, backed by the playlist engine in this package. */
package javax.media;

/** The wall clock: nanoseconds since 1970. */
public final class SystemTimeBase implements TimeBase {

	public long getNanoseconds() {
		return System.currentTimeMillis() * 1000000L;
	}

	public Time getTime() {
		return new Time(getNanoseconds());
	}
}
