package unnamed;

import java.awt.event.KeyEvent;

import org.davic.media.MediaTimePositionChangedEvent;

/**
 * Default adapter implementation for PlaybackListener implementations. Contains
 * empty default methods.
 * 
 */
public class EventAdapter extends NullPlaybackListener {

	/**
	 * Callback, when a key is pressed
	 */
	public void onKeyPress(KeyEvent keyEvent) {

	}
  
  /**
   * Callback, when a key is typed.
   */
  public void onKeyTyped(KeyEvent keyEvent)
  {
    
  }

	/**
	 * Callback, when a key is released
	 */
	public void onKeyRelease(KeyEvent keyEvent) {

	}

	/**
	 * Callback, when the timecode position changes
	 */
	public void onPositionChanged(MediaTimePositionChangedEvent timeChanged) {

	}
}
