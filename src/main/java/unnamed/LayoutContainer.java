/*
 * Widget that keeps child Drawables sorted by layer id and paints them clipped to its own
 * rectangle. left and top are set here, and updateBounds keeps right and bottom equal to left +
 * width and top + height after every move or resize. Repaint areas coming from children are cut to
 * that rectangle before going to the owner, and they are dropped entirely while the container is
 * hidden.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;

public class LayoutContainer extends Widget implements ComponentContainer {
	protected int width;
	protected int height;
	protected ArrayList children;
	protected Rectangle bounds;

	public LayoutContainer(ComponentContainer owner, int x, int y, int width, int height, int layerId) {
		// Uses a default opacity of 100.
		this(owner, x, y, width, height, 100, layerId);
	}

	public LayoutContainer(ComponentContainer owner, int x, int y, int width, int height, int opacity, int layerId) {
		super(owner, opacity, layerId);
		left = x;
		top = y;
		this.width = width;
		this.height = height;
		children = new ArrayList();
		bounds = new Rectangle();
		updateBounds();
	}

	public void setPosition(int x, int y) {
		if (left == x && top == y) {
			return;
		}
		// refresh runs both before and after the change, so the old area and the new area are both
		// refreshed. A call with an unchanged position returns early and refreshes nothing.
		refresh();
		left = x;
		top = y;
		updateBounds();
		refresh();
	}

	public void setSize(int width, int height) {
		if (this.width == width && this.height == height) {
			return;
		}
		refresh();
		this.width = width;
		this.height = height;
		updateBounds();
		refresh();
	}

	protected void paintContent(Graphics2D g) {
		// Saves the caller's clip into the reused bounds field and restores it afterwards, so
		// children stay inside this container. A caller without a clip is left without one.
		Rectangle clip = g.getClip() == null ? null : g.getClipBounds(bounds);
		g.clipRect(left, top, width, height);

		for (int i = 0; i < children.size(); i++)
			childAt(i).paint(g);

		g.setClip(clip);
	}

	public void add(Drawable widget, int z) {
		// The child is inserted ahead of the first child with a higher layer id, so equal layers
		// keep their insertion order. For example, layers 1 and 3 with z = 2 give index 1.
		children.add(indexForZ(z), widget);
	}

	public void remove(Drawable widget) {
		children.remove(widget);
	}

	public void markDirty(int minX, int minY, int maxX, int maxY) {
		if (!isVisible()) {
			return;
		}

		// pass on only the part that overlaps this container
		int x1 = Math.max(left, minX);
		int x2 = Math.min(right, maxX);
		int y1 = Math.max(top, minY);
		int y2 = Math.min(bottom, maxY);

		// An empty overlap or one that only touches the edge is dropped. For example, a child
		// spanning x 0..50 in a container starting at 100 gives x1 = 100 and x2 = 50, so nothing
		// is passed on.
		if (x1 < x2 && y1 < y2) {
			owner.markDirty(x1, y1, x2, y2);
		}
	}

	private int indexForZ(int z) {
		for (int i = 0; i < children.size(); i++)
			if (childAt(i).getLayerId() > z)
				return i;

		// When no child has a higher layer id, the widget is appended and paints last.
		return children.size();
	}

	protected Drawable childAt(int index) {
		return (Drawable) children.get(index);
	}

	private void updateBounds() {
		right = left + width;
		bottom = top + height;
	}
}
