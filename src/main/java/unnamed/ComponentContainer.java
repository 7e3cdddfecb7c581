package unnamed;

/**
 * add inserts the item at the index, and remove takes it out. getParent lets containers nest.
 */
public interface ComponentContainer
{
    void add(Drawable item, int index);

    void remove(Drawable item);

    void setBounds(int x, int y, int width, int height);

    ComponentContainer getParent();
}
