package unnamed;

/**
 * The host's current stream group, as the chapter bar sees it: the primary group takes the first
 * bar, any other the second.
 */
public interface AudioStreamGroup {
    boolean isPrimary();
}
