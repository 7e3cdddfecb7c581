/*
 * Widget that draws a string, which may span several lines, with a TextMetrics at its top-left
 * corner. Its bounds follow the text's width and its line count. setPosition and setText do
 * nothing when unchanged. Otherwise they mark the old area dirty, update the fields, then mark the
 * new area.
 */
package unnamed;

import java.awt.Graphics2D;

public class TextWidget extends Widget {

	private TextMetrics font;

	public TextWidget(ComponentContainer owner, TextMetrics font, String text, int x, int y, int layerId) {
		// Opacity 100 makes Widget.paint skip the alpha composite.
		this(owner, font, text, x, y, 100, layerId);
	}

	public TextWidget(ComponentContainer owner, TextMetrics font, String text, int x, int y, int opacity, int layerId) {
		super(owner, opacity, layerId);

		this.font = font;
		this.text = text;
		left = x;
		top = y;
		lineCount = countLines();
		updateBounds();
	}

	public void setPosition(int x, int y) {
		if (left == x && top == y)
			return;
		else
			refresh();

		left = x;
		top = y;
		updateBounds();
		refresh();
	}

	public void setText(String s) {
		if (text.equals(s))
			return;
		else
			refresh();

		text = s;
		lineCount = countLines();
		updateBounds();
		refresh();
	}

	protected void paintContent(Graphics2D graphics2d) {
		font.draw(graphics2d, text, left, top);
	}

	private void updateBounds() {
		right = left + font.getTextWidth(text);
		bottom = top + font.getHeight();
		// For three lines with height 20 and spacing 24, bottom is top + 20 + 48.
		if (lineCount > 1)
			bottom += font.getLineSpacing() * (lineCount - 1);
	}

	private int countLines() {
		int lines = 1;
		int length = text.length();
		for (int k = 0; k < length; k++)
			if (text.charAt(k) == '\n')
				lines++;

		return lines;
	}

	private String text;
	private int lineCount;
}
