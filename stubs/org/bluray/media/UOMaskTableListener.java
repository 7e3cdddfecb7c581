/* Stand-in for the Blu-ray player: the BD-J platform type, backed by the playlist engine in javax.media. */
package org.bluray.media;

public interface UOMaskTableListener extends java.util.EventListener {

	public void receiveUOMaskedEvent(UOMaskedEvent event);

	public void receiveUOMaskTableChangedEvent(UOMaskTableChangedEvent event);
}
