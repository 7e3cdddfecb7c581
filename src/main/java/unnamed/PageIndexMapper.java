package unnamed;

/**
 * The subtitle node for a Japanese disc: as PageNavigator, but the list has no "off" row, so row i
 * is subtitle stream i + 1 and the first stream is the default row.
 */
public class PageIndexMapper extends PageNavigator {

	public PageIndexMapper(BlurayApp app, MenuButton owner, SelectionModel model, int level) {
		super(app, owner, model, level);
		lastIndex = model.getButtonCount() - 1;
	}

	public int toScreen(int index) {
		if (index >= 0 && index <= lastIndex)
			return index + 1;
		else
			return -1;
	}

	public int toWorld(int index) {
		if (index > 0 && index <= lastIndex + 1)
			return index - 1;
		else
			return getDefaultIndex();
	}

	private int lastIndex;
}
