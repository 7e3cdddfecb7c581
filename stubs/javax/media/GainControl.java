/* Stand-in for the Blu-ray player: the JMF type of the BD-J platform, backed by the playlist engine in this package. */
package javax.media;

public interface GainControl extends Control {

	public void setMute(boolean mute);

	public boolean getMute();

	public float setLevel(float level);

	public float getLevel();
}
