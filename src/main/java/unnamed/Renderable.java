package unnamed;

/**
 * Marker interface for drawable elements.
 */
public interface Renderable extends Drawable {
}
