/*
 * Loads one composite image from a fixed directory under the disc's virtual file-system root. It
 * then exposes named rectangles of that image as static button images, each in active, normal and
 * selected states. The constructor runs three steps in a fixed order: load the atlas, cut the
 * regions from it, then alias some regions. Regions need the loaded image, and the aliases copy
 * region references that must already exist. Because every region is a static field, each new
 * instance replaces the regions that all users of the class see.
 */
package unnamed;

import java.awt.Image;
import java.io.File;

public class ButtonAtlas implements ImageSource
{
    /**
     * The single image that every region slices; it is set by loadAtlas before createButtons reads
     * it.
     */
    private Image atlas;

    /**
     * A zero-size region at the origin, so it covers no pixels of the atlas.
     */
    public static ImageRegion emptyButton;

    public static ImageRegion audSpa71ActiveButton;
    public static ImageRegion audSpa71NormalButton;
    public static ImageRegion audSpa71SelectedButton;

    public static ImageRegion audEngDa20ActiveButton;
    public static ImageRegion audEngDa20NormalButton;
    public static ImageRegion audEngDa20SelectedButton;

    public static ImageRegion subsEngSdhActiveButton;
    public static ImageRegion subsEngSdhNormalButton;
    public static ImageRegion subsEngSdhSelectedButton;

    public static ImageRegion audFreActiveButton;
    public static ImageRegion audFreNormalButton;
    public static ImageRegion audFreSelectedButton;

    public static ImageRegion audEngActiveButton;
    public static ImageRegion audEngNormalButton;
    public static ImageRegion audEngSelectedButton;

    public static ImageRegion menuFreActiveButton;
    public static ImageRegion menuFreNormalButton;
    public static ImageRegion menuFreSelectedButton;

    public static ImageRegion menuSpaActiveButton;
    public static ImageRegion menuSpaNormalButton;
    public static ImageRegion menuSpaSelectedButton;

    public static ImageRegion menuEngActiveButton;
    public static ImageRegion menuEngNormalButton;
    public static ImageRegion menuEngSelectedButton;

    public static ImageRegion menuFreFocusButton;
    public static ImageRegion menuFreNormalAlias;
    public static ImageRegion menuFreSelectedAlias;

    public static ImageRegion menuSpaFocusButton;
    public static ImageRegion menuSpaNormalAlias;
    public static ImageRegion menuSpaSelectedAlias;

    /**
     * Resolved once, when the class loads, from the bluray.vfs.root system property, so a later
     * change to the property has no effect here.
     */
    private static final File jarDir = new File(
        System.getProperty("bluray.vfs.root") + File.separator
        + "BDMV" + File.separator + "JAR" + File.separator + "00001");

    /**
     * Order matters: createButtons needs atlas to be loaded, and aliasButtons copies fields that
     * createButtons has just filled.
     */
    public ButtonAtlas()
    {
        loadAtlas();
        createButtons();
        aliasButtons();
    }

    public void waitForLoad() throws InterruptedException
    {
        // Delegates the wait on the atlas to ImageLoader; call this after construction and before
        // drawing any region.
        ImageLoader.waitForImage(atlas);
    }

    public void releaseImages()
    {
        ImageLoader.flushImage(atlas);
    }

    /**
     * Only one name is listed, and loadAtlas reads just index 0.
     */
    public String[] getImageNames()
    {
        return new String[]
        {
            "USA_Shared_Composite1_bt2020_HDR.png"
        };
    }

    private void loadAtlas()
    {
        String[] imageNames = getImageNames();

        // loadImage is given only a file name, so the directory is set first.
        ImageLoader.setImageDirectory(jarDir);
        atlas = ImageLoader.loadImage(imageNames[0]);
    }

