/*
 * Sets mode 0 when the stream role is DEFAULT or the next key matches the blank button; otherwise
 * requests playback.
 */
package unnamed;

class StateCheckTask implements Runnable {
  StateCheckTask(MenuScreen2 app) {
    this.app = app;
  }

  public void run() {
    if (app.getStreamRole().equals(StreamRole.DEFAULT) ||
        app.keyState.getNext().getCode() == app.getBlankButton().getCode())
      app.setMode(0);
    else
      app.requestPlayback(1, 14, -1L);
  }

  private final MenuScreen2 app;
}
