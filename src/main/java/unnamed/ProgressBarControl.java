/*
 * A chapter progress bar screen. One shared ButtonRow track stands in for every chapter button, a
 * scrubber container grows with the playback time, and a time label follows its right edge.
 * Subclasses supply the images and three coordinate sets. updateForward uses the plain set and
 * shows the track. updateBackward hides the track, picks the focused or alt set by the owner's
 * focus mode, and rebuilds fadeAnimation; the owner's exclusive flag chooses between the two.
 */
package unnamed;

public abstract class ProgressBarControl extends MultiItemScreen implements ChapterBar
{
    /**
     * The container whose width updateScrubberPosition sets to the played fraction of the bar
     * image.
     */
    protected LayoutContainer scrubber;
    /**
     * Draws the full bar image inside the scrubber; that image's width is the bar's full length.
     */
    protected SpriteItem cursor;
    protected int durationSeconds;
    /**
     * Assigned only by updateBackward, so it is null until updateBackward first runs.
     */
    public StepAnimation fadeAnimation;
    protected BlurayApp owner;
    protected ButtonRow track;
    protected SpriteItem marker;
    protected boolean navigable;
    protected TextWidget durationLabel;
    protected TextWidget timeLabel;
    /**
     * The chapter playing, which unfocus seeks back to; onSelected and rebuildLayout reset it to
     * 0.
     */
    protected int selectedIndex;
    /**
     * Set only by rebuildLayout, from the owner's track count.
     */
    protected int trackCount;

    public ProgressBarControl(BlurayApp app)
    {
        super(app);
        this.owner = app;
        this.durationLabel = new TextWidget(this.cursors[0], this.getTimeTextMetrics(), "", 0, 0, 2);
        // The time label starts as 00:00:00 at the pair getTimeLabelSize returns, which is 0, 0
        // unless a subclass overrides it.
        this.timeLabel = new TextWidget(this.cursors[0], this.getTimeTextMetrics(), "00:00:00", this.getTimeLabelSize()[0], this.getTimeLabelSize()[1], 2);
        ImageRegion[] trackImages = this.getTrackImages();
        this.marker = new SpriteItem(this.cursors[0], this.getMarkerImage(), this.getMarkerPosition()[0], this.getMarkerPosition()[1], 3);
        this.track = new ButtonRow(this.cursors[0], trackImages, this.getTrackPosition()[0], this.getTrackPosition()[1], 2);
        // The bar's buttons, one per chapter: the track draws them all, its frame marking the chapter.
        this.items = new ButtonRow[app.getChapterCount()];
        // Every slot holds the same track object, so a frame change through any slot shows for the
        // whole bar.
        for (int i = 0; i < this.items.length; ++i)
        {
            this.items[i] = this.track;
        }
        // Each cursor image gets one list sprite at the matching getCursorInitPositions entry. A
        // subclass with more than one cursor image must override that method, since the default
        // has one entry and a second index throws ArrayIndexOutOfBoundsException.
        this.lists = new SpriteItem[this.getCursorImages().length];

        for (int i = 0; i < this.getCursorImages().length; ++i)
        {
            this.lists[i] = new SpriteItem(this.cursors[0], this.getCursorImages()[i], this.getCursorInitPositions()[i][0], this.getCursorInitPositions()[i][1], 0);
        }

        // durationSeconds is the total duration and is the divisor in updateScrubberPosition.
        // A duration of 0 makes that float ratio infinite or NaN.
        this.durationSeconds = TimeSource.toIndex(app.getEndTimeMs(), app.getChapterTimes()[0]);
        this.durationLabel = new TextWidget(this.cursors[0], this.getTimeTextMetrics(), "", 0, 0, 2);
        this.durationLabel.setText(TimeSource.format(this.durationSeconds));
        // The scrubber takes the scrubber image's own bounds, and the cursor draws that image at
        // 0, 0 inside it.
        this.scrubber = new LayoutContainer(this.cursors[0], this.getScrubberRegion().getX(), this.getScrubberRegion().getY(), this.getScrubberRegion().getWidth(), this.getScrubberRegion().getHeight(), 1);
        this.cursor = new SpriteItem(this.scrubber, this.getScrubberRegion(), 0, 0, 1);
    }

    public void onSelected()
    {
        // The labels and every list sprite are shown and the chapter index restarts at 0; the
        // scrubber and cursor keep their visibility.
        this.setActive(true);
        this.timeLabel.setVisible(true);
        this.durationLabel.setVisible(true);
        this.selectedIndex = 0;

        for (int i = 0; i < this.lists.length; ++i)
        {
            this.lists[i].setVisible(true);
        }
    }

    public abstract ImageRegion[] getTrackImages();

    public abstract int[] getTrackPosition();

    public abstract ImageRegion[] getCursorImages();

    /**
     * Each layout comes in three sets: the plain set for updateForward, and the Alt and Focused
     * sets that updateBackward chooses by focus mode. Cursor positions place list sprite 0,
     * progress positions the scrubber and cursor, label positions the duration label, and the time
     * label position sets only the label's top.
     */
    public abstract int[][] getCursorPositions();

