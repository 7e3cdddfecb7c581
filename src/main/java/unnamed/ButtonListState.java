/*
 * Drives a menu page whose focus changes are animated. showItemOverlays and hideItemOverlays queue
 * StepAnimation objects into the static MenuScreen3.overlayGroup and set the direction of every
 * queued animation: reversed when showing, forward when hiding. They then run the group to its end
 * through NavigationController.overlayListener and clear it. setCurrent pairs these calls: it
 * hides the overlays of the neighbouring button, shows those of the new one, then moves the
 * highlight and the left and right arrows. selectIndex puts the page on screen either at once,
 * when it is not ready, or through that animated path. The marker sprite follows the focused
 * button's row in buttonBounds, and refresh shows it only while that button lies in the current
 * cell.
 */
package unnamed;

/**
 * Menu page whose cells animate through the shared MenuScreen3.overlayGroup. marker marks
 * the focused button at its position in buttonBounds.
 */
public abstract class ButtonListState extends BaseMenuScreen {
   protected boolean focused = false;
   protected int previousCell = 0;
   protected StepAnimation headerFade;
   /**
    * Static and rebuilt by every createOverlays call; it animates MenuScreen3.extraItem over steps
    * steps.
    */
   protected static StepAnimation sharedPanel;
   protected SpriteItem headerSprite;
   protected SpriteItem[] leftIndicators;
   protected SpriteItem[] rightIndicators;
   /**
    * Step count for every animation built in createOverlays; changing it affects only animations
    * built afterwards.
    */
   public static int steps = 12;
   /**
    * Button index last accepted by setFocusIndex, or -1 for none; refresh compares its cell with
    * current.
    */
   private int activeIndex = -1;

   protected SpriteItem marker;
   /**
    * One row per button, read as x then y by onFocus; row 0 places the marker in init, so at least
    * one row must exist before init runs.
    */
   protected int[][] buttonBounds;
   protected StepAnimation markerFade;
   /**
    * Index last accepted by setFocusIndex, -1 included; read only by showItemOverlays.
    */
   protected int lastIndex = -1;

   protected void onShow() {
   }

   protected void onHide() {
   }

   protected void onActivate(int buttonIndex) {
      // onFocus is given the cell number from indexMap rather than the button index itself.
      this.onFocus(this.indexMap[buttonIndex]);
   }

   public void init() {
      // The marker is built before super.init runs, starting at button 0's bounds on the panel
      // from getPanel.
      this.marker = new SpriteItem(NavigationController.overlayListener, this.getPanel(), this.buttonBounds[0][0], this.buttonBounds[0][1], 3);
      super.init();
      if(this.leftIndicators != null) {
         MenuScreen3.setAllVisible(this.leftIndicators, true);
      }

      if(this.rightIndicators != null) {
         MenuScreen3.setAllVisible(this.rightIndicators, true);
      }

   }

   public void restoreOpacity() {
      super.restoreOpacity();
      // headerSprite is made fully opaque along with the other items.
      this.headerSprite.setOpacity(100);
   }

