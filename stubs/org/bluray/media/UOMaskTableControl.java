/* Stand-in for the Blu-ray player: the BD-J platform type, backed by the playlist engine in javax.media. */
package org.bluray.media;

import javax.media.Control;

public interface UOMaskTableControl extends Control {

	public static final int CHAPTER_SEARCH_MASK_INDEX = 2;
	public static final int TIME_SEARCH_MASK_INDEX = 3;
	public static final int SKIP_TO_NEXT_POINT_MASK_INDEX = 4;
	public static final int SKIP_BACK_TO_PREVIOUS_POINT_MASK_INDEX = 5;
	public static final int STOP_MASK_INDEX = 7;
	public static final int PAUSE_ON_MASK_INDEX = 8;
	public static final int STILL_OFF_MASK_INDEX = 10;
	public static final int FORWARD_PLAY_MASK_INDEX = 11;
	public static final int BACKWARD_PLAY_MASK_INDEX = 12;
	public static final int RESUME_MASK_INDEX = 13;
	public static final int MOVE_UP_SELECTED_BUTTON_MASK_INDEX = 14;
	public static final int MOVE_DOWN_SELECTED_BUTTON_MASK_INDEX = 15;
	public static final int MOVE_LEFT_SELECTED_BUTTON_MASK_INDEX = 16;
	public static final int MOVE_RIGHT_SELECTED_BUTTON_MASK_INDEX = 17;
	public static final int SELECT_BUTTON_MASK_INDEX = 18;
	public static final int ACTIVATE_BUTTON_MASK_INDEX = 19;
	public static final int SELECT_AND_ACTIVATE_MASK_INDEX = 20;
	public static final int AUDIO_CHANGE_MASK_INDEX = 21;
	public static final int PRIMARY_AUDIO_CHANGE_MASK_INDEX = 21;
	public static final int ANGLE_CHANGE_MASK_INDEX = 23;
	public static final int POPUP_ON_MASK_INDEX = 24;
	public static final int POPUP_OFF_MASK_INDEX = 25;
	public static final int PG_TEXTST_ENABLE_DISABLE_MASK_INDEX = 26;
	public static final int PG_TEXTST_CHANGE_MASK_INDEX = 27;
	public static final int SECONDARY_VIDEO_ENABLE_DISABLE_MASK_INDEX = 28;
	public static final int SECONDARY_VIDEO_CHANGE_MASK_INDEX = 29;
	public static final int SECONDARY_AUDIO_ENABLE_DISABLE_MASK_INDEX = 30;
	public static final int SECONDARY_AUDIO_CHANGE_MASK_INDEX = 31;
	public static final int PIP_PG_TEXTST_CHANGE_MASK_INDEX = 33;

	public void addUOMaskTableEventListener(UOMaskTableListener listener);

	public void removeUOMaskTableEventListener(UOMaskTableListener listener);

	public boolean[] getMaskedUOTable();
}
