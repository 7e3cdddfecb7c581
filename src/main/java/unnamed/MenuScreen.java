/*
 * Builds a chapter index menu with six buttons (subItems 0 to 5, plus a label item) and seventeen
 * thumbnail cells. The cells are shown three per group across six item groups. buildItems creates
 * the groups and the fading cell images, and buildOverlays fills the six-image frame sets, the
 * sub-items and one highlight per cell. Selection swaps button frames through getFramesForIndex.
 * showItemOverlays and hideItemOverlays run the shared MenuScreen3.overlayGroup backwards or
 * forwards, then clear it.
 */
package unnamed;

public abstract class MenuScreen extends BaseMenuScreen {
    /**
     * Shared by every MenuScreen instance and used as the image of the label sub-item.
     */
    protected static ImageRegion defaultArt;
    protected static SpriteItem focusButton;
    /**
     * Built only by the first init that finds it null, then kept for all later screens.
     */
    protected static StepAnimation highlight;
    protected StepAnimation selectionHighlight;
    protected ImageRegion[] normalFrames;
    protected ImageRegion[] frameSetOne;
    protected ImageRegion[] frameSetTwo;
    protected ImageRegion[] frameSetThree;
    protected ImageRegion[] frameSetFour;
    protected ImageRegion[] frameSetFive;
    protected ImageRegion[] frameSetSix;
    protected ImageRegion[] frameSetSeven;
    protected ImageRegion[] frameSetEight;
    protected ImageRegion[] frameSetNine;
    protected ImageRegion[] frameSetTen;
    /**
     * Optional; restoreOpacity skips it when null.
     */
    protected ButtonRow[] overlays;
    /**
     * Cells per group, copied from getColumnCount by buildItems.
     */
    protected int columnCount;
    protected int[][] cellCoordinates;
    protected int[][] labelCoordinates;
    protected int[][] buttonCoordinates;
    protected int[][] extraCoordinates;
    protected FadingImage[] cellButtons;

    /**
     * buildItems starts a new group after every three cells.
     */
    public int getColumnCount() {
        return 3;
    }

    /**
     * Number of item groups buildItems creates. Six groups of three hold the 17 cells, with the
     * last group holding two.
     */
    protected int getRowCount() {
        return 6;
    }

    /**
     * Each triple repeats the normal image in its first two slots and puts the active image third,
     * the same layout overlayIcons uses.
     */
    protected ImageRegion[] getBottomArrowImages() {
        return new ImageRegion[]{ImageCatalog.arrowLeftNormal, ImageCatalog.arrowLeftNormal, ImageCatalog.arrowLeftActive};
    }

    protected ImageRegion[] getLeftArrowImages() {
        return new ImageRegion[]{ImageCatalog.arrowUpNormal, ImageCatalog.arrowUpNormal, ImageCatalog.arrowUpActive};
    }

    protected ImageRegion[] getRightArrowImages() {
        return new ImageRegion[]{ImageCatalog.arrowDownNormal, ImageCatalog.arrowDownNormal, ImageCatalog.arrowDownActive};
    }

    /**
     * Each position is an x,y pixel pair.
     */
    protected int[] getBottomArrowPosition() {
        return new int[]{1388, 112};
    }

    protected int[] getLeftArrowPosition() {
        return new int[]{1568, 188};
    }

    protected int[] getRightArrowPosition() {
        return new int[]{1568, 906};
    }

    public void setNormalFrame(int index) {
        // Uses slot 0 of the frame set chosen by getFramesForIndex.
        this.subItems[index].setImage(getFramesForIndex(index)[0]);
    }

    public void setFocusFrame(int index) {
        this.subItems[index].setImage(getFramesForIndex(index)[1]);
    }

    public void setCurrentFrame(int index) {
        this.subItems[index].setImage(getFramesForIndex(index)[3]);
    }

    public void setCurrentFocusFrame(int index) {
        this.subItems[index].setImage(getFramesForIndex(index)[4]);
    }

