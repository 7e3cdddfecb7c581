/*
 * Ties a list's focus to the controller's subtitle index. With subtitles on, both the focus index
 * and computeHeight come from toWorld of that index. With subtitles off, they come from the
 * subclass's getDefaultIndex. Activating value n converts it with toScreen, jumps the state there
 * and then syncs registers.
 */
package unnamed;

public abstract class ListItemController extends AbstractRangeMapper {
    public ListItemController(BlurayApp controller, MenuButton parent, SelectionModel screen, int index) {
        super(controller, parent, screen, index);
    }

    protected void onChanged() {
        if (controller.isSubtitlesOn()) {
            screen.setFocusIndex(toWorld(controller.getSubtitleIndex()));
        } else {
            screen.setFocusIndex(getDefaultIndex());
        }
    }

    public void onActivateValue(int n) {
        int idx = toScreen(n);
        controller.getState().jumpTo(idx);
        controller.getState().syncRegisters();
    }

    public int computeHeight() {
        if (controller.isSubtitlesOn()) {
            return toWorld(controller.getSubtitleIndex());
        } else {
            return getDefaultIndex();
        }
    }

    public abstract int getDefaultIndex();
}
