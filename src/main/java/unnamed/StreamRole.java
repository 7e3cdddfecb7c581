/*
 * Defines eight fixed roles, each built once in the static block. The private constructor stops
 * new roles from being made outside the class.
 */
package unnamed;

/**
 * Role of a disc variant or stream set. Equality and hash use only the label.
 */
public class StreamRole
{
    public static final StreamRole DEFAULT;
    public static final StreamRole DIRECT;
    public static final StreamRole COMPACT;
    public static final StreamRole EXTENDED;
    public static final StreamRole PRIMARY;
    public static final StreamRole SECONDARY;
    public static final StreamRole TERTIARY;
    public static final StreamRole QUATERNARY;
    private final String label;

    private StreamRole(final String label) {
        this.label = label;
    }

    /**
     * A null argument or an object of another type fails instanceof and gives false.
     */
    public boolean equals(final Object o) {
        return o instanceof StreamRole && ((StreamRole)o).label.equals(this.label);
    }

    /**
     * Hashes the label, so roles that are equal always share a hash code.
     */
    public int hashCode() {
        return this.label.hashCode();
    }

    public String toString() {
        return this.label;
    }

    static {
        DEFAULT = new StreamRole("Default");
        DIRECT = new StreamRole("Direct");
        COMPACT = new StreamRole("Compact");
        EXTENDED = new StreamRole("Extended");
        PRIMARY = new StreamRole("Primary");
        SECONDARY = new StreamRole("Secondary");
        TERTIARY = new StreamRole("Tertiary");
        QUATERNARY = new StreamRole("Quaternary");
    }
}