    protected void buildOverlays() {
        ImageRegion[] overlayIcons = {ImageCatalog.overlayNormal, ImageCatalog.overlaySelected, ImageCatalog.overlayActive};
        // Each frame set holds six images: 0 Nor, 1 and 2 Sel, 3 Ind, 4 and 5 SelInd.
        // setNormalFrame, setFocusFrame, setCurrentFrame, setCurrentFocusFrame and
        // flashCurrentFrame read 0, 1, 3, 4 and 5.
        this.normalFrames = new ImageRegion[]{ImageCatalog.chIndex01Nor, ImageCatalog.chIndex01Sel, ImageCatalog.chIndex01Sel, ImageCatalog.chIndex01Ind, ImageCatalog.chIndex01SelInd, ImageCatalog.chIndex01SelInd};
        this.frameSetOne = new ImageRegion[]{ImageCatalog.chIndex02Nor, ImageCatalog.chIndex02Sel, ImageCatalog.chIndex02Sel, ImageCatalog.chIndex02Ind, ImageCatalog.chIndex02SelInd, ImageCatalog.chIndex02SelInd};
        this.frameSetTwo = new ImageRegion[]{ImageCatalog.chIndex03Nor, ImageCatalog.chIndex03Sel, ImageCatalog.chIndex03Sel, ImageCatalog.chIndex03Ind, ImageCatalog.chIndex03SelInd, ImageCatalog.chIndex03SelInd};
        this.frameSetThree = new ImageRegion[]{ImageCatalog.chIndex04Nor, ImageCatalog.chIndex04Sel, ImageCatalog.chIndex04Sel, ImageCatalog.chIndex04Ind, ImageCatalog.chIndex04SelInd, ImageCatalog.chIndex04SelInd};
        this.frameSetFour = new ImageRegion[]{ImageCatalog.chIndex05Nor, ImageCatalog.chIndex05Sel, ImageCatalog.chIndex05Sel, ImageCatalog.chIndex05Ind, ImageCatalog.chIndex05SelInd, ImageCatalog.chIndex05SelInd};
        this.frameSetFive = new ImageRegion[]{ImageCatalog.chIndex06Nor, ImageCatalog.chIndex06Sel, ImageCatalog.chIndex06Sel, ImageCatalog.chIndex06Ind, ImageCatalog.chIndex06SelInd, ImageCatalog.chIndex06SelInd};
        // One x,y per index button 0 to 5. subItems[6] uses labelCoordinates[0], which must be set
        // before this runs.
        this.buttonCoordinates = new int[][]{new int[]{1355, 392}, new int[]{1350, 452}, new int[]{1351, 512}, new int[]{1333, 572}, new int[]{1335, 632}, new int[]{1333, 692}};
        // No extra items on this screen.
        this.extraCoordinates = new int[0][];
        // Each button starts on slot 0 of its own frame set, at its buttonCoordinates entry.
        this.subItems = new SpriteItem[]{new SpriteItem(NavigationController.overlayListener, this.normalFrames[0], this.buttonCoordinates[0][0], this.buttonCoordinates[0][1], 3), new SpriteItem(NavigationController.overlayListener, this.frameSetOne[0], this.buttonCoordinates[1][0], this.buttonCoordinates[1][1], 3), new SpriteItem(NavigationController.overlayListener, this.frameSetTwo[0], this.buttonCoordinates[2][0], this.buttonCoordinates[2][1], 3), new SpriteItem(NavigationController.overlayListener, this.frameSetThree[0], this.buttonCoordinates[3][0], this.buttonCoordinates[3][1], 3), new SpriteItem(NavigationController.overlayListener, this.frameSetFour[0], this.buttonCoordinates[4][0], this.buttonCoordinates[4][1], 3), new SpriteItem(NavigationController.overlayListener, this.frameSetFive[0], this.buttonCoordinates[5][0], this.buttonCoordinates[5][1], 3), new SpriteItem(NavigationController.overlayListener, MenuScreen.defaultArt, this.labelCoordinates[0][0], this.labelCoordinates[0][1], 3)};
        // Worked: each highlight sits 4 px left of and above its cell (1429 vs 1433, 226 vs 230).
        // The three rows repeat for every group, matching createCellCoords.
        this.buttonPositions = new int[][]{new int[]{1429, 226}, new int[]{1429, 467}, new int[]{1429, 708}, new int[]{1429, 226}, new int[]{1429, 467}, new int[]{1429, 708}, new int[]{1429, 226}, new int[]{1429, 467}, new int[]{1429, 708}, new int[]{1429, 226}, new int[]{1429, 467}, new int[]{1429, 708}, new int[]{1429, 226}, new int[]{1429, 467}, new int[]{1429, 708}, new int[]{1429, 226}, new int[]{1429, 467}};
        // Indicator i joins items[i / 3], so indicator 16 needs items[5] to exist.
        this.itemHighlights = new LimitedPlayback[]{new LimitedPlayback(this.items[0], overlayIcons, this.buttonPositions[0][0], this.buttonPositions[0][1], 3, 100), new LimitedPlayback(this.items[0], overlayIcons, this.buttonPositions[1][0], this.buttonPositions[1][1], 3, 100), new LimitedPlayback(this.items[0], overlayIcons, this.buttonPositions[2][0], this.buttonPositions[2][1], 3, 100), new LimitedPlayback(this.items[1], overlayIcons, this.buttonPositions[3][0], this.buttonPositions[3][1], 3, 100), new LimitedPlayback(this.items[1], overlayIcons, this.buttonPositions[4][0], this.buttonPositions[4][1], 3, 100), new LimitedPlayback(this.items[1], overlayIcons, this.buttonPositions[5][0], this.buttonPositions[5][1], 3, 100), new LimitedPlayback(this.items[2], overlayIcons, this.buttonPositions[6][0], this.buttonPositions[6][1], 3, 100), new LimitedPlayback(this.items[2], overlayIcons, this.buttonPositions[7][0], this.buttonPositions[7][1], 3, 100), new LimitedPlayback(this.items[2], overlayIcons, this.buttonPositions[8][0], this.buttonPositions[8][1], 3, 100), new LimitedPlayback(this.items[3], overlayIcons, this.buttonPositions[9][0], this.buttonPositions[9][1], 3, 100), new LimitedPlayback(this.items[3], overlayIcons, this.buttonPositions[10][0], this.buttonPositions[10][1], 3, 100), new LimitedPlayback(this.items[3], overlayIcons, this.buttonPositions[11][0], this.buttonPositions[11][1], 3, 100), new LimitedPlayback(this.items[4], overlayIcons, this.buttonPositions[12][0], this.buttonPositions[12][1], 3, 100), new LimitedPlayback(this.items[4], overlayIcons, this.buttonPositions[13][0], this.buttonPositions[13][1], 3, 100), new LimitedPlayback(this.items[4], overlayIcons, this.buttonPositions[14][0], this.buttonPositions[14][1], 3, 100), new LimitedPlayback(this.items[5], overlayIcons, this.buttonPositions[15][0], this.buttonPositions[15][1], 3, 100), new LimitedPlayback(this.items[5], overlayIcons, this.buttonPositions[16][0], this.buttonPositions[16][1], 3, 100)};
    }

