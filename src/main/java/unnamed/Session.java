package unnamed;

/**
 * An app that runs a session of phases; the restart path moves it to phase 1.
 */
public interface Session {
    void setPhase(int phase);

    void update();
}
