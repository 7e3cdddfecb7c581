/*
 * Abstract menu button whose subclasses supply two-way index conversion through toScreen and
 * toWorld, built with the parent button's constructor arguments.
 */
package unnamed;

public abstract class AbstractRangeMapper extends MenuButton {

    public AbstractRangeMapper(BlurayApp app, MenuButton parent, SelectionModel selection, int selectionIndex) {
        super(app, parent, selection, selectionIndex);
    }

    public abstract int toScreen(int index);

    public abstract int toWorld(int index);
}
