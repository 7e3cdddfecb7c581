/*
 * Log handler that draws each logged line as white text in a container, starting at (50, 50) and
 * moving down one line height plus 3 px for each line. Once the next line would pass y = 1000 it
 * stops adding text items and scrolls the existing ones instead. log does nothing until init sets
 * container; flush hides every line and restarts at the top.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

import org.havi.ui.HSceneFactory;

public class TextOverlay implements LogHandler {
	private ComponentContainer container;
	private int originX;
	private int originY;
	private Font font;
	private int lineHeight;
	private ArrayList lines;
	private int lineIndex;
	private boolean full;

	public TextOverlay() {
		originX = 50;
		originY = 50;
		lineHeight = 15;
		lineIndex = 0;
		full = false;
	}

	public void init(ComponentContainer container, int height) {
		// Heights below 4 are replaced by 12.
		if (height < 4) {
			height = 12;
		}

		this.container = container;

		String fontName = 
				((Component)HSceneFactory.getInstance().getDefaultHScene()).getFont().getName();
		ColoredTextItem sample = null;
		font = new Font(fontName, Font.PLAIN, height);

		// measure the line height with a sample line
		sample = new ColoredTextItem(container, font, Color.white, "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890", originX, originY, 10);
		// lineHeight, which starts at 15, becomes the measured height of the sample text; the
		// sample is used only for this measurement.
		lineHeight = sample.getHeight();
		sample = null;
		lines = new ArrayList();
	}

	public void log(String text) {
		if (container != null) {
			try {
				addLine(text);
			} catch (Throwable t) {
				t.printStackTrace();
			}
		}
	}

	public void flush() {
		if (container != null) {
			Iterator lineIter = lines.iterator();
			while (lineIter.hasNext()) {
				ColoredTextItem temp = (ColoredTextItem) lineIter.next();
				temp.setVisible(false);
				temp = null;
			}
			full = false;
			lines.clear();
			originX = 50;
			originY = 50;
			lines = new ArrayList();
			lineIndex = 0;
		}
	}

	private void addLine(String text) {
		if (full) {
			// scroll every line up by one and put the new text on the last line
			ListIterator lineIter = lines.listIterator();
			ColoredTextItem temp = null;
			while (lineIter.hasNext()) {
				temp = (ColoredTextItem) lineIter.next();
				temp.setVisible(true);
				if (lineIter.hasNext()) {
					// Each item takes the text of the item after it, then the iterator steps back
					// so that the next pass starts from that following item. The last item is set
					// from text on the line below.
					temp.setText(((ColoredTextItem) lineIter.next()).getText());
					lineIter.previous();
				}
			}
			((ColoredTextItem)lines.get(lineIndex)).setText(text);
		} else {
			Widget temp = new ColoredTextItem(container, font, Color.white, text, originX, originY, 10);
			temp.setVisible(true);
			lines.add(lineIndex, temp);
			advanceLine();
		}
	}

	private void advanceLine() {
		// With lineHeight 15, lines fall 18 px apart at 50, 68, 86 and so on, so the 52nd line, at
		// y 986, sets full because 986 + 15 > 1000.
		originY += lineHeight + 3;

		lineIndex++;

		// once the next line would pass y = 1000 the overlay starts scrolling
		if (originY + lineHeight > 1000) {
			full = true;
			// Steps back to the index of the last line added, so that each later scrolling pass
			// rewrites that bottom line.
			lineIndex--;
		}
	}
}
