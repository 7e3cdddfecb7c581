package unnamed;

/**
 * Fixed geometry for a single-row layout. Every getter returns a new array, so callers may change
 * what they receive.
 */
public class MainMenuLayout extends ScrollMenuLayout
{

    public MainMenuLayout(BlurayApp app)
    {
        super(app);
    }

    public int[] getPanelSize()
    {
        return (new int[] {
            814, 718
        });
    }

    public int[] getPanelOrigin()
    {
        return (new int[] {
            0, 0
        });
    }

    public int[][] getButtonPositions()
    {
        // The button and row entries share the same y values; each x is 266 beyond its row or icon
        // counterpart (444 vs 178, 478 vs 212, 1343 vs 1077).
        return (new int[][] {
            {
                444, 913
            }
        });
    }

    public int[] getLeftPosition()
    {
        return (new int[] {
            478, 956
        });
    }

    public int[] getRightPosition()
    {
        return (new int[] {
            1343, 988
        });
    }

    public int getHeight()
    {
        // Same as getItemHeight; change both together.
        return 928;
    }

    public int[][] getRowPositions()
    {
        return (new int[][] {
            {
                178, 913
            }
        });
    }

    public int[] getLeftIconPosition()
    {
        return (new int[] {
            212, 956
        });
    }

    public int[] getRightIconPosition()
    {
        return (new int[] {
            1077, 988
        });
    }

    public int getItemHeight()
    {
        return 928;
    }

    public int[][] getZeroPositions()
    {
        return (new int[][] {
            {
                0, 0
            }
        });
    }

    public int[] getOffset()
    {
        return (new int[] {
            0, 0
        });
    }

    public int[] getOffsetAlt()
    {
        return (new int[] {
            0, 0
        });
    }

    public int getCount()
    {
        // Reports zero items even though getButtonList supplies 17 thumbnails.
        return 0;
    }

    public ImageRegion[] getButtons()
    {
        return (new ImageRegion[] {
            ImageCatalog.searchTopBg
        });
    }

    public ImageRegion getFocusButton()
    {
        return ImageCatalog.searchFill;
    }

    public TextMetrics getFocusIcon()
    {
        return TimeModule.metrics;
    }

    public ImageRegion getDefaultButton()
    {
        return ImageCatalog.emptyRegion;
    }

    public ImageRegion[] getButtonList()
    {
        // Thumbnail order follows the numbering 01 to 17.
        return (new ImageRegion[] {
            ImageCatalog.thumb01, ImageCatalog.thumb02, ImageCatalog.thumb03, ImageCatalog.thumb04, ImageCatalog.thumb05, ImageCatalog.thumb06, ImageCatalog.thumb07, ImageCatalog.thumb08, ImageCatalog.thumb09, ImageCatalog.thumb10, 
            ImageCatalog.thumb11, ImageCatalog.thumb12, ImageCatalog.thumb13, ImageCatalog.thumb14, ImageCatalog.thumb15, ImageCatalog.thumb16, ImageCatalog.thumb17
        });
    }
}
