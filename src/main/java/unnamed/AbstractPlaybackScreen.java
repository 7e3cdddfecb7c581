/*
 * Builds a playback screen from the lifecycle's LayoutFactory in onPrepare and hands those
 * components out through the getters, while most other queries return fixed values such as zero,
 * null, empty arrays or true. The root slider is created first, and the other MenuButtons are
 * attached beneath it or beneath the timeline. The chapter navigator is the shared state used by
 * startTransition, skipTransition and removeListener. It stays null until onPrepare has run, which
 * is why each of those methods checks it first.
 */
package unnamed;

public abstract class AbstractPlaybackScreen extends MenuScreen2 {

  public AbstractPlaybackScreen() {
    // Stored in a public field, so it can be changed after construction.
    timeoutSeconds = 5;
  }

  public boolean isAvailable() {
    return true;
  }

  public boolean isVisible() {
    return true;
  }

  public boolean isActive() {
    return true;
  }

  public StreamRole getStreamRole() {
    return StreamRole.DEFAULT;
  }

  public int getItemCount(Language language) {
    return 0;
  }

  public int[] getItemIndices(Language language) {
    return new int[]{};
  }

  public int[] getChildIndices(Language language) {
    return new int[]{};
  }

  public ButtonRow createButtonRow(Language language) {
    return null;
  }

  protected void onPrepare() {
    // The lifecycle must be a LayoutFactory or the cast throws.
    LayoutFactory f = (LayoutFactory) getLifecycle();

    // Create Components
    rootItem = f.newSlider(this, null, f.getLeftBounds(), -1);
    // rootItem is assigned first because these three calls pass it as their parent.
    selectItem = f.newPanel(this, rootItem, f.getRightBounds(), 1);
    listItem = f.newTimeline(this, rootItem, f.getTopBounds(), 2);
    backItem = f.newProgress(this, rootItem, f.getBottomBounds(), 3);
    // These three take listItem as parent, so they must come after it is created.
    leftItem = f.newAnimator(this, listItem, f.getFocusBounds(), 0);
    rightItem = f.newDisplay(this, listItem, f.getSelectedBounds(), 1);
    extraItem = f.newSegment(this, listItem, f.getDisabledBounds(), 2);
    // The binding is built first and passed into the wrapper, and the wrapper becomes the
    // ChapterNavigator that getChapters returns.
    stateTracker = f.newWrapper(this, f.newBinding(this));
    playerState = f.newSource(this, f.getDefaultBounds());
  }

  protected Layout createLayout(Language language, OverlayListener listener) {
    return new LoadingSpinner();
  }

  protected int[] getRequiredRegisters() {
    int[] offsets = new int[3];
    offsets[0] = 1;
    offsets[1] = 2;
    offsets[2] = 4;
    return offsets;
  }

  public int getSubTrackIndex(int index) {
    return 0;
  }

  public AbstractStateListener getStateListener() {
    return null;
  }

  public int getFrameCount() {
    return 0;
  }

  public int getStartIndex() {
    return 0;
  }

  public int getCurrentIndex() {
    return 0;
  }

  public boolean hasChapters() {
    return true;
  }

  public boolean isLocked() {
    return false;
  }

  public ModeSwitcher getOverlay() {
    return null;
  }

  public int getSubIndexLimit() {
    return 3;
  }

  public MenuButton getMenuBase() {
    return rootItem;
  }

  public MenuButton getSelectItem() {
    return selectItem;
  }

  public MenuButton getListItem() {
    return listItem;
  }

  public MenuButton getLeftItem() {
    return leftItem;
  }

  public MenuButton getRightItem() {
    return rightItem;
  }

  public MenuButton getBackItem() {
    return backItem;
  }

  public MenuButton getExtraItem() {
    return extraItem;
  }

  public StopPrompt getStopPrompt() {
    return playerState;
  }

  public ChapterNavigator getChapters() {
    return stateTracker;
  }

  public AnimationTrack getAnimation() {
    return null;
  }

  public ModeSelector getModeSelector() {
    return null;
  }

  public ImageSource getOverlayHandler() {
    return null;
  }

  public boolean isWide() {
    return true;
  }

