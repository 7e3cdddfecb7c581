/*
 * Loads a single sprite sheet image and publishes named rectangles cut from it as static
 * ImageRegion fields, for the rest of the program to draw from. The constructor loads the sheet
 * from a directory under the path in the bluray.vfs.root system property, then defines every
 * region on that one Image, then runs initHooks. Loading may still be in progress when the regions
 * are built, so callers use waitForLoad to block until the image is ready and releaseImages to
 * flush it when done. Each new ImageCatalog replaces all the static regions with ones bound to its
 * own sheet.
 */
package unnamed;

import java.awt.Image;
import java.io.File;

public class ImageCatalog implements ImageSource
{
	/**
	 * The one image that every region points into; waitForLoad and releaseImages act on it.
	 */
	private Image spriteSheet;
	/**
	 * All four numbers of this region are 0.
	 */
	public static ImageRegion emptyRegion;
	public static ImageRegion globalsPanel;
	public static ImageRegion searchTopBg;
	public static ImageRegion thumb01;
	public static ImageRegion thumb02; 
	public static ImageRegion thumb03; 
	public static ImageRegion thumb04; 
	public static ImageRegion thumb05; 
	public static ImageRegion thumb06; 
	public static ImageRegion thumb07; 
	public static ImageRegion thumb08; 
	public static ImageRegion thumb09; 
	public static ImageRegion thumb10; 
	public static ImageRegion thumb11; 
	public static ImageRegion thumb12; 
	public static ImageRegion thumb13; 
	public static ImageRegion thumb14; 
	public static ImageRegion thumb15; 
	public static ImageRegion thumb16; 
	public static ImageRegion thumb17; 
	public static ImageRegion overlaySelected; 
	public static ImageRegion overlayActive; 
	public static ImageRegion overlayNormal; 
	public static ImageRegion searchFill;
	public static ImageRegion fontStrip;
	public static ImageRegion chIndex04Ind;
	public static ImageRegion chIndex04Nor; 
	public static ImageRegion chIndex04Sel; 
	public static ImageRegion chIndex04SelInd; 
	public static ImageRegion chIndex06Ind;
	public static ImageRegion chIndex06Nor; 
	public static ImageRegion chIndex06Sel; 
	public static ImageRegion chIndex06SelInd;
	public static ImageRegion chIndex05Ind;
	public static ImageRegion chIndex05Nor; 
	public static ImageRegion chIndex05Sel; 
	public static ImageRegion chIndex05SelInd; 
	public static ImageRegion chIndex02Ind;
	public static ImageRegion chIndex02Nor; 
	public static ImageRegion chIndex02Sel; 
	public static ImageRegion chIndex02SelInd; 
	public static ImageRegion chIndex03Ind;
	public static ImageRegion chIndex03Nor; 
	public static ImageRegion chIndex03Sel; 
	public static ImageRegion chIndex03SelInd; 
	public static ImageRegion chIndex01Ind;
	public static ImageRegion chIndex01Nor; 
	public static ImageRegion chIndex01Sel; 
	public static ImageRegion chIndex01SelInd; 
	public static ImageRegion commDivider; 
	public static ImageRegion arrowDownActive; 
	public static ImageRegion arrowDownNormal; 
	public static ImageRegion arrowLeftActive;
	public static ImageRegion arrowLeftNormal;
	public static ImageRegion arrowUpActive;
	public static ImageRegion arrowUpNormal;
	public static ImageRegion indicators;

	/**
	 * Built once when the class loads, from the vfs root property followed by the BDMV, JAR and
	 * 00001 subdirectories, joined with the platform separator.
	 */
	private static final File imageDir = new File(System.getProperty("bluray.vfs.root") + File.separator + "BDMV" + File.separator + "JAR" + File.separator + "00001");

	public ImageCatalog()
	{
		loadSheet();
		defineRegions();
		initHooks();
	}

	/**
	 * Blocks through ImageLoader until spriteSheet is ready and passes on any InterruptedException
	 * from the wait.
	 */
	public void waitForLoad() throws InterruptedException
	{
		ImageLoader.waitForImage(spriteSheet);
	}

	public void releaseImages()
	{
		ImageLoader.flushImage(spriteSheet);
	}

	/**
	 * Holds one name only; loadSheet reads just the first entry, so any extra names would be
	 * ignored.
	 */
	public String[] getImageNames()
	{
		return new String[]
		{ 
			"Generics_Composite1_bt2020_HDR.png" 
		};
	}

