/*
 * Loads one atlas image from a fixed directory under the bluray.vfs.root system property, then
 * cuts it into named rectangular regions that are stored in public static fields for the menu
 * classes to read. The constructor must load the image before it defines the regions, because
 * every region is built on atlasImage. Each new MenuAtlas reassigns all the static fields, so the
 * regions from the instance constructed last are the ones in use. waitForLoad and releaseImages
 * pass the same image to ImageLoader.
 */
package unnamed;

import java.awt.Image;
import java.io.File;

public class MenuAtlas implements ImageSource {
	private Image atlasImage;
	public static ImageRegion emptyRegion;
	public static ImageRegion audioCommentaryBar;
	public static ImageRegion resumeBanner;
	public static ImageRegion audioSubheaderA;
	public static ImageRegion audioSubheaderN;
	public static ImageRegion audioSubheaderS;
	public static ImageRegion titleTreatment;
	public static ImageRegion menuLangHeader;
	public static ImageRegion setupHeader;
	public static ImageRegion extrasHeader;
	public static ImageRegion subtitlesHeader;
	public static ImageRegion topMenuButtonA;
	public static ImageRegion topMenuButtonN;
	public static ImageRegion topMenuButtonS;
	public static ImageRegion setupButtonA;
	public static ImageRegion setupButtonN;
	public static ImageRegion setupButtonS;
	public static ImageRegion extrasButtonA;
	public static ImageRegion extrasButtonN;
	public static ImageRegion extrasButtonS;
	public static ImageRegion menuLangsA;
	public static ImageRegion menuLangsN;
	public static ImageRegion menuLangsS;
	public static ImageRegion resumeButtonA;
	public static ImageRegion resumeButtonN;
	public static ImageRegion resumeButtonS;
	public static ImageRegion scenesHeader;
	public static ImageRegion playButtonA;
	public static ImageRegion playButtonN;
	public static ImageRegion playButtonS;
	public static ImageRegion subtitlesA;
	public static ImageRegion subtitlesN;
	public static ImageRegion subtitlesS;
	public static ImageRegion commOffA;
	public static ImageRegion commOffN;
	public static ImageRegion commOffS;
	public static ImageRegion scenesButtonA;
	public static ImageRegion scenesButtonN;
	public static ImageRegion scenesButtonS;
	public static ImageRegion pauseButtonA;
	public static ImageRegion pauseButtonN;
	public static ImageRegion pauseButtonS;
	public static ImageRegion commOnA;
	public static ImageRegion commOnN;
	public static ImageRegion commOnS;
	public static ImageRegion audioHeader;
	public static ImageRegion subsNoneA;
	public static ImageRegion subsNoneN;
	public static ImageRegion subsNoneS;
	public static ImageRegion resumeNoA;
	public static ImageRegion resumeNoN;
	public static ImageRegion resumeNoS;
	public static ImageRegion audioButtonA;
	public static ImageRegion audioButtonN;
	public static ImageRegion audioButtonS;
	public static ImageRegion resumeYesA;
	public static ImageRegion resumeYesN;
	public static ImageRegion resumeYesS;

	private static final File atlasDirectory;

	static {
		// The directory is the vfs root followed by BDMV, JAR and 00001, joined with the platform
		// separator; this is computed once, when the class is first loaded.
		atlasDirectory = new File(
				new StringBuffer().append(System.getProperty("bluray.vfs.root"))
						.append(File.separator)
						.append("BDMV")
						.append(File.separator)
						.append("JAR")
						.append(File.separator)
						.append("00001")
						.toString());
	}

	public MenuAtlas() {
		// The order matters: defineRegions reads atlasImage, so it has to follow loadAtlas.
		loadAtlas();
		defineRegions();
		setupRegions();
	}

	/**
	 * Passes the atlas image to ImageLoader.waitForImage; an interrupt while waiting propagates to
	 * the caller as InterruptedException.
	 */
	public void waitForLoad() throws InterruptedException {
		ImageLoader.waitForImage(atlasImage);
	}

	/**
	 * Passes the atlas image to ImageLoader.flushImage; the static regions keep their references
	 * to it.
	 */
	public void releaseImages() {
		ImageLoader.flushImage(atlasImage);
	}

	/**
	 * Returns a single name; loadAtlas reads only names[0].
	 */
	public String[] getAtlasNames() {
		return new String[] {"USA_FRC_Composite1_bt2020_HDR.png"};
	}

	private void loadAtlas() {
		String[] names = getAtlasNames();
		// The directory must be set before loadImage so the name resolves under atlasDirectory.
		ImageLoader.setImageDirectory(atlasDirectory);
		atlasImage = ImageLoader.loadImage(names[0]);
	}