    protected int[][] createCellCoords() {
        // Seventeen cells whose y values cycle 230, 471, 712, so the cells of every group share
        // the same three slots.
        return new int[][]{new int[]{1433, 230}, new int[]{1433, 471}, new int[]{1433, 712}, new int[]{1433, 230}, new int[]{1433, 471}, new int[]{1433, 712}, new int[]{1433, 230}, new int[]{1433, 471}, new int[]{1433, 712}, new int[]{1433, 230}, new int[]{1433, 471}, new int[]{1433, 712}, new int[]{1433, 230}, new int[]{1433, 471}, new int[]{1433, 712}, new int[]{1433, 230}, new int[]{1433, 471}};
    }

    protected ImageRegion[] createCellFrames() {
        // A new array on every call. onSelect and onFocusChanged use only its length, 17, as
        // the cell bound.
        return new ImageRegion[]{ImageCatalog.thumb01, ImageCatalog.thumb02, ImageCatalog.thumb03, ImageCatalog.thumb04, ImageCatalog.thumb05, ImageCatalog.thumb06, ImageCatalog.thumb07, ImageCatalog.thumb08, ImageCatalog.thumb09, ImageCatalog.thumb10, ImageCatalog.thumb11, ImageCatalog.thumb12, ImageCatalog.thumb13, ImageCatalog.thumb14, ImageCatalog.thumb15, ImageCatalog.thumb16, ImageCatalog.thumb17};
    }

