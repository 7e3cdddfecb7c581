/*
 * Sprite item that draws its full image region, from the origin to the image's width and height,
 * into its left, top, right and bottom bounds. setVisible only stores a flag, which isVisible
 * returns.
 */
package unnamed;

import java.awt.Graphics2D;

public class SelectableBox extends SpriteItem {
	public SelectableBox(ComponentContainer parent, ImageRegion image, int x, int y, int layer) {
		super(parent, image, x, y, layer);
	}

	protected void paintContent(Graphics2D graphics2d) {
		int twidth = getImage().getWidth();
		int theight = getImage().getHeight();
		getImage().draw(graphics2d, left, top, right, bottom, 0, 0, twidth, theight);
	}

	public void setVisible(boolean b) {
		selected = b;
	}

	public boolean isVisible() {
		return selected;
	}

	private boolean selected;
}
