/* Stand-in for the Blu-ray player: the BD-J platform type, backed by the playlist engine in javax.media. */
package org.bluray.media;

import javax.media.Control;

public interface AngleControl extends Control {

	public int getCurrentAngle();

	public int getAvailableAngles();

	public void selectDefaultAngle();

	public void selectAngle(int angle) throws InvalidAngleException;

	public void addAngleChangeListener(AngleChangeListener listener);

	public void removeAngleChangeListener(AngleChangeListener listener);
}
