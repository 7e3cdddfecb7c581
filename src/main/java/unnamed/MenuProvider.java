/*
 * An ImageSource that also provides a TickedTask through getMenu.
 */
package unnamed;

public interface MenuProvider extends ImageSource {
    TickedTask getMenu();
}
