package unnamed;

/**
 * Controls playback.
 */

public interface PlaybackController {
  public void stop();
  
  public void pause();
  
  public void setSpeed( int x );
  
  public void seek( int pos );
  
  public int getRate();
  
  public int getTime();
  
  public boolean isPlaying();
  
  public int getIndex();
  
  public void next();
  
  public void previous();
  
  public void select( NavigableItem item );
  
  public void selectRange( NavigableItem item, int fromIndex, int toIndex );
  
  public void deselect( NavigableItem item );
  
  public void assign(Button dst, NavigableItem src);
  
  /**
   * The transfer methods take the destination first, then the source, then a count.
   */
  public void copy(NavigableItem dst, NavigableItem src, int count);
  
  public void move(NavigableItem dst, NavigableItem src, int count);
  
  public void link(NavigableItem dst, NavigableItem src, int count);
  
  /**
   * Declared to throw InterruptedException, so callers must handle being interrupted while
   * waiting.
   */
  public void waitFor( int itemCount ) throws InterruptedException;
  
  public RegisterButton getCursor();
  
  public void setTrack( int index );
  
  public int getDuration();
  
  public void addItem( Button b );
  
  public void removeItem( Button b );
  
  public void updateItem( Button b );
  
  public boolean hasItem( Button b );
  
  /**
   * Lookups key items by a byte play-list mark, optionally narrowed by a language.
   */
  public Button findItem( byte playListMark );
  
  public Button findItemIn( byte playListMark, Language lng );
  
  public Button[] listItems( byte playListMark );
  
  public Button getItem( int idx );
  
  public boolean isEmpty();
  
  public void clear();
  
  public void setLevel( NavigableItem target, int level );
  
  public void setSelection( int val );
  
  public void setFlag( NavigableItem target, boolean val );
  
  public Language currentMode();
  
}
