/*
 * An abstract factory for menu components. Subclasses must supply the source, segment and binding,
 * plus eight bounds models. The concrete methods build fixed types from the player, parent panel,
 * model and position. Only newDisplay chooses between two types, based on the player's language.
 * Every call builds a new object, and nothing is cached.
 */
package unnamed;

public abstract class LayoutFactory extends CompositeLifecycle
{
    public MenuButton newSlider(BlurayApp player,
        MenuButton panel, SelectionModel model, int position)
    {
        return new MainMenuState(player, panel, model, position);
    }

    public MenuButton newPanel(BlurayApp player,
        MenuButton panel, SelectionModel model, int position)
    {
        return new WrappingSelector(player, panel, model, position);
    }

    public abstract StopPrompt newSource(BlurayApp player,
        SelectionModel model);
    public abstract MenuButton newSegment(BlurayApp player,
        MenuButton panel, SelectionModel model, int position);
    public abstract SelectionModel getLeftBounds();
    public abstract SelectionModel getRightBounds();
    public abstract SelectionModel getTopBounds();
    public abstract SelectionModel getBottomBounds();
    public abstract SelectionModel getFocusBounds();
    public abstract SelectionModel getSelectedBounds();
    public abstract SelectionModel getDisabledBounds();
    public abstract SelectionModel getDefaultBounds();
    public abstract MainMenuLayout newBinding(BlurayApp player);

    public MenuButton newTimeline(BlurayApp player, MenuButton panel,
        SelectionModel model, int position)
    {
        return new ButtonGroupMenu(player, panel, model, position);
    }

    public MenuButton newProgress(BlurayApp player, MenuButton panel,
        SelectionModel model, int position)
    {
        return new OptionsPage(player, panel, model, position);
    }

    public Animator newAnimator(BlurayApp player, MenuButton panel,
        SelectionModel model, int position)
    {
        return new SimplePageNavigator(player, panel, model, position);
    }

    public ListItemController newDisplay(BlurayApp player, MenuButton panel,
        SelectionModel model, int position)
    {
        // Japanese gets a PageIndexMapper and every other kind gets a PageNavigator. equals is
        // called on getValidKind's result, so a null kind throws NullPointerException.
        if (player.getValidKind().equals(Language.JAPANESE))
        {
            return new PageIndexMapper(player, panel, model, position);
        }
        else
        {
            return new PageNavigator(player, panel, model, position);
        }
    }

    /**
     * Built from a layout such as the one returned by newBinding.
     */
    public ListPanel newWrapper(BlurayApp player, MainMenuLayout binding)
    {
        return new ListPanel(player, binding);
    }
}
