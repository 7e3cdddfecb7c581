/* Stand-in for the Blu-ray player: the JMF type of the BD-J platform, backed by the playlist engine in this package. */
package javax.media;

public interface ControllerListener extends java.util.EventListener {

	public void controllerUpdate(ControllerEvent event);
}
