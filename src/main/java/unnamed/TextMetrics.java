package unnamed;

import java.awt.Graphics2D;

/**
 * A bitmap font: the glyphs lie side by side in one image region, in the order of the glyph
 * string, each with its own width. Characters that are not in the strip are skipped.
 */
public class TextMetrics
{
    private ImageRegion strip;
    private String glyphs;
    private int[] widths;
    private int[] offsets;
    private int lineSpacing;

    public TextMetrics(ImageRegion strip, String glyphs, int[] widths, int lineSpacing)
    {
        this.strip = strip;
        this.glyphs = glyphs;
        this.widths = widths;
        this.lineSpacing = lineSpacing;
        // Each glyph starts where the previous one ends.
        offsets = new int[widths.length];
        for (int i = 1; i < widths.length; i++)
            offsets[i] = offsets[i - 1] + widths[i - 1];
    }

    /**
     * Draws text with its top left corner at x, y. Each '\n' starts a new line lineSpacing lower.
     */
    public void draw(Graphics2D g, String text, int x, int y)
    {
        int h = strip.getHeight();
        int cx = x;
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            if (c == '\n')
            {
                cx = x;
                y += lineSpacing;
                continue;
            }
            int glyph = glyphs.indexOf(c);
            if (glyph < 0)
                continue;
            int w = widths[glyph];
            strip.draw(g, cx, y, cx + w, y + h, offsets[glyph], 0, offsets[glyph] + w, h);
            cx += w;
        }
    }

    /**
     * The width of the widest line.
     */
    public int getTextWidth(String text)
    {
        int widest = 0;
        int line = 0;
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            if (c == '\n')
            {
                line = 0;
                continue;
            }
            int glyph = glyphs.indexOf(c);
            if (glyph >= 0)
                line += widths[glyph];
            if (line > widest)
                widest = line;
        }
        return widest;
    }

    public int getHeight()
    {
        return strip.getHeight();
    }

    public int getLineSpacing()
    {
        return lineSpacing;
    }
}