    public abstract int[] getProgressPosition();

    public abstract int[] getLabelPosition();

    public abstract int getTimeLabelPosition();

    public abstract int[][] getCursorPositionsAlt();

    public abstract int[] getProgressPositionAlt();

    public abstract int[] getLabelPositionAlt();

    public abstract int getTimeLabelPositionAlt();

    public abstract int[][] getCursorPositionsFocused();

    public abstract int[] getProgressPositionFocused();

    public abstract int[] getLabelPositionFocused();

    public abstract int getTimeLabelPositionFocused();

    public abstract ImageRegion getScrubberRegion();

    public abstract ImageRegion getMarkerImage();

    public abstract TextMetrics getTimeTextMetrics();

    /**
     * The default suits a single cursor image at the origin.
     */
    public int[][] getCursorInitPositions()
    {
        return new int[][] {{0, 0}};
    }

    public int[] getMarkerPosition()
    {
        return new int[] {0, 0};
    }

    /**
     * The constructor uses this pair as the time label's starting left and top.
     */
    public int[] getTimeLabelSize()
    {
        return new int[] {0, 0};
    }

    protected void updateScrubberPosition()
    {
        // Scrubber width is the image width times the position/duration fraction, rounded up. Image
        // 400, position 30, duration 120 gives 100.
        int scrubberWidth = (int)Math.ceil(this.cursor.getImage().getWidth() * ((float)TimeSource.toSeconds(BlurayControl.getMediaTime()) / this.durationSeconds));
        // Only the width follows time; the height stays the cursor's.
        this.scrubber.setSize(scrubberWidth, this.cursor.getHeight());
        // The label is centered on the scrubber's right edge and then clamped to the bar. With a
        // label 80 wide, bar left 100 and a scrubber 100 wide, this gives 160. With a scrubber of
        // 0 it would give 60, which is raised to 100.
        int newPosX = this.cursor.getLeft() + scrubberWidth - this.timeLabel.getWidth() / 2;

        if (newPosX < this.cursor.getLeft())
        {
            newPosX = this.cursor.getLeft();
        }
        else if (newPosX > this.cursor.getLeft() + this.cursor.getImage().getWidth() - this.timeLabel.getWidth())
        {
            newPosX = this.cursor.getLeft() + this.cursor.getImage().getWidth() - this.timeLabel.getWidth();
        }

        this.timeLabel.setPosition(newPosX, this.timeLabel.getTop());
    }

    /**
     * Chapters outside 0 to chapterCount-1 are ignored entirely.
     */
    public void update(int time, int chapter, float rate, boolean seeking)
    {
        if (chapter >= 0 && chapter < this.owner.getChapterCount())
        {
            // Seeks to the new chapter, which setIndex then records as the chapter playing.
            this.seekToIndex(chapter);
            this.setIndex(chapter);
            // The label shows the time passed in, while the scrubber width reads the media time
            // itself.
            this.timeLabel.setText(TimeSource.format(time));
            this.updateScrubberPosition();
        }
    }

    public void onDeselected()
    {
        // Opacity is reset to 100 while the parts are hidden, so the next show starts fully
        // opaque; the track, marker and list sprites are left as they are.
        this.cursors[0].setVisible(false);
        this.timeLabel.setVisible(false);
        this.durationLabel.setVisible(false);
        this.scrubber.setVisible(false);
        this.cursor.setVisible(false);
        this.cursors[0].setOpacity(100);
        this.timeLabel.setOpacity(100);
        this.durationLabel.setOpacity(100);
        this.scrubber.setOpacity(100);
        this.cursor.setOpacity(100);
    }

    public void onSelect(int index)
    {
        // The index argument is ignored. The layout is chosen by the exclusive flag, then five bar
        // parts are shown, and the list sprites are not touched.
        if (this.owner.isExclusive())
        {
            this.updateBackward();
        }
        else
        {
            this.updateForward();
        }

        this.cursors[0].setVisible(true);
        this.timeLabel.setVisible(true);
        this.durationLabel.setVisible(true);
        this.cursor.setVisible(true);
        this.scrubber.setVisible(true);
    }

    public int getChapterCount()
    {
        return this.owner.getChapterCount();
    }

    /**
     * ChapterBar hooks: activate selects the chapter's button, reset deselects it, and focus moves
     * the seek highlight to it.
     */
    public void activate(int chapter)
    {
        this.selectIndex(chapter);
    }

    public void reset(int chapter)
    {
        this.deselect(chapter);
    }

    public void focus(int chapter)
    {
        this.seekToIndex(chapter);
    }

    /**
     * The seek highlight goes back to the chapter playing.
     */
    public void unfocus(int chapter)
    {
        this.seekToIndex(this.selectedIndex);
    }

    /**
     * Records the chapter playing, which unfocus seeks back to.
     */
    public void setIndex(int index)
    {
        this.selectedIndex = index;
    }

    /**
     * Whether the arrow keys seek along the bar.
     */
    public void setNavigable(boolean navigable)
    {
        this.navigable = navigable;
    }

