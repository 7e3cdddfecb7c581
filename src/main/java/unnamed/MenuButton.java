/*
 * Holds one node of a tree of menu buttons; each node owns a SelectionModel screen and an array of
 * children sized by that screen's button count. Construction links the node into its parent's
 * children slot, then binds and initializes the screen. moveUp and moveDown wrap the selection,
 * moveRight enters a child, and moveLeft goes back through the controller. Most moves record the
 * node in the controller's history first. Selection changes pass through onIndexChanged to the
 * screen and to onChanged, which subclasses override to redraw.
 */
package unnamed;

import java.awt.event.KeyEvent;

public abstract class MenuButton extends NavigableItem{

	
	protected SelectionModel screen;
	protected final BlurayApp controller;
	protected boolean selectedFlag;
	private int indexInParent;
	protected final MenuButton[] children;
	
	public MenuButton(BlurayApp controller, MenuButton parent, SelectionModel screen, int index)
	{
		// The parent's children array must already have a slot at index, so index must be below
		// the parent screen's button count.
		super(parent, screen.getButtonCount());
		this.screen = screen;
		this.controller = controller;
		this.children = new MenuButton[screen.getButtonCount()];
		this.indexInParent = index;
		
		if(parent != null)
			parent.children[index] = this;
		
		// setGroup comes before init so that init can see this node, as MenuScreen3.init does
		// through getGroup.
		screen.setGroup(this);
		screen.init();
		
	}

	@Override
	public int computeHeight()
	{
		// Only the focused node returns a pending index. A pending restore wins and also clears
		// the plain pending flag. A plain pending resume applies only while state is not locked.
		// Every other case yields 0.
		if(controller.getFocusedElement() == this)
		{
			if(controller.isRestorePending())
			{
				controller.setRestorePending(false);
				controller.setPending(false);
				return(controller.getRestoreIndex());
			}
			else if(controller.isPending())
			{
				if(!controller.isStateLocked())
				{
					controller.setPending(false);
					return(controller.getResumeIndex());
				}
			}
		}
			
		return 0;
		
		
	}
	
	public void navigateOut(int index)
	{
		if(this.getParent() != null)
		{
			// Parents are handled first, recursively, each receiving this node's position in its
			// own children, so the whole chain from the root is updated before this node.
			this.getParent().navigateOut(this.getIndexInParent());
		}
		
		// While ready is false, MenuScreen3.selectIndex shows parts at full opacity instead of
		// fading them, so the whole chain updates without animations.
		screen.setReady(false);
		onIndexChanged(index);
		if(isCurrent())
		{
			onSizeChanged(-1, index);
		}
		else
		{
			deactivate();
		}
		screen.setReady(true);
	}
	
	@Override
	public void refreshAll() {
		screen.setReady(false);
		super.refreshAll();
		screen.setReady(true);
	}


	public int getIndexInParent()
	{
		return indexInParent;
	}
	
	public abstract void onActivateValue(int index);
	
	
	public void moveUp()
	{
		int index = getSelected();
		int i;
		// wraps around to the last item
		if(index == 0)
			i = getIndex() - 1;
		else
			i = index - 1;
		
		// With one item both wraps land on the same index; for example, getIndex() 1 and selection
		// 0 give i 0, so nothing is recorded or changed.
		if(index != i)
		{
			controller.pushHistory(this);
				setSelected(i);
		}
	}
	
	
	public void moveDown()
	{
		int index = getSelected();
		int i;
		// wraps around to the first item
		if(getSelected() < getIndex() - 1)
			i = index + 1;
		else
			i = 0;
		
		if(index != i)
		{
			controller.pushHistory(this);
			setSelected(i);
		}
	}

	public void handleKey(KeyEvent event)
	{
		super.handleKey(event);
        int keyCode = event.getKeyCode();
        // Only the arrow keys (37 to 40) and Enter (10) are stored as the controller's current
        // key.
        if(keyCode == 37 || keyCode == 39 || keyCode == 38 || keyCode == 40 || keyCode == 10)
        {
            controller.setCurrentKey(event);
        }
       
        
	}
	

	public void moveLeft()
	{
		// The root has no parent, so left does nothing there.
		if(getParent() != null)
		{
			if(!controller.isLastInHistory(this))
			{
				controller.pushHistory(this);
			}
			controller.selectPrevious();
		}
	}

	public void moveRight()
	{
		if(hasChild(getSelected()))
			activate();
	}
	
	public boolean hasChild(int index)
	{
		return(children[index] != null);
	}

	public void activate()
    {
       if(hasChild(getSelected()))
        {
            // Avoids recording this node when it, or the child about to be entered, already
            // appears in the history.
            if(!controller.historyContains(getCurrentChild()) && !controller.historyContains(this))
            {	            	
                controller.pushHistory(this);
            }
        } else
        if(!controller.historyContains(this))
        {
            controller.pushHistory(this);
        }
        // The screen moves to the selection before super.activate and the redraw.
        screen.moveTo(getSelected());
        super.activate();
        onChanged();
    }

    public void onIndexChanged(int index)
    {
    	// Set before onChanged so that the display sees the selected state.
    	selectedFlag = true;
        onChanged();
        setSelectedIfChanged(index);
        screen.selectIndex(index);
        if(controller.getFocusedElement() == this && shouldRefresh())
        {
        	controller.updateOnFocus();
        }
        
    }

    public void setSelectedIfChanged(int index) {
    	this.selected = index;
    }

	protected boolean shouldRefresh() {
		// && binds tighter than ||, so the renderer test pairs separately with the active-button
		// test and with the selected-step test.
		return(controller.isStateLocked() || (RendererHolder.getRenderer().isActive() && controller.getActiveButton() != null) || (RendererHolder.getRenderer().isActive() && controller.getSelectedStep() != null));
	}

	public void onEnter() {
		selectedFlag = false;
    	screen.deselect(getSelected());
    	if(controller.getFocusedElement() == this)
    	{
    		// Only the focused node stops the chapter; every node still updates the controller's
    		// focus.
    		controller.stopChapter();
    	}
    	controller.updateFocus();
	}
	
	public void onChildChanged(NavigableItem child, int index) {
		// The child leaves its selected state before this node takes the new index.
		child.onEnter();
		onIndexChanged(index);
	}
	
	/**
	 * Redraws this node from its state; subclasses (ListItemController, OptionsPage) override it.
	 */
	protected void onChanged() {
		
	}
	
	public void onHighlight(int index)
	{
        onChanged();
	}

	public void onFocusChanged(int i, boolean hasFocus)
	{
		onChanged();
	}

	protected void onSelectionMoved(int oldIndex, int newIndex)
	{
		screen.prepareIndex(oldIndex);
		screen.jumpTo(newIndex);
	}
	
    public void deactivate()
    {
    	screen.moveTo(getSelected());
    }
    
    public void onSizeChanged(final int oldSize, int newSize) {
    	screen.jumpTo(newSize);
	}
    
    public boolean isCurrent()
    { return(controller.getFocusedElement() == this); }
    
    public SelectionModel getScreen() {
    	return screen;
    }
    
    public boolean isSelected()
    {
    	return selectedFlag;
    }

    public void setSelected(boolean selected)
    {
    	selectedFlag = selected;
    }

    public MenuButton getCurrentChild()
    {
        return children[getSelected()];
    }
    
    
}