    private void createButtons()
    {
        emptyButton = new ImageRegion(atlas, "empty", 0, 0, 0, 0);

        // SPA
        audSpa71ActiveButton = new ImageRegion(atlas, "su_aud_spa71_a_BT709_SDR", 0, 0, 305, 78);
        // The three Spanish states sit side by side with width 305: x is 0, 305 and 610, so the
        // next group begins at 915.
        audSpa71NormalButton = new ImageRegion(atlas, "su_aud_spa71_n_BT709_SDR", 305, 0, 305, 78);
        audSpa71SelectedButton = new ImageRegion(atlas, "su_aud_spa71_s_BT709_SDR", 610, 0, 305, 78);

        // ENG
        audEngDa20ActiveButton = new ImageRegion(atlas, "su_aud_eng20DA_a_BT709_SDR", 915, 0, 295, 72);
        audEngDa20NormalButton = new ImageRegion(atlas, "su_aud_eng20DA_n_BT709_SDR", 1210, 0, 295, 72);
        audEngDa20SelectedButton = new ImageRegion(atlas, "su_aud_eng20DA_s_BT709_SDR", 1505, 0, 295, 72);

        // This row sits directly under the 72-high English 2.0 row (y = 72) and starts at the same
        // x of 915.
        subsEngSdhActiveButton = new ImageRegion(atlas, "su_subs_engSDH_a_BT709_SDR", 915, 72, 281, 72);
        subsEngSdhNormalButton = new ImageRegion(atlas, "su_subs_engSDH_n_BT709_SDR", 1196, 72, 281, 72);
        subsEngSdhSelectedButton = new ImageRegion(atlas, "su_subs_engSDH_s_BT709_SDR", 1477, 72, 281, 72);

        // Placed at y = 78, just below the 78-high Spanish row.
        audFreActiveButton = new ImageRegion(atlas, "su_aud_fre51_a_BT709_SDR", 0, 78, 225, 72);
        audFreNormalButton = new ImageRegion(atlas, "su_aud_fre51_n_BT709_SDR", 225, 78, 225, 72);
        audFreSelectedButton = new ImageRegion(atlas, "su_aud_fre51_s_BT709_SDR", 450, 78, 225, 72);

        audEngActiveButton = new ImageRegion(atlas, "su_aud_eng_a_BT709_SDR", 675, 78, 213, 72);
        // The English states are not in one row: active is at (675, 78), while normal and selected
        // are at y = 144.
        audEngNormalButton = new ImageRegion(atlas, "su_aud_eng_n_BT709_SDR", 888, 144, 213, 72);
        audEngSelectedButton = new ImageRegion(atlas, "su_aud_eng_s_BT709_SDR", 1101, 144, 213, 72);

        // Menu buttons are packed into leftover space, so their positions follow no stride. French
        // active and normal are stacked at x = 1758, at y = 72 and y = 114 (72 + 42).
        menuFreActiveButton = new ImageRegion(atlas, "su_menu_fre_a_BT709_SDR", 1758, 72, 149, 42);
        menuFreNormalButton = new ImageRegion(atlas, "su_menu_fre_n_BT709_SDR", 1758, 114, 149, 42);
        menuFreSelectedButton = new ImageRegion(atlas, "su_menu_fre_s_BT709_SDR", 1314, 144, 149, 42);

        menuSpaActiveButton = new ImageRegion(atlas, "su_menu_spa_a_BT709_SDR", 1463, 144, 138, 44);
        menuSpaNormalButton = new ImageRegion(atlas, "su_menu_spa_n_BT709_SDR", 1314, 186, 138, 44);
        menuSpaSelectedButton = new ImageRegion(atlas, "su_menu_spa_s_BT709_SDR", 1601, 144, 138, 44);

        menuEngActiveButton = new ImageRegion(atlas, "su_menu_eng_a_BT709_SDR", 1739, 156, 128, 38);
        menuEngNormalButton = new ImageRegion(atlas, "su_menu_eng_n_BT709_SDR", 1452, 188, 128, 38);
        menuEngSelectedButton = new ImageRegion(atlas, "su_menu_eng_s_BT709_SDR", 1580, 188, 128, 38);
    }

    private void aliasButtons()
    {
        // Plain reference copies, so each alias is the same ImageRegion object as its source.
        // English menu buttons get no alias.
        menuFreFocusButton = menuFreActiveButton;
        menuFreNormalAlias = menuFreNormalButton;
        menuFreSelectedAlias = menuFreSelectedButton;

        menuSpaFocusButton = menuSpaActiveButton;
        menuSpaNormalAlias = menuSpaNormalButton;
        menuSpaSelectedAlias = menuSpaSelectedButton;
    }
}
