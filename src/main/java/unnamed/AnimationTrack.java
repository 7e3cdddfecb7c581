package unnamed;

/**
 * An optional menu node, like ModeSelector and ModeSwitcher; MenuScreen3 shows no title-state
 * focus cursor while one is the active group.
 */
public abstract class AnimationTrack extends MenuButton {
	public AnimationTrack(BlurayApp controller, MenuButton parent, SelectionModel screen, int index) {
		super(controller, parent, screen, index);
	}
}
