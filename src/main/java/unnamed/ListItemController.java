package unnamed;

/**
 * Maps between the controller's state and the screen's selected index. While the state is
 * inactive, getDefaultIndex stands in for it.
 */
public abstract class ListItemController extends AbstractRangeMapper {
    public ListItemController(BlurayApp nav, MenuButton ctrl, SelectionModel item, int itemN) {
        super(nav, ctrl, item, itemN);
    }

    protected void onChanged() {
        if (((BaseScreen) controller).isSubtitlesOn()) {
            screen.setFocusIndex(toWorld(((BaseScreen) controller).getSubtitleIndex()));
        } else {
            screen.setFocusIndex(getDefaultIndex());
        }
    }

    /**
     * Converts back to a screen index and selects it before applying, so the apply step acts on
     * the new item.
     */
    public void onActivateValue(int n) {
        int idx = toScreen(n);
        ((BaseScreen) controller).getState().jumpTo(idx);
        ((BaseScreen) controller).getState().syncRegisters();
    }

    /**
     * Same rule as onChanged: an active state maps through toWorld, otherwise the default index is
     * used.
     */
    public int computeHeight() {
        if (((BaseScreen) controller).isSubtitlesOn()) {
            return toWorld(((BaseScreen) controller).getSubtitleIndex());
        } else {
            return getDefaultIndex();
        }
    }

    public abstract int getDefaultIndex();
}
