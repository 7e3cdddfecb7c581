package unnamed;

import java.awt.event.KeyEvent;

/**
 * A modal screen with no parent, such as the start-up language prompt. Keys reach onKeyEvent, up
 * and down step through the rows in the reverse and forward orders, leaving a row calls onLeave,
 * and activating a row commits it.
 */
public abstract class ScreenState extends MenuButton
{
    public ScreenState(BlurayApp controller, MenuButton parent, SelectionModel model, int index)
    {
        super(controller, parent, model, index);
    }

    public void handleKey(KeyEvent event)
    {
        onKeyEvent(event);
    }

    public void onKeyEvent(KeyEvent event)
    {
        super.handleKey(event);
    }

    public void moveUp()
    {
        setSelected(getReverseOrder()[getSelected()]);
    }

    public void moveDown()
    {
        setSelected(getForwardOrder()[getSelected()]);
    }

    protected void onSelectionMoved(int oldIndex, int newIndex)
    {
        onLeave(oldIndex);
        super.onSelectionMoved(oldIndex, newIndex);
    }

    public void onLeave(int i)
    {
    }

    /**
     * The state is released (refreshAll): its page leaves the screen here, as the menu screens'
     * deselect leaves key-handling states alone.
     */
    public void onEnter()
    {
        super.onEnter();
        MenuScreen3.setAllVisible(getScreen().getCells(), false);
    }

    public void onActivateValue(int i)
    {
        commit(i);
    }

    public abstract void commit(int i);

    protected abstract int[] getForwardOrder();

    protected abstract int[] getReverseOrder();
}
