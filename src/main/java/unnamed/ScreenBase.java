package unnamed;

/**
 * The app between BlurayApp and its menu screens. It adds nothing of its own: the menu flow
 * reaches BlurayApp's members through it.
 */
public abstract class ScreenBase extends BlurayApp {
}
