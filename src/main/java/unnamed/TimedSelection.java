/*
 * A button that, when built, copies its target item's sub index as its time and the item's mode as
 * its selection. The setters can change either value later, and nothing here writes them back to
 * the item.
 */
package unnamed;

public class TimedSelection extends Button
{
    private int time;
    private Language selection;

    public TimedSelection(BaseScreen _host, PlayItem _target)
    {
        super(_host, _target);
        this.setTime(_target.getSubIndex());
        this.setSelection(_target.getMode());
    }

    public void setTime(int _time)
    {
        this.time = _time;
    }

    public void setSelection(Language _selection)
    {
        this.selection = _selection;
    }

    public int getTime()
    {
        return this.time;
    }

    public Language getSelection()
    {
        return this.selection;
    }
}