   public void selectIndex(int buttonIndex) {
      // Nothing happens at all, not even setCurrent, unless one of two conditions holds. Either
      // the focused element is the host's menu base, or nothing is focused while the host is
      // state-locked on a menu screen.
      if(this.getHost().getFocusedElement() != null && this.getHost().getFocusedElement().equals(((AbstractPlaybackScreen)this.getHost()).getMenuBase()) || this.getHost().getFocusedElement() == null && this.getHost().isStateLocked() && this.getHost().isMenuScreen()) {
         // A page that is not ready yet appears at once: header, sub-items, bottom arrow, extra
         // item and indicators become visible, the cell is highlighted, opacity is restored and
         // the host's transition is skipped. A ready page animates through showItemOverlays
         // instead.
         if(!this.isReady()) {
            this.headerSprite.setVisible(true);
            if(MenuScreen3.pendingSelect) {
               this.onFocusChanged(buttonIndex);
            }

            // Because && binds tighter than ||, the sub-items are shown in two cases. One is when
            // they exist and the focused element's index maps to cell 0; the other is whenever the
            // host is state-locked on a menu screen.
            if(this.subItems != null && this.getHost().getFocusedElement() != null && this.mapIndex(this.getHost().getFocusedElement().getIndex()) == 0 || this.getHost().isStateLocked() && this.getHost().isMenuScreen()) {
               MenuScreen3.setAllVisible(this.subItems, true);
               MenuScreen3.setAllOpacity(this.subItems, 100);
            }

            if(this.bottomArrow != null) {
               this.bottomArrow.setVisible(true);
               this.bottomArrow.setOpacity(100);
            }

            if(this.hasPendingOverlay(buttonIndex)) {
               MenuScreen3.extraItem.setVisible(true);
            }

            if(this.leftIndicators != null) {
               // In a compact layout that is not state-locked the first two indicators are hidden,
               // otherwise they are shown; the animated paths below handle three indicators.
               if(!this.getHost().isStateLocked() && this.getHost().isCompactLayout()) {
                  this.leftIndicators[0].setVisible(false);
                  this.leftIndicators[1].setVisible(false);
               } else {
                  this.leftIndicators[0].setVisible(true);
                  this.leftIndicators[1].setVisible(true);
               }
            }

            // current is written directly here, so highlight, updateButtons and refresh act on the
            // new cell without the animated path of setCurrent.
            this.getHost().setElement((NavigableItem)null);
            this.current = this.mapIndex(buttonIndex);
            this.highlight(this.current);
            this.updateButtons();
            this.refresh();
            this.restoreOpacity();
            ((AbstractPlaybackScreen)this.getHost()).skipTransition();
         } else {
            // A ready page already on cell 0 returns here, so neither the overlays nor setCurrent
            // run.
            if(this.getCurrent() == 0) {
               return;
            }

            this.showItemOverlays(buttonIndex);
            if(this.hasPendingOverlay(buttonIndex)) {
               MenuScreen3.extraItem.setVisible(true);
            }
         }

         // Both branches above have already set current to indexMap[buttonIndex], so setCurrent
         // finds no change and only records previousCell, and only when the host is not animating.
         this.setCurrent(this.indexMap[buttonIndex]);
      }
   }

   public void deselect(int buttonIndex) {
      super.deselect(buttonIndex);
      // The header sprite is hidden after super.deselect has run.
      this.headerSprite.setVisible(false);
   }

   /**
    * Ignored while the host is animating. previousCell keeps the previous cell so it can be
    * unhighlighted after the overlays are queued.
    */
   public void setCurrent(int position) {
      if(!this.getHost().isAnimating()) {
         this.previousCell = this.current;
         // getFocusedElement must be non-null here. Its selected button drives the animation:
         // overlays are shown for menuIndex and hidden for a neighbour, menuIndex - 1 when moving
         // to a higher cell and menuIndex + 1 when moving to a lower one.
         int menuIndex = this.getHost().getFocusedElement().getSelected();
         if(this.current != position) {
            if(position > this.current) {
               // With current -1 no cell is on screen yet, so nothing is hidden.
               if(this.current != -1) {
                  this.hideItemOverlays(menuIndex - 1);
               }

               // An extraItemOverlay queued here runs in the same batch as the showItemOverlays
               // call below, which plays and then clears overlayGroup.
               if(position == 0 && this.getHost().getState().isInMenu() && this.getHost().isCompactLayout()) {
                  MenuScreen3.overlayGroup.add(MenuScreen3.extraItemOverlay, 0);
               }

               // position 0 can only exceed current when current is -1, so this is the first entry
               // onto the page. Button 0 is selected, and the marker goes to button 0 on a menu
               // screen and to button 1 elsewhere.
               if(position == 0) {
                  this.onSelect(0);
                  if(!this.getHost().isMenuScreen()) {
                     this.setFocusIndex(1);
                  } else {
                     this.setFocusIndex(0);
                  }
               }

               this.showItemOverlays(menuIndex);
            } else {
               this.hideItemOverlays(menuIndex + 1);
               this.showItemOverlays(menuIndex);
            }

            if(this.headerSprite != null) {
               this.headerSprite.setVisible(true);
            }

            // showItemOverlays and hideItemOverlays overwrite current with the cell of the button
            // they were given, so position is written back after them.
            this.current = position;
            // Both arrows are hidden, then re-shown by position. With 4 cells, cell 0 shows only
            // the right arrow, cell 3 only the left one, and cells 1 and 2 show both.
            if(this.leftArrow != null) {
               this.leftArrow.setVisible(false);
            }

            if(this.rightArrow != null) {
               this.rightArrow.setVisible(false);
            }

            if(this.current >= 0 && this.current < this.getCells().length - 1 && this.rightArrow != null) {
               this.rightArrow.setVisible(true);
            }

            if(this.current > 0 && this.leftArrow != null) {
               this.leftArrow.setVisible(true);
            }

            // previousCell is -1 when no cell was highlighted, and then nothing is unhighlighted.
            if(this.previousCell != -1) {
               this.unhighlight(this.previousCell);
            }

            this.highlight(this.current);
            this.refresh();
         }
      }
   }

