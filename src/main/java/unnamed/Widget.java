package unnamed;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Graphics2D;

/**
 * Base class for drawable elements with bounds, opacity and a layer.
 */
public abstract class Widget implements Drawable {

	protected int left, right, top, bottom;
	protected ComponentContainer owner;

	private int layerId;
	private boolean visible;
	private int opacity;

	/**
	 * Starts hidden; the owner only receives the widget once setVisible(true) is called.
	 */
	protected Widget(ComponentContainer owner, int opacity, int layerId) {
		this.owner = owner;
		this.layerId = layerId;
		this.visible = false;
		this.opacity = opacity;
	}

	/**
	 * Show or hide the widget.
	 */
	public void setVisible(boolean visible) {
		if (this.visible == visible)
			return;
		// visible is set before refresh(), because refresh() does nothing for a hidden widget.
		if (visible) {
			this.visible = true;
			owner.add(this, layerId);
			refresh();
		} else {
			// refresh() runs before visible is cleared, so the owner still gets the area being
			// vacated.
			owner.remove(this);
			refresh();
			this.visible = false;
		}
	}

	public boolean isVisible() {
		return visible;
	}

	public ComponentContainer getParent() {
		return owner;
	}

	/**
	 * true, if the bounding-box of this drawable intersects with the specified
	 * rectangle
	 */
	public boolean intersects(int x1, int y1, int x2, int y2) {
		// The comparisons are strict, so boxes that only share an edge do not intersect: right 10
		// against x1 10 gives false.
		return left < x2 && right > x1 && top < y2 && bottom > y1;
	}

	/**
	 * The layer, on which this drawable will be rendered
	 */
	public int getLayerId() {
		return layerId;
	}

	public int getLeft() {
		return left;
	}

	public int getTop() {
		return top;
	}

	public int getWidth() {
		return right - left;
	}

	public int getHeight() {
		return bottom - top;
	}

	// OPACITY
	public void setOpacity(int opacity) {
		if (this.opacity == opacity)
			return;

		this.opacity = opacity;
		refresh();
	}

	// PAINTS
	public void paint(Graphics2D graphics2d) {
		java.awt.Composite composite = graphics2d.getComposite();
		// At opacity 100 the composite is left as is and needs no restoring.
		if (opacity != 100)
			applyAlpha(graphics2d, composite);

		paintContent(graphics2d);

		if (opacity != 100)
			graphics2d.setComposite(composite);
	}

	/**
	 * The actual drawing function
	 */
	protected abstract void paintContent(Graphics2D graphics2d);

	// HELPER

	/**
	 * Passes the area covered by this widget to the owner, if the widget is
	 * visible and not empty.
	 */
	protected void refresh() {
		// Hidden widgets and zero or negative sized boxes report nothing to the owner.
		if (!visible || right - left <= 0 || bottom - top <= 0)
			return;
		owner.markDirty(left, top, right, bottom);
	}

	private void applyAlpha(Graphics2D graphics2d, java.awt.Composite composite) {
		// The current composite must be an AlphaComposite; any other type makes this cast throw
		// ClassCastException.
		float alpha = ((AlphaComposite) composite).getAlpha();
		// Opacity scales the existing alpha: alpha 0.8 at opacity 50 gives 0.4.
		float scaledAlpha = alpha * ((float) opacity / 100F);
		// Rule 2 is AlphaComposite.SRC and rule 3 is SRC_OVER, so a Src composite stays Src.
		if (graphics2d.getComposite() == AlphaComposite.Src)
			graphics2d.setComposite(AlphaComposite.getInstance(2, scaledAlpha));
		else
			graphics2d.setComposite(AlphaComposite.getInstance(3, scaledAlpha));
	}
}
