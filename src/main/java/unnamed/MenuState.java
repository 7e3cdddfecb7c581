package unnamed;

/**
 * The app's navigation state as the restart path sees it: finish ends what it is playing before
 * the app restarts.
 */
public interface MenuState {
	void finish();
}