   /**
    * Each animation runs over `steps` steps from 0 to 100. markerFade and headerFade are built
    * only when their sprites exist.
    */
   public void createOverlays() {
      super.createOverlays();
      if(this.marker != null) {
         this.markerFade = new StepAnimation(this.marker, steps, 0, 100);
      }

      if(this.headerSprite != null) {
         this.headerFade = new StepAnimation(this.headerSprite, steps, 0, 100);
      }

      // Both static animations target MenuScreen3.extraItem and are replaced on every call, so the
      // page that called this last supplies the ones every page queues.
      MenuScreen3.extraItemOverlay = new StepAnimation(MenuScreen3.extraItem, steps, 0, 100);
      sharedPanel = new StepAnimation(MenuScreen3.extraItem, steps, 0, 100);
   }

   public void showItemOverlays(int buttonIndex) {
      // current takes the mapped cell, which stays -1 for button -1; only the lookup into
      // itemOverlays falls back to cell 0.
      int position = this.mapIndex(buttonIndex);
      this.current = position;
      if(position == -1) {
         position = 0;
      }

      ((OptionsPage)((AbstractPlaybackScreen)this.getHost()).getBackItem()).onChanged();
      MenuScreen3.overlayGroup.add(this.itemOverlays[position], 0);
      // extraItemOverlay joins the batch only while the extra item exists, is hidden and the host
      // is state-locked.
      if(this.hasPendingOverlay(buttonIndex) && this.getHost().isStateLocked() && MenuScreen3.extraItemOverlay != null) {
         MenuScreen3.overlayGroup.add(MenuScreen3.extraItemOverlay, 0);
      }

      if(this.leftIndicators != null) {
         if(!this.getHost().isStateLocked() && this.getHost().isCompactLayout()) {
            this.leftIndicators[0].setVisible(false);
            this.leftIndicators[1].setVisible(false);
            this.leftIndicators[2].setVisible(false);
         } else if(this.getCurrent() == 0 || !this.getHost().isCompactLayout()) {
            this.leftIndicators[0].setVisible(true);
            this.leftIndicators[1].setVisible(true);
            this.leftIndicators[2].setVisible(true);
         }
      }

      // The header fades in only if it is hidden at this point.
      if(this.headerFade != null && !this.headerSprite.isVisible()) {
         MenuScreen3.overlayGroup.add(this.headerFade, 0);
      }

      // subItemsFade plays only when cell 0 is being shown.
      if(this.subItemsFade != null && position == 0) {
         MenuScreen3.overlayGroup.add(this.subItemsFade, 0);
      }

      if(this.bottomArrowOverlay != null) {
         MenuScreen3.overlayGroup.add(this.bottomArrowOverlay, 0);
      }

      // Each arrow overlay is queued only if a further cell exists on that side: left when the
      // cell is above 0, right when it is below the last cell.
      if(this.leftArrowOverlay != null && this.mapIndex(buttonIndex) > 0) {
         MenuScreen3.overlayGroup.add(this.leftArrowOverlay, 0);
      }

      if(this.rightArrowOverlay != null && this.mapIndex(buttonIndex) < this.getCells().length - 1) {
         MenuScreen3.overlayGroup.add(this.rightArrowOverlay, 0);
      }

      // markerFade joins only when this button maps to the same cell as the last focused one.
      if(this.mapIndex(buttonIndex) == this.mapIndex(this.lastIndex)) {
         MenuScreen3.overlayGroup.add(this.markerFade, 0);
      }

      // Every entry's target is cast to StepAnimation, so only StepAnimation entries may be
      // queued. They are set reversed here, while hideItemOverlays sets them forward.
      for(int i = 0; i < MenuScreen3.overlayGroup.getEntries().size(); ++i) {
         ((StepAnimation)((Item)MenuScreen3.overlayGroup.getEntries().get(i)).target).setReversed(true);
      }

      // runToEnd plays the whole batch, then the shared group is cleared so the next caller starts
      // from an empty group.
      NavigationController.overlayListener.runToEnd(MenuScreen3.overlayGroup);
      MenuScreen3.overlayGroup.clear();
   }

