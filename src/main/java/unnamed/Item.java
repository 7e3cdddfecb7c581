package unnamed;

/**
 * Queue entry pairing a target with its position; dirty starts false.
 */
public class Item
{
    public TickedTask target;
    public int position;
    public boolean dirty;
    
    public Item(final TickedTask target, final int position) {
        this.target = target;
        this.position = position;
        this.dirty = false;
    }
}