    protected void applySelection(int index) {
        // Every button is reset first so only the selected one shows its current frame.
        for (int i = 0; i < getCells().length; i++) {
            setNormalFrame(i);
        }
        setCurrentFrame(index);
        // Unlike selectIndex, the frames use the index without mapping it first.
        super.selectIndex(index);
    }

    public void flashCurrentFrame(int index) {
        this.subItems[index].setImage(getFramesForIndex(index)[3]);
        // Two empty frames come first, then slot 5 of the button's frame set, all drawn at that
        // button's position.
        ImageRegion[] buttonFrames = {ImageCatalog.emptyRegion, ImageCatalog.emptyRegion, getFramesForIndex(index)[5]};
        ValueAction action = new ValueAction(5, 2, 0);
        action.setTarget(new ButtonRow(NavigationController.overlayListener, buttonFrames, this.buttonCoordinates[index][0], this.buttonCoordinates[index][1], 3));
        NavigationController.overlayListener.runToEnd(action);
    }

    private ImageRegion[] getFramesForIndex(int index) {
        // Index 0 and any index outside 1 to 10 fall back to normalFrames. buildOverlays fills
        // only normalFrames through frameSetFive.
        if (index == 1) {
            return this.frameSetOne;
        }
        if (index == 2) {
            return this.frameSetTwo;
        }
        if (index == 3) {
            return this.frameSetThree;
        }
        if (index == 4) {
            return this.frameSetFour;
        }
        if (index == 5) {
            return this.frameSetFive;
        }
        if (index == 6) {
            return this.frameSetSix;
        }
        if (index == 7) {
            return this.frameSetSeven;
        }
        if (index == 8) {
            return this.frameSetEight;
        }
        if (index == 9) {
            return this.frameSetNine;
        }
        if (index == 10) {
            return this.frameSetTen;
        }
        return this.normalFrames;
    }

    public void buildItems() {
        createItems(getRowCount());
        int groupIndex = 0;
        this.columnCount = getColumnCount();
        this.cellCoordinates = createCellCoords();
        this.cellButtons = new FadingImage[this.cellCoordinates.length];
        // Worked: cell i joins group i / 3, so cells 0 to 2 go to group 0, and cells 15 and 16 go
        // to group 5.
        for (int i = 0; i < this.cellCoordinates.length; i++) {
            // a new group starts after every full row of columns
            if (i > this.columnCount - 1 && i % this.columnCount == 0) {
                groupIndex++;
            }
            // Cell i takes thumbnail i, the group computed above and its coordinates.
            this.cellButtons[i] = new FadingImage(this.items[groupIndex], createCellFrames()[i], this.cellCoordinates[i][0], this.cellCoordinates[i][1], 2, 100);
        }
    }

    public void restoreOpacity() {
        super.restoreOpacity();
        // After the base class, full opacity is restored on the cells, the highlights and, when
        // present, the overlays.
        MenuScreen3.setAllOpacity(this.cellButtons, 100);
        MenuScreen3.setAllOpacity(this.itemHighlights, 100);
        if (this.overlays != null) {
            MenuScreen3.setAllOpacity(this.overlays, 100);
        }
    }

    public void init() {
        // focusButton is replaced on every init. highlight is built only while still null, so it
        // keeps the focusButton from the first init.
        focusButton = new SpriteItem(NavigationController.overlayListener, ImageCatalog.emptyRegion, 102, 0, -1);
        if (MenuScreen.highlight == null && MenuScreen.focusButton != null) {
            MenuScreen.highlight = new StepAnimation(MenuScreen.focusButton, MenuScreen3.fadeTime, 0, 100);
        }
        super.init();
        // cellButtons must exist by this point; every cell is made visible, opaque and enabled.
        MenuScreen3.setAllVisible(this.cellButtons, true);
        MenuScreen3.setAllOpacity(this.cellButtons, 100);
        for (int i = 0; i < this.cellButtons.length; i++) {
            this.cellButtons[i].setEnabled(true);
        }
    }

    public void selectIndex(int index) {
        // An unmapped index (-1) falls back to item 0 for the frames. The base class still gets
        // the raw index.
        int item = mapIndex(index);
        if (item == -1) {
            item = 0;
        }
        for (int i = 0; i < getCells().length; i++) {
            setNormalFrame(i);
        }
        setCurrentFrame(item);
        super.selectIndex(index);
    }