    public void seekToIndex(int index)
    {
        // Chapters past the end clamp to the last of getButtons(); with 5 buttons, seekToIndex(7)
        // activates button 4. Negative indexes reach onActivate unchanged.
        if (index >= this.owner.getChapterCount())
        {
            this.onActivate(this.getButtons().length - 1);
        }
        else
        {
            this.onActivate(index);
        }
    }

    protected void updateItems(int frame)
    {
        // Every chapter slot is the one track, so a single frame change covers the whole bar.
        this.track.setFrame(frame);
    }

    /**
     * updateBackward rebuilds fadeAnimation, so each call returns a new animation.
     */
    public StepAnimation buildPopup()
    {
        this.updateBackward();
        return this.fadeAnimation;
    }

    public void rebuildLayout()
    {
        // The old track and duration label leave the container before their replacements are built
        // in it. The old track is no longer reachable through this.track.
        this.cursors[0].remove(this.track);
        this.cursors[0].remove(this.durationLabel);
        ImageRegion[] trackImages = this.getTrackImages();
        this.track = new ButtonRow(this.cursors[0], trackImages, this.getTrackPosition()[0], this.getTrackPosition()[1], 2);
        // durationSeconds is recomputed in case durations changed. Selection restarts at 0.
        this.durationSeconds = TimeSource.toIndex(this.owner.getEndTimeMs(), this.owner.getChapterTimes()[0]);
        this.durationLabel = new TextWidget(this.cursors[0], this.getTimeTextMetrics(), "", 0, 0, 2);
        this.durationLabel.setText(TimeSource.format(this.durationSeconds));
        this.durationLabel.setOpacity(100);
        this.durationLabel.setVisible(true);
        this.trackCount = this.owner.getTrackCount();
        this.selectedIndex = 0;
    }

    public void refreshBar()
    {
        // Makes the same layout choice as onSelect, but changes visibility only for the track and
        // marker.
        if (this.owner.isExclusive())
        {
            this.updateBackward();
        }
        else
        {
            this.updateForward();
        }
    }

    public void updateForward()
    {
        // Shows the track and the marker, if present, and moves each part to the plain positions.
        // The time label keeps its left and takes only the new top, and the scrubber update then
        // sets its final left.
        this.track.setVisible(true);

        if (this.marker != null)
            this.marker.setVisible(true);

        this.lists[0].setPosition(this.getCursorPositions()[0][0], this.getCursorPositions()[0][1]);
        this.cursor.setPosition(this.getProgressPosition()[0], this.getProgressPosition()[1]);
        this.scrubber.setPosition(this.getProgressPosition()[0], this.getProgressPosition()[1]);
        this.durationLabel.setPosition(this.getLabelPosition()[0], this.getLabelPosition()[1]);
        this.timeLabel.setPosition(this.timeLabel.getLeft(), this.getTimeLabelPosition());
        this.updateScrubberPosition();
    }

    public void updateBackward()
    {
        this.track.setVisible(false);

        if (this.marker != null)
            this.marker.setVisible(false);

        // This path gets no time from update, so the label is refreshed from the media time here.
        this.timeLabel.setText(TimeSource.format(TimeSource.toSeconds(BlurayControl.getMediaTime())));

        if (this.owner.isFocusMode())
        {
            this.lists[0].setPosition(this.getCursorPositionsFocused()[0][0], this.getCursorPositionsFocused()[0][1]);
            this.cursor.setPosition(this.getProgressPositionFocused()[0], this.getProgressPositionFocused()[1]);
            this.scrubber.setPosition(this.getProgressPositionFocused()[0], this.getProgressPositionFocused()[1]);
            this.durationLabel.setPosition(this.getLabelPositionFocused()[0], this.getLabelPositionFocused()[1]);
            this.timeLabel.setPosition(this.timeLabel.getLeft(), this.getTimeLabelPositionFocused());
        }
        else
        {
            this.lists[0].setPosition(this.getCursorPositionsAlt()[0][0], this.getCursorPositionsAlt()[0][1]);
            this.cursor.setPosition(this.getProgressPositionAlt()[0], this.getProgressPositionAlt()[1]);
            this.scrubber.setPosition(this.getProgressPositionAlt()[0], this.getProgressPositionAlt()[1]);
            this.durationLabel.setPosition(this.getLabelPositionAlt()[0], this.getLabelPositionAlt()[1]);
            this.timeLabel.setPosition(this.timeLabel.getLeft(), this.getTimeLabelPositionAlt());
        }

        this.updateScrubberPosition();
        // The fade covers the first cursor container, the cursor, the scrubber, the time label and
        // list sprite 0, running from 0 to 100 with MenuScreen3.fadeTime as its count. The
        // duration label and any further list sprites are not part of it.
        Drawable[] children = new Drawable[] {this.cursors[0], this.cursor, this.scrubber, this.timeLabel, this.lists[0]};
        this.fadeAnimation = new StepAnimation(children, MenuScreen3.fadeTime, 0, 100);
    }
}
