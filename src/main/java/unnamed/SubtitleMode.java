/*
 * A value-like label with four shared constants. Equality and hash codes come only from the label,
 * so a new SubtitleMode("Sdh") equals SDH and can be used as the same map key.
 */
package unnamed;

public class SubtitleMode
{
    public static final SubtitleMode FULL =
        new SubtitleMode("Full");
    public static final SubtitleMode NARRATIVE =
        new SubtitleMode("Narrative");
    public static final SubtitleMode HYBRID =
        new SubtitleMode("Hybrid");
    public static final SubtitleMode SDH =
        new SubtitleMode("Sdh");

    private final String label;

    public SubtitleMode(String label)
    {
        this.label = label;
    }

    public int hashCode()
    {
        return this.label.hashCode();
    }

    public boolean equals(Object obj)
    {
        // String.equals is case-sensitive, so "sdh" does not match SDH.
        return obj instanceof SubtitleMode &&
            ((SubtitleMode) obj).label.equals(this.label);
    }

    public String toString()
    {
        return this.label;
    }
}
