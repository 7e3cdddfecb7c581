/* Stand-in for the Blu-ray player: the BD-J platform type, backed by the playlist engine in javax.media. */
package org.bluray.media;

import javax.media.Control;

public interface PlaybackControl extends Control {

	public static final int ENTRYMARK = 1;
	public static final int LINKPOINT = 2;

	public void addPlaybackControlListener(PlaybackListener listener);

	public void removePlaybackControlListener(PlaybackListener listener);

	public void skipToMark(int mark) throws IllegalArgumentException;

	public boolean skipToNextMark(int type) throws IllegalArgumentException;

	public boolean skipToPreviousMark(int type) throws IllegalArgumentException;

	public void skipToPlayItem(int item) throws IllegalArgumentException;
}
