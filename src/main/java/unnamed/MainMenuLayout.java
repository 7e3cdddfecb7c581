/*
 * Supplies ScrollMenuLayout with fixed screen coordinates and images for its scrub bar in three
 * variants: default, Alt and Focused. The Alt cursor, progress and label positions are the default
 * ones moved 266 pixels left with the same y; for example, the cursor goes from 444 to 178. Every
 * Focused position is zero. Each getter builds a new array on every call, so a caller can change
 * the result without affecting later calls.
 */
package unnamed;

public class MainMenuLayout extends ScrollMenuLayout
{

    public MainMenuLayout(BlurayApp app)
    {
        super(app);
    }

    public int[] getTrackPosition()
    {
        return (new int[] {
            814, 718
        });
    }

    /**
     * The marker sits at the origin and getMarkerImage pairs it with ImageCatalog.emptyRegion.
     */
    public int[] getMarkerPosition()
    {
        return (new int[] {
            0, 0
        });
    }

    /**
     * A single cursor entry, matching the single image returned by getCursorImages.
     */
    public int[][] getCursorPositions()
    {
        return (new int[][] {
            {
                444, 913
            }
        });
    }

    public int[] getProgressPosition()
    {
        return (new int[] {
            478, 956
        });
    }

    public int[] getLabelPosition()
    {
        return (new int[] {
            1343, 988
        });
    }

    public int getTimeLabelPosition()
    {
        // Same as getTimeLabelPositionAlt; change both together.
        return 928;
    }

    public int[][] getCursorPositionsAlt()
    {
        return (new int[][] {
            {
                178, 913
            }
        });
    }

    public int[] getProgressPositionAlt()
    {
        return (new int[] {
            212, 956
        });
    }

    public int[] getLabelPositionAlt()
    {
        return (new int[] {
            1077, 988
        });
    }

    public int getTimeLabelPositionAlt()
    {
        return 928;
    }

    public int[][] getCursorPositionsFocused()
    {
        return (new int[][] {
            {
                0, 0
            }
        });
    }

    public int[] getProgressPositionFocused()
    {
        return (new int[] {
            0, 0
        });
    }

    public int[] getLabelPositionFocused()
    {
        return (new int[] {
            0, 0
        });
    }

    public int getTimeLabelPositionFocused()
    {
        // The focused layout keeps the time label at y 0.
        return 0;
    }

    public ImageRegion[] getCursorImages()
    {
        return (new ImageRegion[] {
            ImageCatalog.searchTopBg
        });
    }

    public ImageRegion getScrubberRegion()
    {
        return ImageCatalog.searchFill;
    }

    public TextMetrics getTimeTextMetrics()
    {
        return TimeModule.metrics;
    }

    public ImageRegion getMarkerImage()
    {
        return ImageCatalog.emptyRegion;
    }

    /**
     * Seventeen thumbnails in ascending order; the array length is the number of track images the
     * layout receives.
     */
    public ImageRegion[] getTrackImages()
    {
        return (new ImageRegion[] {
            ImageCatalog.thumb01, ImageCatalog.thumb02, ImageCatalog.thumb03, ImageCatalog.thumb04, ImageCatalog.thumb05, ImageCatalog.thumb06, ImageCatalog.thumb07, ImageCatalog.thumb08, ImageCatalog.thumb09, ImageCatalog.thumb10, 
            ImageCatalog.thumb11, ImageCatalog.thumb12, ImageCatalog.thumb13, ImageCatalog.thumb14, ImageCatalog.thumb15, ImageCatalog.thumb16, ImageCatalog.thumb17
        });
    }
}
