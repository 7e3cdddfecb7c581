/*
 * PlayItem carrying one integer value, readable only through getValue.
 */
package unnamed;

public class ValueOption extends PlayItem
{
    private int value;
    
    public int getValue() {
        return this.value;
    }
}
