package unnamed;

/**
 * Told of each menu navigation: 0 for an arrow move, 1 for Enter.
 */
public interface MenuNavigator {
    void navigate(int action);
}
