package unnamed;

/**
 * An app with a sub-selector: its pending item takes the focus in place of a button's element.
 */
public interface SubSelectorScreen {
    NavigableItem getPendingItem();
}
