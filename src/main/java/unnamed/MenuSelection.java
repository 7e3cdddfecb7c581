package unnamed;

/**
 * Return to menu selection n: the player starts title n (0 is the top menu title), whose start
 * NavigationController.waitFor then handles.
 */
public class MenuSelection {
	public static void select(int n) {
		BlurayControl.playTitle(n);
	}

	/**
	 * The player's current timeout, which the step being left keeps for its resume.
	 */
	public static long getTimeout() {
		return BlurayControl.getMediaTime();
	}
}
