package unnamed;

/**
 * add with an index inserts there, and add without one removes the item. getParent lets containers nest.
 */
public interface ComponentContainer
{
    void add(Drawable item, int index);

    void add(Drawable item);

    void setBounds(int x, int y, int width, int height);

    ComponentContainer getParent();
}
