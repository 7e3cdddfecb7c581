package unnamed;

/**
 * The start item of the player screen: a menu node with no parent, which StartupPlayer
 * activates once on its first commit after the streams were selected.
 */
public abstract class PlayerScreen extends MenuButton {
	public PlayerScreen(BlurayApp controller, SelectionModel model) {
		super(controller, null, model, -1);
	}
}
