/*
 * Loads one composite PNG from BDMV/JAR/00001 under the disc's virtual file system root and cuts
 * it into 26 spinner frames kept in static fields. The constructor sets the loader directory,
 * loads the image and then builds the regions, so they exist as soon as construction returns. That
 * lets Layout read them through createPage before its subclass constructor body runs. waitForLoad
 * blocks until the image is ready, and releaseImages flushes it when the animation stops.
 */
package unnamed;

import java.awt.Image;
import java.io.File;

/**
 * The loading spinner's atlas: 26 frames of 178 x 178, ten to a row. Every construction replaces
 * the frames for all users.
 */
public class LoadingAnimation
    implements ImageSource
{

    /**
     * Layout calls this through createPage, so a spinner gets a new atlas and a new set of static
     * frames each time one is built.
     */
    public LoadingAnimation()
    {
        // The frames are cut from backgroundImage, so it must be loaded first.
        loadResources();
        initFrames();
    }

    /**
     * Layout.startAll calls this before show, so the first selected frame is drawn from a loaded
     * image.
     */
    public void waitForLoad()
        throws InterruptedException
    {
        ImageLoader.waitForImage(backgroundImage);
    }

    /**
     * The static regions keep pointing at this image; only a later construction replaces both the
     * image and the regions.
     */
    public void releaseImages()
    {
        ImageLoader.flushImage(backgroundImage);
    }

    public String[] getImageNames()
    {
        // Only names[0] is loaded.
        return new String[] {
            "Loading_Composite1_bt2020_HDR.png"
        };
    }

    /**
     * The directory is set on ImageLoader itself, not passed with the name, so setImageDirectory
     * must run before loadImage.
     */
    private void loadResources()
    {
        String names[] = getImageNames();
        ImageLoader.setImageDirectory(jarDirectory);
        backgroundImage = ImageLoader.loadImage(names[0]);
    }

    private void initFrames()
    {
        // Frame n sits in column (n - 1) % 10 and row (n - 1) / 10.
        loadFrame01 = new ImageRegion(backgroundImage, "load_frame01_BT709_SDR", 0, 0, 178, 178);
        loadFrame02 = new ImageRegion(backgroundImage, "load_frame02_BT709_SDR", 178, 0, 178, 178);
        loadFrame03 = new ImageRegion(backgroundImage, "load_frame03_BT709_SDR", 356, 0, 178, 178);
        loadFrame04 = new ImageRegion(backgroundImage, "load_frame04_BT709_SDR", 534, 0, 178, 178);
        loadFrame05 = new ImageRegion(backgroundImage, "load_frame05_BT709_SDR", 712, 0, 178, 178);
        loadFrame06 = new ImageRegion(backgroundImage, "load_frame06_BT709_SDR", 890, 0, 178, 178);
        loadFrame07 = new ImageRegion(backgroundImage, "load_frame07_BT709_SDR", 1068, 0, 178, 178);
        loadFrame08 = new ImageRegion(backgroundImage, "load_frame08_BT709_SDR", 1246, 0, 178, 178);
        loadFrame09 = new ImageRegion(backgroundImage, "load_frame09_BT709_SDR", 1424, 0, 178, 178);
        loadFrame10 = new ImageRegion(backgroundImage, "load_frame10_BT709_SDR", 1602, 0, 178, 178);
        loadFrame11 = new ImageRegion(backgroundImage, "load_frame11_BT709_SDR", 0, 178, 178, 178);
        loadFrame12 = new ImageRegion(backgroundImage, "load_frame12_BT709_SDR", 178, 178, 178, 178);
        // Example: frame 13 is column (13 - 1) % 10 = 2 and row 12 / 10 = 1, so it sits at x 2 *
        // 178 = 356 and y 178.
        loadFrame13 = new ImageRegion(backgroundImage, "load_frame13_BT709_SDR", 356, 178, 178, 178);
        loadFrame14 = new ImageRegion(backgroundImage, "load_frame14_BT709_SDR", 534, 178, 178, 178);
        loadFrame15 = new ImageRegion(backgroundImage, "load_frame15_BT709_SDR", 712, 178, 178, 178);
        loadFrame16 = new ImageRegion(backgroundImage, "load_frame16_BT709_SDR", 890, 178, 178, 178);
        loadFrame17 = new ImageRegion(backgroundImage, "load_frame17_BT709_SDR", 1068, 178, 178, 178);
        loadFrame18 = new ImageRegion(backgroundImage, "load_frame18_BT709_SDR", 1246, 178, 178, 178);
        loadFrame19 = new ImageRegion(backgroundImage, "load_frame19_BT709_SDR", 1424, 178, 178, 178);
        loadFrame20 = new ImageRegion(backgroundImage, "load_frame20_BT709_SDR", 1602, 178, 178, 178);
        loadFrame21 = new ImageRegion(backgroundImage, "load_frame21_BT709_SDR", 0, 356, 178, 178);
        loadFrame22 = new ImageRegion(backgroundImage, "load_frame22_BT709_SDR", 178, 356, 178, 178);
        loadFrame23 = new ImageRegion(backgroundImage, "load_frame23_BT709_SDR", 356, 356, 178, 178);
        loadFrame24 = new ImageRegion(backgroundImage, "load_frame24_BT709_SDR", 534, 356, 178, 178);
        loadFrame25 = new ImageRegion(backgroundImage, "load_frame25_BT709_SDR", 712, 356, 178, 178);
        // The third row holds only six frames, so the regions cover at most 1780 by 534 pixels of
        // the atlas.
        loadFrame26 = new ImageRegion(backgroundImage, "load_frame26_BT709_SDR", 890, 356, 178, 178);
    }

    /**
     * This field belongs to each instance, while the regions cut from it are static and shared.
     */
    private Image backgroundImage;
    /**
     * These are null until the first LoadingAnimation is built. LoadingSpinner plays them in
     * numeric order from 01 to 26.
     */
    public static ImageRegion loadFrame01;
    public static ImageRegion loadFrame02;
    public static ImageRegion loadFrame03;
    public static ImageRegion loadFrame04;
    public static ImageRegion loadFrame05;
    public static ImageRegion loadFrame06;
    public static ImageRegion loadFrame07;
    public static ImageRegion loadFrame08;
    public static ImageRegion loadFrame09;
    public static ImageRegion loadFrame10;
    public static ImageRegion loadFrame11;
    public static ImageRegion loadFrame12;
    public static ImageRegion loadFrame13;
    public static ImageRegion loadFrame14;
    public static ImageRegion loadFrame15;
    public static ImageRegion loadFrame16;
    public static ImageRegion loadFrame17;
    public static ImageRegion loadFrame18;
    public static ImageRegion loadFrame19;
    public static ImageRegion loadFrame20;
    public static ImageRegion loadFrame21;
    public static ImageRegion loadFrame22;
    public static ImageRegion loadFrame23;
    public static ImageRegion loadFrame24;
    public static ImageRegion loadFrame25;
    public static ImageRegion loadFrame26;
    /**
     * The path is the root, then BDMV, JAR and 00001, joined with the platform separator. It is
     * resolved once when the class loads, so a later change to the property is not seen.
     */
    private static final File jarDirectory = new File((new StringBuffer()).append(System.getProperty("bluray.vfs.root")).append(File.separator).append("BDMV").append(File.separator).append("JAR").append(File.separator).append("00001").toString());

}