   public void hideItemOverlays(int buttonIndex) {
      // As in showItemOverlays, current takes the mapped cell and only the itemOverlays lookup
      // falls back to cell 0 for -1.
      int position = this.mapIndex(buttonIndex);
      this.current = position;
      if(position == -1) {
         position = 0;
      }

      MenuScreen3.overlayGroup.add(this.itemOverlays[position], 0);
      if(this.getHost().isCompactLayout() && (position != 0 && this.focused || position == 0 && this.previousCell == 1) && !this.getHost().isStateLocked()) {
      }

      // Indicator visibility follows the same rule as in showItemOverlays.
      if(this.leftIndicators != null) {
         if(!this.getHost().isStateLocked() && this.getHost().isCompactLayout()) {
            this.leftIndicators[0].setVisible(false);
            this.leftIndicators[1].setVisible(false);
            this.leftIndicators[2].setVisible(false);
         } else if(this.getCurrent() == 0 || !this.getHost().isCompactLayout()) {
            this.leftIndicators[0].setVisible(true);
            this.leftIndicators[1].setVisible(true);
            this.leftIndicators[2].setVisible(true);
         }
      }

      // The header animation is queued only when nothing is focused, the menu base is focused, or
      // the focused element's parent is the menu base.
      if(this.headerFade != null && (this.getHost().getFocusedElement() == null || this.getHost().getFocusedElement() == ((AbstractPlaybackScreen)this.getHost()).getMenuBase() || this.getHost().getFocusedElement().getParent() != null && this.getHost().getFocusedElement().getParent().equals(((AbstractPlaybackScreen)this.getHost()).getMenuBase()))) {
         MenuScreen3.overlayGroup.add(this.headerFade, 0);
      }

      // Hiding queues subItemsFade at cell 1, while showing queues it at cell 0.
      if(this.subItemsFade != null && position == 1) {
         MenuScreen3.overlayGroup.add(this.subItemsFade, 0);
      }

      // Taken with the next check: a visible bottom arrow always gets its overlay queued, and a
      // hidden one only when headerFade exists and nothing or the menu base is focused.
      if(this.headerFade != null && this.bottomArrowOverlay != null && !this.bottomArrow.isVisible() && (this.getHost().getFocusedElement() == null || this.getHost().getFocusedElement() == ((AbstractPlaybackScreen)this.getHost()).getMenuBase())) {
         MenuScreen3.overlayGroup.add(this.bottomArrowOverlay, 0);
      }

      if(this.bottomArrowOverlay != null && this.bottomArrow.isVisible()) {
         MenuScreen3.overlayGroup.add(this.bottomArrowOverlay, 0);
      }

      // Arrow overlays are queued only for arrows that are visible now and have a further cell on
      // their side.
      if(this.leftArrowOverlay != null && this.leftArrow.isVisible() && this.mapIndex(buttonIndex) > 0) {
         MenuScreen3.overlayGroup.add(this.leftArrowOverlay, 0);
      }

      if(this.rightArrowOverlay != null && this.rightArrow.isVisible() && this.mapIndex(buttonIndex) < this.getCells().length - 1) {
         MenuScreen3.overlayGroup.add(this.rightArrowOverlay, 0);
      }

      if(this.marker != null && this.marker.isVisible()) {
         MenuScreen3.overlayGroup.add(this.markerFade, 0);
      }

      // Forward direction here, the reverse of showItemOverlays.
      for(int i = 0; i < MenuScreen3.overlayGroup.getEntries().size(); ++i) {
         ((StepAnimation)((Item)MenuScreen3.overlayGroup.getEntries().get(i)).target).setReversed(false);
      }

      NavigationController.overlayListener.runToEnd(MenuScreen3.overlayGroup);
      MenuScreen3.overlayGroup.clear();
      // headerSprite is hidden only under the same focused-menu condition that queued the header
      // animation above.
      if(this.headerFade != null && (this.getHost().getFocusedElement() == null || this.getHost().getFocusedElement() == ((AbstractPlaybackScreen)this.getHost()).getMenuBase() || this.getHost().getFocusedElement().getParent() != null && this.getHost().getFocusedElement().getParent().equals(((AbstractPlaybackScreen)this.getHost()).getMenuBase()))) {
         this.headerSprite.setVisible(false);
      }

      // The method ends with focused cleared and, through onDeselected, the marker hidden.
      this.focused = false;
      this.onDeselected();
   }

