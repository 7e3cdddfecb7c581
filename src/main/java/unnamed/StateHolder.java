/*
 * Holds an int that starts at -1 and a HashMap; static setValue stores and returns the new int.
 */
package unnamed;

import java.util.HashMap;

class StateHolder {

  public int getValue() {
    return value;
  }

  public HashMap getMap() {
    return map;
  }

  public StateHolder() {
    map = new HashMap();
    value = -1;
  }

  static int setValue(StateHolder holder, int value) {
    holder.value = value;
    return value;
  }

  private int value;
  private HashMap map;

}
