/*
 * Keeps a growable list of reusable Rect objects. addRect overwrites the next preallocated Rect
 * instead of allocating one, and clear only resets the count, so the same objects are reused.
 */
package unnamed;

class RectPool
{

    RectPool()
    {
        count = 0;
        Rect initial[] = new Rect[20];
        for(int i = 0; i < initial.length; i++)
        {
            initial[i] = new Rect(0, 0, 0, 0);
        }

        rects = initial;
    }

    public void addRect(int x, int y, int width, int height)
    {
        ensureCapacity(count + 1);
        Rect rect = rects[count];
        rect.x = x;
        rect.y = y;
        rect.width = width;
        rect.height = height;
        count++;
    }

    public void clear()
    {
        count = 0;
    }

    public Rect getRect(int i)
    {
        // Checks against count rather than the array length, so slots beyond it, including those
        // left after clear, are unreachable.
        if(i >= 0 && i < getCount())
        {
            return rects[i];
        } else
        {
            throw new IndexOutOfBoundsException();
        }
    }

    public int getCount()
    {
        return count;
    }

    public boolean isEmpty()
    {
        return count == 0;
    }

    private void ensureCapacity(int size)
    {
        // Grows when length is not above size, to size + 5. With 20 slots, adding the 20th rect
        // asks for 20 and grows the array to 25.
        if(rects.length > size)
        {
            return;
        }
        Rect grown[] = new Rect[size + 5];
        System.arraycopy(rects, 0, grown, 0, rects.length);
        for(int j = rects.length; j < grown.length; j++)
        {
            grown[j] = new Rect(0, 0, 0, 0);
        }

        rects = grown;
    }

    private int count;
    private Rect rects[];
}
