/*
 * Loads one PNG atlas from the disc's JAR directory and cuts it into named ImageRegion rectangles
 * kept in static fields for other code to read. The constructor order matters: loadResources must
 * set backgroundImage before initButtons wraps it, and initAliases copies references that
 * initButtons creates. Because the regions are static, each new instance replaces those made by an
 * earlier one. waitForLoad and releaseImages act on the atlas through ImageLoader.
 */
package unnamed;

import java.awt.Image;
import java.io.File;

public class SplashImages
    implements ImageSource
{

    public SplashImages()
    {
        loadResources();
        initButtons();
        initAliases();
    }

    public void waitForLoad()
        throws InterruptedException
    {
        ImageLoader.waitForImage(backgroundImage);
    }

    public void releaseImages()
    {
        ImageLoader.flushImage(backgroundImage);
    }

    /**
     * loadResources reads only the first name, so any extra names here would not be loaded.
     */
    public String[] getImageNames()
    {
        return new String[] {
            "USA_QuickStart_Composite1_bt2020_HDR.png"
        };
    }

    private void loadResources()
    {
        String names[] = getImageNames();
        // The directory is set before loadImage, which receives only the file name.
        ImageLoader.setImageDirectory(jarDirectory);
        backgroundImage = ImageLoader.loadImage(names[0]);
    }

    private void initButtons()
    {
        // The last four numbers tile the atlas as x, y, width and height. The three 295-wide
        // langDefault_engDA regions sit at x 0, 295 and 590 on row 0, and the play regions
        // continue from x 885. emptyImage has zero size.
        emptyImage = new ImageRegion(backgroundImage, "empty", 0, 0, 0, 0);
        langDefaultEngDaActive = new ImageRegion(backgroundImage, "langDefault_engDA_a_BT709_SDR", 0, 0, 295, 72);
        langDefaultEngDaNormal = new ImageRegion(backgroundImage, "langDefault_engDA_n_BT709_SDR", 295, 0, 295, 72);
        langDefaultEngDaSelected = new ImageRegion(backgroundImage, "langDefault_engDA_s_BT709_SDR", 590, 0, 295, 72);
        lsSplashPlayActive = new ImageRegion(backgroundImage, "ls_splash_play_a_BT709_SDR", 885, 0, 342, 44);
        lsSplashPlayNormal = new ImageRegion(backgroundImage, "ls_splash_play_n_BT709_SDR", 1227, 0, 342, 44);
        lsSplashPlaySelected = new ImageRegion(backgroundImage, "ls_splash_play_s_BT709_SDR", 1569, 0, 342, 44);
        // The fc play set starts a second 44-high band at y 44, directly below the ls play set and
        // also beginning at x 885.
        fcSplashPlayActive = new ImageRegion(backgroundImage, "fc_splash_play_a_BT709_SDR", 885, 44, 276, 44);
        fcSplashPlayNormal = new ImageRegion(backgroundImage, "fc_splash_play_n_BT709_SDR", 1161, 44, 276, 44);
        fcSplashPlaySelected = new ImageRegion(backgroundImage, "fc_splash_play_s_BT709_SDR", 1437, 44, 276, 44);
        enSplashPlayActive = new ImageRegion(backgroundImage, "en_splash_play_a_BT709_SDR", 1713, 44, 175, 38);
        enSplashPlayNormal = new ImageRegion(backgroundImage, "en_splash_play_n_BT709_SDR", 1713, 82, 175, 38);
        enSplashPlaySelected = new ImageRegion(backgroundImage, "en_splash_play_s_BT709_SDR", 0, 72, 175, 38);
        langDefaultFreActive = new ImageRegion(backgroundImage, "langDefault_fre_a_BT709_SDR", 175, 72, 149, 42);
        langDefaultFreNormal = new ImageRegion(backgroundImage, "langDefault_fre_n_BT709_SDR", 0, 110, 149, 42);
        langDefaultFreSelected = new ImageRegion(backgroundImage, "langDefault_fre_s_BT709_SDR", 324, 72, 149, 42);
        langDefaultSpaActive = new ImageRegion(backgroundImage, "langDefault_spa_a_BT709_SDR", 473, 72, 138, 44);
        langDefaultSpaNormal = new ImageRegion(backgroundImage, "langDefault_spa_n_BT709_SDR", 611, 72, 138, 44);
        langDefaultSpaSelected = new ImageRegion(backgroundImage, "langDefault_spa_s_BT709_SDR", 149, 114, 138, 44);
        langDefaultEngActive = new ImageRegion(backgroundImage, "langDefault_eng_a_BT709_SDR", 749, 72, 128, 38);
        langDefaultEngNormal = new ImageRegion(backgroundImage, "langDefault_eng_n_BT709_SDR", 0, 152, 128, 38);
        langDefaultEngSelected = new ImageRegion(backgroundImage, "langDefault_eng_s_BT709_SDR", 287, 114, 128, 38);
        lsSplashMenusActive = new ImageRegion(backgroundImage, "ls_splash_menus_a_BT709_SDR", 877, 88, 105, 44);
        lsSplashMenusNormal = new ImageRegion(backgroundImage, "ls_splash_menus_n_BT709_SDR", 749, 110, 105, 44);
        lsSplashMenusSelected = new ImageRegion(backgroundImage, "ls_splash_menus_s_BT709_SDR", 415, 116, 105, 44);
        enSplashMenusActive = new ImageRegion(backgroundImage, "en_splash_menus_a_BT709_SDR", 287, 152, 105, 38);
        enSplashMenusNormal = new ImageRegion(backgroundImage, "en_splash_menus_n_BT709_SDR", 128, 158, 105, 38);
        enSplashMenusSelected = new ImageRegion(backgroundImage, "en_splash_menus_s_BT709_SDR", 0, 190, 105, 38);
    }

    private void initAliases()
    {
        // The generic menu regions point at the en versions, and code reading menuActive,
        // menuNormal or menuSelected gets those until they are reassigned.
        menuActive = enSplashMenusActive;
        menuNormal = enSplashMenusNormal;
        menuSelected = enSplashMenusSelected;
    }

    private Image backgroundImage;
    public static ImageRegion emptyImage;
    public static ImageRegion langDefaultEngDaActive;
    public static ImageRegion langDefaultEngDaNormal;
    public static ImageRegion langDefaultEngDaSelected;
    public static ImageRegion lsSplashPlayActive;
    public static ImageRegion lsSplashPlayNormal;
    public static ImageRegion lsSplashPlaySelected;
    public static ImageRegion fcSplashPlayActive;
    public static ImageRegion fcSplashPlayNormal;
    public static ImageRegion fcSplashPlaySelected;
    public static ImageRegion enSplashPlayActive;
    public static ImageRegion enSplashPlayNormal;
    public static ImageRegion enSplashPlaySelected;
    public static ImageRegion langDefaultFreActive;
    public static ImageRegion langDefaultFreNormal;
    public static ImageRegion langDefaultFreSelected;
    public static ImageRegion langDefaultSpaActive;
    public static ImageRegion langDefaultSpaNormal;
    public static ImageRegion langDefaultSpaSelected;
    public static ImageRegion langDefaultEngActive;
    public static ImageRegion langDefaultEngNormal;
    public static ImageRegion langDefaultEngSelected;
    public static ImageRegion lsSplashMenusActive;
    public static ImageRegion lsSplashMenusNormal;
    public static ImageRegion lsSplashMenusSelected;
    public static ImageRegion enSplashMenusActive;
    public static ImageRegion enSplashMenusNormal;
    public static ImageRegion enSplashMenusSelected;
    public static ImageRegion menuActive;
    public static ImageRegion menuNormal;
    public static ImageRegion menuSelected;
    /**
     * Resolved once when the class loads, from the bluray.vfs.root property followed by
     * BDMV/JAR/00001. If the property is unset, StringBuffer.append writes the text null, giving a
     * path that starts with null.
     */
    private static final File jarDirectory = new File((new StringBuffer()).append(System.getProperty("bluray.vfs.root")).append(File.separator).append("BDMV").append(File.separator).append("JAR").append(File.separator).append("00001").toString());

}
