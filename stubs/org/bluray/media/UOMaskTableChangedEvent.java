/* Stand-in for the Blu-ray player: the BD-J platform type, backed by the playlist engine in javax.media. */
package org.bluray.media;

public class UOMaskTableChangedEvent extends java.util.EventObject {

	public UOMaskTableChangedEvent(UOMaskTableControl source) {
		super(source);
	}
}
