package unnamed;

/**
 * add inserts the item at the index, and remove takes it out. markDirty reports an area, from
 * (left, top) to (right, bottom), that needs repainting. getParent lets containers nest.
 */
public interface ComponentContainer
{
    void add(Drawable item, int index);

    void remove(Drawable item);

    void markDirty(int left, int top, int right, int bottom);

    ComponentContainer getParent();
}
