/*
 * Maps a list of buttons onto the cells that contain them and tracks one current cell. init builds
 * indexMap by walking each button's ancestors. The index-based methods then translate a button
 * index to its cell and move the highlight through setCurrent, which hides the old cell, shows the
 * new one and updates the next and previous buttons. refresh calls onSelected or onDeselected
 * depending on whether the focused button lies in the current cell. The host is reached through
 * the group's controller, so getHost is null until setGroup is called.
 */
package unnamed;

public abstract class SelectionModel {
   protected Drawable nextButton;
   protected Drawable prevButton;
   /**
    * indexMap[button] is the index of the cell containing that button; values never decrease,
    * since init only scans cells forward.
    */
   protected int[] indexMap;
   /**
    * -1 means no cell is current.
    */
   protected int current = -1;
   /**
    * Button index last given to setFocusIndex, or -1; it starts at 0.
    */
   private int selected;
   private boolean ready;
   private MenuButton group;

   public void init() {
      // cell is not reset per button, so buttons must be listed in cell order. A button found in
      // no remaining cell runs cell past the end of the array.
      int cell = 0;
      this.indexMap = new int[this.getButtons().length];

      for(int button = 0; button < this.getButtons().length; ++button) {
         while(!this.containsInTree(this.getCells()[cell], this.getButtons()[button])) {
            ++cell;
         }

         this.indexMap[button] = cell;
         this.getButtons()[button].setVisible(true);
         this.onSelect(button);
      }

      // ready turns true only after every button is mapped, shown and passed to onSelect.
      this.ready = true;
   }

   protected boolean containsInTree(ComponentContainer container, Drawable drawable) {
      // True when the drawable's parent, or any ancestor above it, is the container; a null
      // drawable gives false.
      return drawable != null && (drawable.getParent() == container || this.containsInTreeItem(container, drawable.getParent()));
   }

   protected boolean containsInTreeItem(ComponentContainer container, ComponentContainer child) {
      return child != null && (child.getParent() == container || this.containsInTreeItem(container, child.getParent()));
   }

   public void setGroup(MenuButton group) {
      this.group = group;
   }

   public MenuButton getGroup() {
      return this.group;
   }

   public void selectIndex(int index) {
      // The lock state is read only when the group is active; otherwise it counts as unlocked.
      boolean locked = this.isGroupActive() && this.group.controller.isStateLocked();
      if(this.isGroupActive()) {
         this.onPrimaryToggle(locked);
         this.onSecondaryToggle(locked);
      }

      this.setCurrent(this.indexMap[index]);
   }

   public void deselect(int index) {
      // prepareIndex makes the button's cell current and calls onSelect before that cell is
      // unhighlighted; the method ends with current -1.
      this.prepareIndex(index);
      this.unhighlight(this.current);
      if(this.nextButton != null) {
         this.nextButton.setVisible(false);
      }

      if(this.prevButton != null) {
         this.prevButton.setVisible(false);
      }

      this.current = -1;
      this.onDeselected();
      if(this.isGroupActive()) {
         this.onSecondaryToggle(false);
      }

   }

   public BlurayApp getHost() {
      // isGroupActive checks group first, so its getHost call never sees a null group.
      return this.group == null?null:this.group.controller;
   }

   public boolean isGroupActive() {
      return this.group != null && this.group == this.getHost().getActiveElement();
   }

   public void prepareIndex(int index) {
      this.current = this.indexMap[index];
      this.onSelect(index);
   }

   public void moveTo(int index) {
      this.setCurrent(this.indexMap[index]);
      // moveTo and jumpTo both change cell the same way; they differ in the hook called after it,
      // onFocusChanged or onActivate.
      this.onFocusChanged(index);
   }

   public void jumpTo(int index) {
      this.setCurrent(this.indexMap[index]);
      this.onActivate(index);
   }

   protected void setCurrent(int cell) {
      // Same cell: no hooks or visibility changes run.
      if(this.current != cell) {
         if(this.current != -1) {
            this.unhighlight(this.current);
         }

         this.current = cell;
         this.highlight(this.current);
         this.updateButtons();
         this.refresh();
      }

   }

   protected void highlight(int cell) {
      this.getCells()[cell].setVisible(true);
   }

   protected void unhighlight(int cell) {
      this.getCells()[cell].setVisible(false);
   }

   public int getCurrent() {
      return this.current;
   }

   public int mapIndex(int index) {
      // -1 passes through unmapped; any other index must be a valid button index.
      return index == -1?-1:this.indexMap[index];
   }

   protected void updateButtons() {
      if(this.nextButton != null) {
         this.nextButton.setVisible(false);
      }

      if(this.prevButton != null) {
         this.prevButton.setVisible(false);
      }

      // Example with 3 cells: at current 0 only nextButton shows, at 2 only prevButton, and at 1
      // both.
      if(this.current > 0 && this.prevButton != null) {
         this.prevButton.setVisible(true);
      }

      if(this.current < this.getCells().length - 1 && this.nextButton != null) {
         this.nextButton.setVisible(true);
      }

   }

   protected abstract void onSelect(int index);

   protected abstract void onFocusChanged(int index);

   protected abstract void onActivate(int index);

   public int getCellCount() {
      return this.getCells().length;
   }

   public int getButtonCount() {
      return this.getButtons().length;
   }

   public void setFocusIndex(int index) {
      // Indices at or beyond the button count are ignored.
      if(index < this.getButtonCount()) {
         if(index == -1) {
            this.selected = -1;
            this.onDeselected();
         } else {
            this.onFocus(index);
            this.selected = index;
            this.refresh();
         }

      }
   }

   protected void refresh() {
      // Example: selected 1 with indexMap[1] = 0 calls onSelected while cell 0 is current and
      // onDeselected on any other cell.
      if(this.mapIndex(this.selected) != this.getCurrent()) {
         this.onDeselected();
      } else {
         this.onSelected();
      }

   }

   public void setReady(boolean ready) {
      this.ready = ready;
   }

   public boolean isReady() {
      return this.ready;
   }

   protected void onSecondaryToggle(boolean locked) {
   }

   protected void onPrimaryToggle(boolean locked) {
   }

   protected void onSelected() {
   }

   protected void onDeselected() {
   }

   protected void onFocus(int index) {
   }

   public abstract Drawable[] getButtons();

   public abstract ScrollPanel[] getCells();
}