  public boolean isModal() {
    return false;
  }

  public boolean isExclusive() {
    return false;
  }

  public void resetState() {}

  /**
   * Before the root menu fades in: the chapter bar, when it is not up, takes the current time so
   * the menu's fade can show it (as MenuScreen3 does for its own screens).
   */
  public void startTransition() {
    // The cast holds only if the factory's wrapper is a TitleSelectState, and a ClassCastException
    // is thrown otherwise; nothing happens while the bar is active.
    if (getChapters() != null && !getChapters().isActive()) {
      ((TitleSelectState) getChapters()).onSelect(getMenuBase());
    }
  }

  /**
   * After a menu page was shown at once, without fades: the chapter bar, when it is not up, is
   * hidden at full opacity and takes the current time.
   */
  public void skipTransition() {
    // The currently selected title is taken and deselected before onSelect is called with the root
    // item; the cast requires that title to be a MultiItemScreen.
    if (getChapters() != null && !getChapters().isActive()) {
      ((MultiItemScreen) ((TitleSelectState) getChapters()).getSelectedTitle()).onDeselected();
      ((TitleSelectState) getChapters()).onSelect(getMenuBase());
    }
  }

  public void removeListener(Button button) {
    // resetState is an empty hook here, so an override in a subclass runs before the listener is
    // removed, but only once the chapter navigator exists.
    if (getChapters() != null) {
      resetState();
    }
    super.removeListener(button);
  }

  public int getValueAt(int flag, int value) {
    if (PlayerRegisters.isFlagSet(flag)) {
      return 0;
    }
    return 0;
  }

  public NavigableItem getItemAtPosition(int flag, int value) {
    // isFlagSet tests the flag against the low byte of register 20; for example, a register value
    // of 0x05 with flag 0x04 counts as set. All three conditions must hold to get the back item,
    // and any failure, including a null back item, falls back to the root.
    if (PlayerRegisters.isFlagSet(flag) && getBackItem() != null && isStateLocked()) {
      return getBackItem();
    } else {
      return getMenuBase();
    }
  }

  protected NavigableItem createItem(int flag) {
    return getMenuBase();
  }

  protected int getItemValue(int value) {
    return 0;
  }

  public byte getStartType() {
    return 0;
  }

  public Language getDefaultTarget() {
    return Language.ENGLISH;
  }

  protected Language[] getSupportedKinds() {
    return new Language[]{};
  }

  public String[] getChapterIds() {
      // Seventeen fixed strings, each made of four colon-separated two-digit fields in ascending
      // order, with a new array built on each call.
      String[] timecodes = new String[17];
      timecodes[0] = "00:59:59:00";
      timecodes[1] = "01:08:11:03";
      timecodes[2] = "01:17:43:19";
      timecodes[3] = "01:29:36:15";
      timecodes[4] = "01:33:08:15";
      timecodes[5] = "01:41:56:02";
      timecodes[6] = "01:50:23:11";
      timecodes[7] = "01:57:54:18";
      timecodes[8] = "02:04:38:03";
      timecodes[9] = "02:08:58:05";
      timecodes[10] = "02:16:08:22";
      timecodes[11] = "02:24:21:17";
      timecodes[12] = "02:36:33:20";
      timecodes[13] = "02:40:40:01";
      timecodes[14] = "02:43:43:05";
      timecodes[15] = "02:45:38:14";
      timecodes[16] = "02:46:41:10";
      return timecodes;
  }

  /**
   * getEndId returns this same string, which sorts after every entry of getChapterIds.
   */
  public String getStartId() { return "02:54:34:05"; }

  public String getEndId() { return "02:54:34:05"; }

  public boolean isDualAudio() { return false; }

  public int getRowCount() { return 0; }

  public SelectableButton newSelectableButton(PlayItem item) { return new TimedPopupState(this, this, item); }

  protected MenuButton rootItem;
  protected MenuButton selectItem;
  protected MenuButton listItem;
  protected MenuButton leftItem;
  protected MenuButton rightItem;
  protected MenuButton extraItem;
  protected MenuButton backItem;
  public int timeoutSeconds;

  protected ChapterNavigator stateTracker;
  protected StopPrompt playerState;
}