   /**
    * buttonIndex is not read. The result is true only while the extra item exists, is hidden and
    * the host is state-locked.
    */
   protected boolean hasPendingOverlay(int buttonIndex) {
      return MenuScreen3.extraItem != null && !MenuScreen3.extraItem.isVisible() && this.getHost().isStateLocked();
   }

   protected boolean isExtraItemVisible() {
      return false;
   }

   protected void onFocus(int buttonIndex) {
      // buttonIndex selects a row of buttonBounds and must be within its length.
      if(this.marker != null) {
         this.marker.setPosition(this.buttonBounds[buttonIndex][0], this.buttonBounds[buttonIndex][1]);
      }

   }

   public void onDeselected() {
      if(this.marker != null) {
         this.marker.setVisible(false);
      }

   }

   public void onSelected() {
      if(this.marker != null) {
         this.marker.setVisible(true);
      }

   }

   public void setFocusIndex(int buttonIndex) {
      // Ignored without a marker or for an index at or beyond the button count. lastIndex
      // records every accepted index, including -1.
      if(this.marker != null && buttonIndex < this.getButtonCount()) {
         // -1 clears the active button and hides the marker. Any other accepted index moves the
         // marker there and lets refresh decide whether it shows.
         if(buttonIndex == -1) {
            this.activeIndex = -1;
            this.onDeselected();
         } else {
            this.onFocus(buttonIndex);
            this.activeIndex = buttonIndex;
            this.refresh();
         }

         this.lastIndex = buttonIndex;
      }
   }

   protected void refresh() {
      // The marker shows only when the active button lies in the current cell. Example:
      // activeIndex 2 with indexMap[2] = 1 shows it on cell 1 and hides it on cell 0. activeIndex
      // -1 maps to -1, so the marker then shows only if current is also -1.
      if(this.mapIndex(this.activeIndex) != this.getCurrent()) {
         this.onDeselected();
      } else {
         this.onSelected();
      }

   }

   /**
    * Image region the marker is built on; it is read once, in init.
    */
   protected abstract ImageRegion getPanel();
}
