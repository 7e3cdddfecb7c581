package unnamed;

/**
 * Follows the chapter menu's highlight: told the highlighted index, and told when the menu is left.
 */
public interface HighlightNavigator {
	void onHighlight(int index);

	void finish();
}
