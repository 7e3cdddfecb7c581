package unnamed;

/**
 * Told, after each play item change of a branching playlist player, the title number and the
 * shared renderer's status.
 */
public interface RendererObserver {
    void setTitleNumber(int titleNumber);

    void setStatus(int status);
}