	private void defineRegions() {
		// emptyRegion has zero width and height at the origin.
		emptyRegion = new ImageRegion(atlasImage
				, "empty", 0, 0, 0, 0);
		// The regions are packed edge to edge. resumeBanner begins at x 423, where the 423-wide
		// audioCommentaryBar ends, and audioSubheaderA begins at 865, which is 423 + 442.
		audioCommentaryBar = new ImageRegion(atlasImage
				, "fc_aud_comm_BT709_SDR", 0, 0, 423, 193);
		resumeBanner = new ImageRegion(atlasImage
				, "fc_resume_BT709_SDR", 423, 0, 442, 170);
		audioSubheaderA = new ImageRegion(atlasImage
				, "fc_su_aud_comm_a_BT709_SDR", 865, 0, 423, 174);
		// The stacked regions start where the region above them ends: audioSubheaderN at y 170
		// sits under resumeBanner, which is 170 high, and audioSubheaderS at y 193 sits under
		// audioCommentaryBar, which is 193 high.
		audioSubheaderN = new ImageRegion(atlasImage
				, "fc_su_aud_comm_n_BT709_SDR", 423, 170, 423, 174);
		audioSubheaderS = new ImageRegion(atlasImage
				, "fc_su_aud_comm_s_BT709_SDR", 0, 193, 423, 174);
		// titleTreatment spans x 1288 to 1779, which is 1288 + 491. scenesButtonN starts at x
		// 1779, and scenesButtonS sits 56 below it.
		titleTreatment = new ImageRegion(atlasImage
				, "fc_titleTreatment_BT709_SDR", 1288, 0, 491, 137);
		// menuLangHeader starts at y 137, directly below titleTreatment, which is 137 high.
		// setupHeader starts at x 1525 (1288 + 237), and extrasHeader starts at y 212 (137 + 75).
		menuLangHeader = new ImageRegion(atlasImage
				, "fc_menuLang_header_BT709_SDR", 1288, 137, 237, 129);
		setupHeader = new ImageRegion(atlasImage
				, "fc_setup_header_BT709_SDR", 1525, 137, 304, 75);
		extrasHeader = new ImageRegion(atlasImage
				, "fc_extras_header_BT709_SDR", 1525, 212, 289, 74);
		subtitlesHeader = new ImageRegion(atlasImage
				, "fc_subtitles_header_BT709_SDR", 846, 174, 235, 61);
		// Each A, N and S set shares one width and height, such as 250 by 57 here, but the three
		// rectangles sit at separate places in the atlas.
		topMenuButtonA = new ImageRegion(atlasImage
				, "fc_mm_topmenu_a_BT709_SDR", 846, 235, 250, 57);
		topMenuButtonN = new ImageRegion(atlasImage
				, "fc_mm_topmenu_n_BT709_SDR", 1096, 266, 250, 57);
		topMenuButtonS = new ImageRegion(atlasImage
				, "fc_mm_topmenu_s_BT709_SDR", 846, 292, 250, 57);
		setupButtonA = new ImageRegion(atlasImage
				, "fc_mm_setup_a_BT709_SDR", 423, 344, 229, 57);
		setupButtonN = new ImageRegion(atlasImage
				, "fc_mm_setup_n_BT709_SDR", 0, 367, 229, 57);
		setupButtonS = new ImageRegion(atlasImage
				, "fc_mm_setup_s_BT709_SDR", 1346, 286, 229, 57);
		extrasButtonA = new ImageRegion(atlasImage
				, "fc_mm_extras_a_BT709_SDR", 1096, 323, 215, 57);
		extrasButtonN = new ImageRegion(atlasImage
				, "fc_mm_extras_n_BT709_SDR", 1575, 286, 215, 57);
		extrasButtonS = new ImageRegion(atlasImage
				, "fc_mm_extras_s_BT709_SDR", 652, 349, 215, 57);
		menuLangsA = new ImageRegion(atlasImage
				, "fc_su_menuLanguages_a_BT709_SDR", 229, 401, 317, 38);
		menuLangsN = new ImageRegion(atlasImage
				, "fc_su_menuLanguages_n_BT709_SDR", 1311, 343, 317, 38);
		menuLangsS = new ImageRegion(atlasImage
				, "fc_su_menuLanguages_s_BT709_SDR", 867, 380, 317, 38);
		resumeButtonA = new ImageRegion(atlasImage
				, "fc_mm_resume_a_BT709_SDR", 1081, 174, 177, 54);
		resumeButtonN = new ImageRegion(atlasImage
				, "fc_mm_resume_n_BT709_SDR", 0, 424, 177, 54);
		resumeButtonS = new ImageRegion(atlasImage
				, "fc_mm_resume_s_BT709_SDR", 1628, 343, 177, 54);
		scenesHeader = new ImageRegion(atlasImage
				, "fc_scenes_header_BT709_SDR", 546, 406, 146, 63);
		playButtonA = new ImageRegion(atlasImage
				, "fc_mm_play_a_BT709_SDR", 692, 406, 156, 56);
		playButtonN = new ImageRegion(atlasImage
				, "fc_mm_play_n_BT709_SDR", 177, 439, 156, 56);
		playButtonS = new ImageRegion(atlasImage
				, "fc_mm_play_s_BT709_SDR", 0, 478, 156, 56);
		subtitlesA = new ImageRegion(atlasImage
				, "fc_su_subtitles_a_BT709_SDR", 333, 439, 196, 38);
		subtitlesN = new ImageRegion(atlasImage
				, "fc_su_subtitles_n_BT709_SDR", 1184, 381, 196, 38);
		subtitlesS = new ImageRegion(atlasImage
				, "fc_su_subtitles_s_BT709_SDR", 1380, 381, 196, 38);
		commOffA = new ImageRegion(atlasImage
				, "fc_comm_off_a_BT709_SDR", 848, 418, 166, 44);
		commOffN = new ImageRegion(atlasImage
				, "fc_comm_off_n_BT709_SDR", 1014, 418, 166, 44);
		commOffS = new ImageRegion(atlasImage
				, "fc_comm_off_s_BT709_SDR", 1576, 397, 166, 44);
		scenesButtonA = new ImageRegion(atlasImage
				, "fc_mm_scenes_a_BT709_SDR", 1790, 286, 109, 56);
		scenesButtonN = new ImageRegion(atlasImage
				, "fc_mm_scenes_n_BT709_SDR", 1779, 0, 109, 56);
		scenesButtonS = new ImageRegion(atlasImage
				, "fc_mm_scenes_s_BT709_SDR", 1779, 56, 109, 56);
		pauseButtonA = new ImageRegion(atlasImage
				, "fc_mm_pause_a_BT709_SDR", 1814, 212, 94, 54);
		pauseButtonN = new ImageRegion(atlasImage
				, "fc_mm_pause_n_BT709_SDR", 1805, 342, 94, 54);
		pauseButtonS = new ImageRegion(atlasImage
				, "fc_mm_pause_s_BT709_SDR", 1805, 396, 94, 54);
		commOnA = new ImageRegion(atlasImage
				, "fc_comm_on_a_BT709_SDR", 1180, 419, 109, 44);
		commOnN = new ImageRegion(atlasImage
				, "fc_comm_on_n_BT709_SDR", 1289, 419, 109, 44);
		commOnS = new ImageRegion(atlasImage
				, "fc_comm_on_s_BT709_SDR", 1398, 419, 109, 44);
		audioHeader = new ImageRegion(atlasImage
				, "fc_audio_header_BT709_SDR", 1829, 112, 78, 61);
		subsNoneA = new ImageRegion(atlasImage
				, "fc_su_subs_none_a_BT709_SDR", 1096, 228, 106, 38);
		subsNoneN = new ImageRegion(atlasImage
				, "fc_su_subs_none_n_BT709_SDR", 1507, 441, 106, 38);
		subsNoneS = new ImageRegion(atlasImage
				, "fc_su_subs_none_s_BT709_SDR", 1613, 441, 106, 38);
		resumeNoA = new ImageRegion(atlasImage
				, "fc_resume_no_a_BT709_SDR", 1202, 228, 66, 38);
		resumeNoN = new ImageRegion(atlasImage
				, "fc_resume_no_n_BT709_SDR", 1829, 173, 66, 38);
		resumeNoS = new ImageRegion(atlasImage
				, "fc_resume_no_s_BT709_SDR", 1719, 441, 66, 38);
		audioButtonA = new ImageRegion(atlasImage
				, "fc_su_audio_a_BT709_SDR", 1742, 397, 63, 38);
		audioButtonN = new ImageRegion(atlasImage
				, "fc_su_audio_n_BT709_SDR", 1785, 450, 63, 38);
		audioButtonS = new ImageRegion(atlasImage
				, "fc_su_audio_s_BT709_SDR", 1848, 450, 63, 38);
		resumeYesA = new ImageRegion(atlasImage
				, "fc_resume_yes_a_BT709_SDR", 692, 462, 53, 38);
		resumeYesN = new ImageRegion(atlasImage
				, "fc_resume_yes_n_BT709_SDR", 529, 469, 53, 38);
		resumeYesS = new ImageRegion(atlasImage
				, "fc_resume_yes_s_BT709_SDR", 582, 469, 53, 38);
	}

	private void setupRegions() {
	}
}