	/**
	 * loadImage receives only a file name, so the directory has to be set on ImageLoader first.
	 */
	private void loadSheet()
	{
		String[] names = getImageNames();
		ImageLoader.setImageDirectory(imageDir);
	    this.spriteSheet = ImageLoader.loadImage(names[0]);
	}

	/**
	 * The four numbers line up as x, y, width and height. For example, searchTopBg starts at x
	 * 539, where the 539-wide globalsPanel ends, and thumb01 starts at 1571 = 539 + 1032.
	 */
	private void defineRegions()
	{
		emptyRegion = new ImageRegion(spriteSheet, "empty", 0, 0, 0, 0);
		globalsPanel = new ImageRegion(spriteSheet, "_globals_panel_BT709_SDR", 0, 0, 539, 1013);
		searchTopBg = new ImageRegion(spriteSheet, "searchTL_BG_BT709_SDR", 539, 0, 1032, 109);
		// The thumbnails form a grid of 307 by 171 cells. Columns sit at 539, 846, 1153 and 1460,
		// each 307 apart, and rows at 109, 280, 451 and 622, each 171 apart. The 1460 column is
		// shifted down to 171, 342, 513 and 684, because thumb01 spans x 1571 to 1878 and y 0 to
		// 171, which overlaps that column.
		thumb01 = new ImageRegion(spriteSheet, "ss_thumb01_BT709_SDR", 1571, 0, 307, 171);
		thumb02 = new ImageRegion(spriteSheet, "ss_thumb02_BT709_SDR", 539, 109, 307, 171);
		thumb03 = new ImageRegion(spriteSheet, "ss_thumb03_BT709_SDR", 846, 109, 307, 171);
		thumb04 = new ImageRegion(spriteSheet, "ss_thumb04_BT709_SDR", 1153, 109, 307, 171);
		thumb05 = new ImageRegion(spriteSheet, "ss_thumb05_BT709_SDR", 1460, 171, 307, 171);
		thumb06 = new ImageRegion(spriteSheet, "ss_thumb06_BT709_SDR", 539, 280, 307, 171);
		thumb07 = new ImageRegion(spriteSheet, "ss_thumb07_BT709_SDR", 846, 280, 307, 171);
		thumb08 = new ImageRegion(spriteSheet, "ss_thumb08_BT709_SDR", 1153, 280, 307, 171);
		thumb09 = new ImageRegion(spriteSheet, "ss_thumb09_BT709_SDR", 1460, 342, 307, 171);
		thumb10 = new ImageRegion(spriteSheet, "ss_thumb10_BT709_SDR", 539, 451, 307, 171);
		thumb11 = new ImageRegion(spriteSheet, "ss_thumb11_BT709_SDR", 846, 451, 307, 171);
		thumb12 = new ImageRegion(spriteSheet, "ss_thumb12_BT709_SDR", 1153, 451, 307, 171);
		thumb13 = new ImageRegion(spriteSheet, "ss_thumb13_BT709_SDR", 1460, 513, 307, 171);
		thumb14 = new ImageRegion(spriteSheet, "ss_thumb14_BT709_SDR", 539, 622, 307, 171);
		thumb15 = new ImageRegion(spriteSheet, "ss_thumb15_BT709_SDR", 846, 622, 307, 171);
		thumb16 = new ImageRegion(spriteSheet, "ss_thumb16_BT709_SDR", 1153, 622, 307, 171);
		thumb17 = new ImageRegion(spriteSheet, "ss_thumb17_BT709_SDR", 1460, 684, 307, 171);
		// The three overlays share y 793, just below the last thumbnail row (622 + 171), and sit
		// side by side 301 apart.
		overlaySelected = new ImageRegion(spriteSheet, "ss_overlay_s_BT709_SDR", 539, 793, 301, 173);
		overlayActive = new ImageRegion(spriteSheet, "ss_overlay_a_BT709_SDR", 840, 793, 301, 173);
		overlayNormal = new ImageRegion(spriteSheet, "ss_overlay_n_BT709_SDR", 1141, 793, 301, 173);
		searchFill = new ImageRegion(spriteSheet, "searchTL_fill_BT709_SDR", 0, 1013, 965, 25);
		fontStrip = new ImageRegion(spriteSheet, "_fontStrip_BT709_SDR", 539, 966, 479, 45);
		// Each chapter index has four state tiles of height 38. Widths vary by index, from 71 for
		// 04 and 06 down to 49 for 01.
		chIndex04Ind = new ImageRegion(spriteSheet, "ch_index_04_ind_BT709_SDR", 1460, 109, 71, 38);
		chIndex04Nor = new ImageRegion(spriteSheet, "ch_index_04_nor_BT709_SDR", 965, 1011, 71, 38);
		chIndex04Sel = new ImageRegion(spriteSheet, "ch_index_04_sel_BT709_SDR", 0, 1038, 71, 38);
		chIndex04SelInd = new ImageRegion(spriteSheet, "ch_index_04_sel_ind_BT709_SDR", 71, 1038, 71, 38);
		chIndex06Ind = new ImageRegion(spriteSheet, "ch_index_06_ind_BT709_SDR", 142, 1038, 71, 38);
		chIndex06Nor = new ImageRegion(spriteSheet, "ch_index_06_nor_BT709_SDR", 213, 1038, 71, 38);
		chIndex06Sel = new ImageRegion(spriteSheet, "ch_index_06_sel_BT709_SDR", 284, 1038, 71, 38);
		chIndex06SelInd = new ImageRegion(spriteSheet, "ch_index_06_sel_ind_BT709_SDR", 355, 1038, 71, 38);
		chIndex05Ind = new ImageRegion(spriteSheet, "ch_index_05_ind_BT709_SDR", 426, 1038, 69, 38);
		chIndex05Nor = new ImageRegion(spriteSheet, "ch_index_05_nor_BT709_SDR", 495, 1038, 69, 38);
		chIndex05Sel = new ImageRegion(spriteSheet, "ch_index_05_sel_BT709_SDR", 564, 1038, 69, 38);
		chIndex05SelInd = new ImageRegion(spriteSheet, "ch_index_05_sel_ind_BT709_SDR", 633, 1038, 69, 38);
		chIndex02Ind = new ImageRegion(spriteSheet, "ch_index_02_ind_BT709_SDR", 702, 1038, 54, 38);
		chIndex02Nor = new ImageRegion(spriteSheet, "ch_index_02_nor_BT709_SDR", 756, 1038, 54, 38);
		chIndex02Sel = new ImageRegion(spriteSheet, "ch_index_02_sel_BT709_SDR", 810, 1038, 54, 38);
		chIndex02SelInd = new ImageRegion(spriteSheet, "ch_index_02_sel_ind_BT709_SDR", 864, 1038, 54, 38);
		chIndex03Ind = new ImageRegion(spriteSheet, "ch_index_03_ind_BT709_SDR", 1018, 966, 53, 38);
		chIndex03Nor = new ImageRegion(spriteSheet, "ch_index_03_nor_BT709_SDR", 1036, 1004, 53, 38);
		chIndex03Sel = new ImageRegion(spriteSheet, "ch_index_03_sel_BT709_SDR", 1071, 966, 53, 38);
		chIndex03SelInd = new ImageRegion(spriteSheet, "ch_index_03_sel_ind_BT709_SDR", 1036, 1042, 53, 38);
		chIndex01Ind = new ImageRegion(spriteSheet, "ch_index_01_ind_BT709_SDR", 1089, 1004, 49, 38);
		chIndex01Nor = new ImageRegion(spriteSheet, "ch_index_01_nor_BT709_SDR", 1124, 966, 49, 38);
		chIndex01Sel = new ImageRegion(spriteSheet, "ch_index_01_sel_BT709_SDR", 1089, 1042, 49, 38);
		chIndex01SelInd = new ImageRegion(spriteSheet, "ch_index_01_sel_ind_BT709_SDR", 1138, 1004, 49, 38);
		commDivider = new ImageRegion(spriteSheet, "comm_divider_BT709_SDR", 918, 1038, 14, 23);
		// Up and down arrows are 23 by 13, and left arrows are 13 by 23.
		arrowDownActive = new ImageRegion(spriteSheet, "_globals_arrow_down_a_BT709_SDR", 932, 1038, 23, 13);
		arrowDownNormal = new ImageRegion(spriteSheet, "_globals_arrow_down_n_BT709_SDR", 918, 1061, 23, 13);
		arrowLeftActive = new ImageRegion(spriteSheet, "_globals_arrow_left_a_BT709_SDR", 1531, 109, 13, 23);
		arrowLeftNormal = new ImageRegion(spriteSheet, "_globals_arrow_left_n_BT709_SDR", 1531, 132, 13, 23);
		arrowUpActive = new ImageRegion(spriteSheet, "_globals_arrow_up_a_BT709_SDR", 1544, 109, 23, 13);
		arrowUpNormal = new ImageRegion(spriteSheet, "_globals_arrow_up_n_BT709_SDR", 1544, 122, 23, 13);
		indicators = new ImageRegion(spriteSheet, "_indicators_BT709_SDR", 1544, 135, 11, 11);
	}

	private void initHooks()
	{

	}
}
