/*
 * Single-method interface for objects that draw themselves onto an AWT Graphics.
 */
package unnamed;

import java.awt.Graphics;

public interface Paintable
{
  public abstract void paint(Graphics graphics);
}