    protected boolean isExtraItemVisible() {
        return false;
    }

    public void showItemOverlays(int index) {
        int item = mapIndex(index);
        if (item == -1) {
            item = 0;
        }
        // Every animation goes into the shared overlayGroup, runs to the end, and is cleared, so
        // the next call starts with an empty group.
        MenuScreen3.overlayGroup.add(this.itemOverlays[item], 0);
        if (isExtraItemVisible() && highlight != null) {
            MenuScreen3.overlayGroup.add(highlight, 0);
        }
        if (this.selectionHighlight != null) {
            MenuScreen3.overlayGroup.add(this.selectionHighlight, 0);
        }
        if (this.subItemsFade != null) {
            MenuScreen3.overlayGroup.add(this.subItemsFade, 0);
        }
        if (this.subItemOverlay != null) {
            MenuScreen3.overlayGroup.add(this.subItemOverlay, 0);
        }
        // An arrow joins only when a cell exists on that side of the mapped index; for example,
        // there is no left arrow at index 0.
        if (this.leftArrowOverlay != null && mapIndex(index) > 0) {
            MenuScreen3.overlayGroup.add(this.leftArrowOverlay, 0);
        }
        if (this.rightArrowOverlay != null && mapIndex(index) < getCells().length - 1) {
            MenuScreen3.overlayGroup.add(this.rightArrowOverlay, 0);
        }
        // Played reversed for showing; hideItemOverlays runs the same set forward.
        for (int i = 0; i < MenuScreen3.overlayGroup.getEntries().size(); i++) {
            ((StepAnimation) ((Item) MenuScreen3.overlayGroup.getEntries().get(i)).target).setReversed(true);
        }
        NavigationController.overlayListener.runToEnd(MenuScreen3.overlayGroup);
        MenuScreen3.overlayGroup.clear();
    }

    public void hideItemOverlays(int index) {
        int item = mapIndex(index);
        if (item == -1) {
            item = 0;
        }
        MenuScreen3.overlayGroup.add(this.itemOverlays[item], 0);
        if (isExtraItemVisible() && highlight != null) {
            MenuScreen3.overlayGroup.add(highlight, 0);
        }
        if (this.selectionHighlight != null) {
            MenuScreen3.overlayGroup.add(this.selectionHighlight, 0);
        }
        if (this.subItemsFade != null) {
            MenuScreen3.overlayGroup.add(this.subItemsFade, 0);
        }
        if (this.subItemOverlay != null) {
            MenuScreen3.overlayGroup.add(this.subItemOverlay, 0);
        }
        // Here arrows join only when visible, unlike showItemOverlays, which checks the mapped
        // index.
        if (this.leftArrowOverlay != null && this.leftArrow.isVisible()) {
            MenuScreen3.overlayGroup.add(this.leftArrowOverlay, 0);
        }
        if (this.rightArrowOverlay != null && this.rightArrow.isVisible()) {
            MenuScreen3.overlayGroup.add(this.rightArrowOverlay, 0);
        }
        for (int i = 0; i < MenuScreen3.overlayGroup.getEntries().size(); i++) {
            ((StepAnimation) ((Item) MenuScreen3.overlayGroup.getEntries().get(i)).target).setReversed(false);
        }
        NavigationController.overlayListener.runToEnd(MenuScreen3.overlayGroup);
        MenuScreen3.overlayGroup.clear();
    }

    protected void onSelect(int index) {
        super.onSelect(index);
        // Indexes of 17 or more have no cell or highlight, so only the base handling runs.
        if (index < createCellFrames().length) {
            ((LimitedPlayback) this.itemHighlights[index]).setEnabled(true);
            this.itemHighlights[index].setOpacity(100);
            this.cellButtons[index].setEnabled(true);
            this.cellButtons[index].setOpacity(100);
        }
    }

    protected void onFocusChanged(int index) {
        super.onFocusChanged(index);
        if (index < createCellFrames().length) {
            // When focus moves, the cell and its highlight are disabled, but their opacity stays
            // at 100.
            this.cellButtons[index].setEnabled(false);
            this.cellButtons[index].setOpacity(100);
            ((LimitedPlayback) this.itemHighlights[index]).setEnabled(false);
            this.itemHighlights[index].setOpacity(100);
        }
    }
}
