/*
 * A chapter-list menu button. Activating row i clears the focused element and makes i the current
 * index. Every highlight move is reported to the navigator, when one exists, as onHighlight of the
 * selected row, and so is an index change made while this button has focus. onEnter finishes the
 * navigator before the base entry runs. computeHeight returns the chapter count, or 0 in one
 * renderer case.
 */
package unnamed;

public class ChapterPlayState extends MenuButton
{
    public ChapterPlayState(BlurayApp controller, MenuButton parent, SelectionModel model, int index)
    {
        super(controller, parent, model, index);
    }

    public void onActivateValue(int i)
    {
        this.controller.setElement((NavigableItem)null);
        this.controller.setCurrentIndex(i);
    }

    public void moveUp()
    {
        super.moveUp();

        if (this.controller.getNavigator() != null)
        {
            this.controller.getNavigator().onHighlight(this.getSelected());
        }
    }

    public void moveDown()
    {
        super.moveDown();

        if (this.controller.getNavigator() != null)
        {
            this.controller.getNavigator().onHighlight(this.getSelected());
        }
    }

    public void onIndexChanged(int i)
    {
        super.onIndexChanged(i);
        this.controller.getStateListener();

        // Unlike moveUp and moveDown, an index change reaches the navigator only while this button
        // is the focused element.
        if (this.controller.getNavigator() != null && this.controller.getFocusedElement() == this)
        {
            this.controller.getNavigator().onHighlight(this.getSelected());
        }
    }

    public void onEnter()
    {
        if (this.controller.getNavigator() != null)
        {
            this.controller.getNavigator().finish();
        }

        super.onEnter();

        if (!this.shouldRefresh())
        {
            this.controller.clearFocus();
        }
    }

    public int computeHeight()
    {
        // hasContent comes from the first case that holds: loading kind gives true, an available
        // controller asks for a start item, and otherwise a current item must exist. For example,
        // a disabled renderer with a resume time set, an available controller and no start item
        // gives false, so the height is 0.
        boolean hasContent;

        if (this.controller.isLoadingKind())
        {
            hasContent = true;
        }
        else if (this.controller.isAvailable())
        {
            hasContent = this.controller.hasStartItem();
        }
        else
        {
            hasContent = this.controller.getCurrentItem() != null;
        }

        // Height is 0 only when the renderer is disabled and either no resume time is set or
        // the content flag is false.
        return !RendererHolder.getRenderer().isEnabled() && (!this.controller.getPlayerController().hasResumeTime() || !hasContent) ? 0 : this.controller.getChapterCount();
    }
}
