package unnamed;

/**
 * Queue entry pairing a target with its position; started is false until the queue starts it.
 */
public class Item
{
    public TickedTask target;
    public int position;
    public boolean started;
    
    public Item(final TickedTask target, final int position) {
        this.target = target;
        this.position = position;
        this.started = false;
    }
}
