/* Stand-in for the Blu-ray player: the BD-J platform type, backed by the playlist engine in javax.media. */
package org.davic.media;

import javax.media.Controller;
import javax.media.RestartingEvent;
import javax.media.Time;

public class MediaTimePositionChangedEvent extends RestartingEvent {

	public MediaTimePositionChangedEvent(Controller source) {
		this(source, source.getState(), source.getState(), source.getTargetState(), source.getMediaTime());
	}

	public MediaTimePositionChangedEvent(Controller source, int previous, int current, int target, Time mediaTime) {
		super(source, previous, current, target, mediaTime);
	}
}
