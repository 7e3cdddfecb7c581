package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;

/**
 * <code>ColoredTextItem</code> is a <code>Widget</code> which displays 
 * a string of text on the screen, with a font of
 * specified color and font, starting from a position on the screen.
 */
public class ColoredTextItem extends Widget {

    /**
     * Creates a new <code>ColoredTextItem</code>.
     * 
     * @param parent Parent component.
     * @param font Font to represent the <code>ColoredTextItem</code>.
     * @param color Color to represent the <code>ColoredTextItem</code>.
     * @param text Text to represent the <code>ColoredTextItem</code>.
     * @param x X coordinate of the <code>ColoredTextItem</code>.
     * @param y Y coordinate of the <code>ColoredTextItem</code>.
     * @param layerId Layer of the <code>ColoredTextItem</code>.
     */
    public ColoredTextItem(ComponentContainer parent, Font font, Color color,
                           String text, int x, int y, int layerId) {
        
        // Uses opacity 100.
        this(parent, font, color, text, x, y, 100, layerId);
    }
    
    /**
     * Creates a new <code>ColoredTextItem</code>.
     * 
     * @param parent Parent component.
     * @param font Font to represent the <code>ColoredTextItem</code>.
     * @param color Color to represent the <code>ColoredTextItem</code>.
     * @param text Text to represent the <code>ColoredTextItem</code>.
     * @param x X coordinate of the <code>ColoredTextItem</code>.
     * @param y Y coordinate of the <code>ColoredTextItem</code>.
     * @param opacity Opacity of the <code>ColoredTextItem</code>, 0 to 100.
     * @param layerId Layer of the <code>ColoredTextItem</code>.
     */
    public ColoredTextItem(ComponentContainer parent, Font font, Color color,
                           String text, int x, int y, int opacity, int layerId) {

        super(parent, opacity, layerId);
        this.font = font;
        this.color = color;
        this.text = text;
        this.left = x;
        this.top = y;
        // Bounds depend on font and text, so they are computed after both fields are set.
        updateSize();
    }

    public void setText(String text) {
        // Equal text returns without repainting.
        if (this.text.equals(text))
            return;
        // Repaints the old bounds before the text changes, then the new bounds after updateSize,
        // so no stale pixels remain when the text shrinks.
        refresh();
        this.text = text;
        updateSize();
        refresh();
    }

    public String getText() {
        return text;
    }

    protected void paintContent(Graphics2D g) {
        g.setColor(color);
      g.setFont(font);
      // Text is drawn at the baseline, not at top.
      g.drawString(text, left, this.baselineY);
    }

    private void updateSize() {
      // Baseline sits one ascent below top, e.g. top 100 and ascent 20 give baseline 120.
      baselineY = top + Display.getAscent(font);
      // Right edge grows with the string width, e.g. left 50 and width 200 give right 250.
      right = left + Display.stringWidth(font, text);
      bottom = top + Display.getLineHeight(font);
    }
    
    private Font font;
    private Color color;
    private String text;
    private int baselineY;
}
