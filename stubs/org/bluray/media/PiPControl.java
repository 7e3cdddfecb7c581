/* Stand-in for the Blu-ray player: the BD-J platform type, backed by the playlist engine in javax.media. */
package org.bluray.media;

import javax.media.Control;

/** The real interface extends org.dvb.media.VideoPresentationControl; the stand-in keeps only the PiP members. */
public interface PiPControl extends Control {

	public int getCurrentStreamNumber();

	public void selectStreamNumber(int num) throws StreamNotAvailableException;

	public void setDisplay(boolean value);

	public boolean getDisplay();
}
