/* Stand-in for the Blu-ray player: the JMF type of the BD-J platform, backed by the playlist engine in this package. */
package javax.media;

public interface Clock {

	public void stop();

	public void setMediaTime(Time now);

	public Time getMediaTime();

	public long getMediaNanoseconds();

	public TimeBase getTimeBase();

	public float getRate();

	public float setRate(float factor);
}
