/*
 * Playback-side operations the menus call. They cover stopping, seeking and flag resets,
 * register-backed track and subtitle indices, and linking and focusing NavigableItems and Buttons.
 * They also look up Buttons by playlist mark, optionally with a Language.
 */
package unnamed;

/**
 * Controls playback.
 */

public interface PlaybackController {
  public void stop();
  
  public void resetFlags();
  
  public void seekIndex( int x );
  
  public void reapplySavedSelection( int pos );
  
  public int getTargetIndex();
  
  public int getCurrentIndex();
  
  public boolean areSubtitlesOn();
  
  public int getRegisterIndex();
  
  public void syncRegisters();
  
  public void handleSelect();
  
  public void registerElements( NavigableItem item );
  
  public void linkAt( NavigableItem item, int fromIndex, int toIndex );
  
  public void linkDefault( NavigableItem item );
  
  /**
   * registerButton, attach, detach and moveFocus all take the destination first and the source
   * second; the last three also take a count.
   */
  public void registerButton(Button dst, NavigableItem src);
  
  public void attach(NavigableItem dst, NavigableItem src, int count);
  
  public void detach(NavigableItem dst, NavigableItem src, int count);
  
  public void moveFocus(NavigableItem dst, NavigableItem src, int count);
  
  /**
   * Declares InterruptedException, so an implementation may block here and each caller must handle
   * interruption.
   */
  public void waitFor( int itemCount ) throws InterruptedException;
  
  public RegisterButton getFeaturePlaylist();
  
  public void setTrack( int index );
  
  public int getSubtitleIndexValue();
  
  public void activateButton( Button b );
  
  public void focusButton( Button b );
  
  public void clearButtonFocus( Button b );
  
  public boolean hasActiveElement( Button b );
  
  public Button findButton( byte playListMark );
  
  /**
   * Same lookup as the one-argument form but with a Language as well; listButtons returns every
   * match for a mark as an array.
   */
  public Button findButton( byte playListMark, Language lng );
  
  public Button[] listButtons( byte playListMark );
  
  public Button getItem( int idx );
  
  public boolean isInMenu();
  
  public void syncState();
  
  public void reselect( NavigableItem target, int level );
  
  public void setSelection( int val );
  
  public void releaseElement( NavigableItem target, boolean val );
  
  public Language getLanguage();
  
}
