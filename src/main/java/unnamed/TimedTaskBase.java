package unnamed;

import java.util.ArrayList;

/**
 * Root layer of the scene. Drawables shown in it are kept sorted by layer (lower layers are
 * painted first), the areas they report through markDirty are collected, and fireUpdate repaints
 * those areas into GraphicsBuffer and copies them to the display.
 */
public abstract class TimedTaskBase implements ComponentContainer {
	private final ArrayList children = new ArrayList();
	private final RectPool dirty = new RectPool();

	// children are kept sorted by layer
	public void add(Drawable child, int layerId) {
		// Inserts before the first child with a higher layer, so equal layers keep add order.
		int index = children.size();
		for (int i = 0; i < children.size(); i++) {
			if (((Drawable) children.get(i)).getLayerId() > layerId) {
				index = i;
				break;
			}
		}
		children.add(index, child);
	}

	public void remove(Drawable child) {
		children.remove(child);
	}

	/**
	 * Marks the area from (left, top) to (right, bottom) for repainting, clipped to the screen.
	 */
	public void markDirty(int left, int top, int right, int bottom) {
		left = Math.max(left, 0);
		top = Math.max(top, 0);
		right = Math.min(right, 1920);
		bottom = Math.min(bottom, 1080);
		if (right <= left || bottom <= top)
			return;
		dirty.addRect(left, top, right - left, bottom - top);
	}

	public ComponentContainer getParent() {
		return null;
	}

	/**
	 * True when no marked area is waiting to be repainted.
	 */
	public boolean isReady() {
		return dirty.isEmpty();
	}

	/**
	 * Drops the marked areas and marks the whole screen, so the next update repaints everything.
	 */
	public void reset() {
		dirty.clear();
		dirty.addRect(0, 0, 1920, 1080);
	}

	/**
	 * Repaints every marked area: the buffer area is cleared, each child that overlaps it is
	 * painted in layer order, and the area is copied to the same place on the display.
	 */
	protected void fireUpdate() {
		if (dirty.isEmpty())
			return;
		if (GraphicsBuffer.graphics == null)
			GraphicsBuffer.createBuffer(1920, 1080);
		for (int i = 0; i < dirty.getCount(); i++) {
			Rect r = dirty.getRect(i);
			GraphicsBuffer.setClipRect(r.x, r.y, r.width, r.height);
			GraphicsBuffer.clearRect(r.x, r.y, r.width, r.height);
			// Layers blend over the ones below them.
			GraphicsBuffer.setSrcOverComposite();
			for (int j = 0; j < children.size(); j++) {
				Drawable d = (Drawable) children.get(j);
				if (d.getLeft() < r.x + r.width && d.getLeft() + d.getWidth() > r.x
						&& d.getTop() < r.y + r.height && d.getTop() + d.getHeight() > r.y)
					d.paint(GraphicsBuffer.graphics);
			}
			GraphicsBuffer.setSrcComposite();
			GraphicsBuffer.blitInPlace(r.x, r.y, r.width, r.height);
		}
		GraphicsBuffer.clearClip();
		dirty.clear();
		Display.flushSurface();
	}
}
