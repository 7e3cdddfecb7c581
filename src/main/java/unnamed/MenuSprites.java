/*
 * Loads one composite atlas image from the disc's JAR directory and cuts it into named rectangles.
 * These are published as static fields, so any class can draw a sprite without holding this
 * object. The constructor must load the image before cutting regions, because each region refers
 * to it. waitForLoad then blocks until the image is ready, and releaseImages flushes it. Each new
 * instance overwrites every static region with regions of its own image.
 */
package unnamed;

import java.awt.Image;
import java.io.File;

public class MenuSprites implements ImageSource {
    /**
     * The single source image that every region below refers to; loadBackground sets it.
     */
    private Image backgroundImage;

    /**
     * These stay null until the first instance is constructed, so any reader must run after that.
     */
    public static ImageRegion emptySprite;
    public static ImageRegion audioCommentarySprite;
    public static ImageRegion titleTreatmentSprite;
    public static ImageRegion resumeSprite;
    public static ImageRegion subAudioCommentaryASprite;
    public static ImageRegion subAudioCommentaryNSprite;
    public static ImageRegion subAudioCommentarySSprite;
    public static ImageRegion menuLanguageHeaderSprite;

    public static ImageRegion extrasHeaderSprite;
    public static ImageRegion subtitlesHeaderSprite;
    public static ImageRegion topMenuTopmostASprite;
    public static ImageRegion topMenuTopmostNSprite;
    public static ImageRegion topMenuTopmostSSprite;
    public static ImageRegion extrasASprite;
    public static ImageRegion extrasNSprite;
    public static ImageRegion extrasSSprite;
    public static ImageRegion menuLanguagesASprite;
    public static ImageRegion menuLanguagesNSprite;
    public static ImageRegion menuLanguagesSSprite;
    public static ImageRegion audioHeaderSprite;
    public static ImageRegion setupHeaderSprite;
    public static ImageRegion scenesHeaderSprite;

    /**
     * Many controls come in three variants whose names end in A, N and S. Each variant is a
     * separate area of the same atlas, with the same width and height as its siblings.
     */
    public static ImageRegion mmResumeASprite;
    public static ImageRegion mmResumeNSprite;
    public static ImageRegion mmResumeSSprite;

    public static ImageRegion subtitlesASprite;
    public static ImageRegion subtitlesNSprite;
    public static ImageRegion subtitlesSSprite;

    public static ImageRegion commOnASprite;
    public static ImageRegion commOnNSprite;
    public static ImageRegion commOnSSprite;

    public static ImageRegion mmScenesASprite;
    public static ImageRegion mmScenesNSprite;
    public static ImageRegion mmScenesSSprite;

    public static ImageRegion mmSetupASprite;
    public static ImageRegion mmSetupNSprite;
    public static ImageRegion mmSetupSSprite;

    public static ImageRegion mmPauseASprite;
    public static ImageRegion mmPauseNSprite;
    public static ImageRegion mmPauseSSprite;

    public static ImageRegion commOffASprite;
    public static ImageRegion commOffNSprite;
    public static ImageRegion commOffSSprite;

    public static ImageRegion subsNoneASprite;
    public static ImageRegion subsNoneNSprite;
    public static ImageRegion subsNoneSSprite;

    public static ImageRegion mmPlayASprite;
    public static ImageRegion mmPlayNSprite;
    public static ImageRegion mmPlaySSprite;

    public static ImageRegion subAudioASprite;
    public static ImageRegion subAudioNSprite;
    public static ImageRegion subAudioSSprite;

    public static ImageRegion resumeNoASprite;
    public static ImageRegion resumeNoNSprite;
    public static ImageRegion resumeNoSSprite;

    public static ImageRegion resumeYesASprite;
    public static ImageRegion resumeYesNSprite;
    public static ImageRegion resumeYesSSprite;

    /**
     * Order matters: createSprites reads backgroundImage, so loadBackground has to run first.
     * onCreate runs last and has an empty body.
     */
    public MenuSprites() {
        loadBackground();
        createSprites();
        onCreate();
    }

    public void waitForLoad() throws InterruptedException {
        // Returns only once ImageLoader has the background image. The static regions already exist
        // by then but refer to an image that may not be ready yet.
        ImageLoader.waitForImage(backgroundImage);
    }

    public void releaseImages() {
        // Flushes the one image; the static regions still refer to it afterwards.
        ImageLoader.flushImage(backgroundImage);
    }

    public String[] getImageNames() {
        // Only the first name is read, by loadBackground.
        return new String[] {
                "USA_LAS_Composite1_bt2020_HDR.png",
        };
    }

    private void loadBackground() {
        String[] names = getImageNames();
        // The directory is set before each load so the name resolves against the JAR directory
        // built at the bottom of the class.
        ImageLoader.setImageDirectory(jarDirectory);
        backgroundImage = ImageLoader.loadImage(names[0]);
    }

    private void createSprites() {
        // A zero-sized region at the origin, so drawing it covers no pixels.
        emptySprite = new ImageRegion(backgroundImage, "empty", 0, 0, 0, 0);
        // The top strip is packed side by side. This region is 466 wide and the title treatment
        // starts at x 466. Then 466 + 483 gives resume's x of 949, and 949 + 422 gives 1371 for
        // the commentary N variant.
        audioCommentarySprite = new ImageRegion(backgroundImage, "ls_aud_comm_BT709_SDR", 0, 0, 466, 165);
        titleTreatmentSprite = new ImageRegion(backgroundImage, "ls_titleTreatment_BT709_SDR", 466, 0, 483, 150);
        resumeSprite = new ImageRegion(backgroundImage, "ls_resume_BT709_SDR", 949, 0, 422, 170);
        // Sits directly under the title treatment: its y of 150 equals that region's height.
        subAudioCommentaryASprite = new ImageRegion(backgroundImage, "ls_su_aud_comm_a_BT709_SDR", 466, 150, 472, 140);
        // The N and S variants stack at x 1371: their y values of 0 and 140 differ by the shared
        // height of 140.
        subAudioCommentaryNSprite = new ImageRegion(backgroundImage, "ls_su_aud_comm_n_BT709_SDR", 1371, 0, 472, 140);
        subAudioCommentarySSprite = new ImageRegion(backgroundImage, "ls_su_aud_comm_s_BT709_SDR", 1371, 140, 472, 140);
        menuLanguageHeaderSprite = new ImageRegion(backgroundImage, "ls_menuLang_header_BT709_SDR", 938, 170, 249, 132);
        // y 165 is the bottom edge of the audio commentary region (0 + 165). The subtitles header
        // follows at 165 + 64 = 229.
        extrasHeaderSprite = new ImageRegion(backgroundImage, "ls_extras_header_BT709_SDR", 0, 165, 309, 64);
        subtitlesHeaderSprite = new ImageRegion(backgroundImage, "ls_subtitles_header_BT709_SDR", 0, 229, 223, 65);
        // The A and N variants sit side by side at y 290, since 223 + 250 = 473.
        topMenuTopmostASprite = new ImageRegion(backgroundImage, "ls_mm_topmenu_a_BT709_SDR", 223, 290, 250, 57);
        topMenuTopmostNSprite = new ImageRegion(backgroundImage, "ls_mm_topmenu_n_BT709_SDR", 473, 290, 250, 57);
        topMenuTopmostSSprite = new ImageRegion(backgroundImage, "ls_mm_topmenu_s_BT709_SDR", 1187, 280, 250, 57);
        extrasASprite = new ImageRegion(backgroundImage, "ls_mm_extras_a_BT709_SDR", 223, 229, 230, 57);
        extrasNSprite = new ImageRegion(backgroundImage, "ls_mm_extras_n_BT709_SDR", 723, 302, 230, 57);
        extrasSSprite = new ImageRegion(backgroundImage, "ls_mm_extras_s_BT709_SDR", 953, 302, 230, 57);
        // The A and N variants stack at x 1437, since 280 + 44 = 324.
        menuLanguagesASprite = new ImageRegion(backgroundImage, "ls_su_menuLanguages_a_BT709_SDR", 1437, 280, 268, 44);
        menuLanguagesNSprite = new ImageRegion(backgroundImage, "ls_su_menuLanguages_n_BT709_SDR", 1437, 324, 268, 44);
        menuLanguagesSSprite = new ImageRegion(backgroundImage, "ls_su_menuLanguages_s_BT709_SDR", 0, 347, 268, 44);
        audioHeaderSprite = new ImageRegion(backgroundImage, "ls_audio_header_BT709_SDR", 1187, 170, 175, 64);
        setupHeaderSprite = new ImageRegion(backgroundImage, "ls_setup_header_BT709_SDR", 1705, 280, 157, 69);
        scenesHeaderSprite = new ImageRegion(backgroundImage, "ls_scenes_header_BT709_SDR", 1705, 349, 167, 59);

        // All three variants are 159 by 57. N and S sit side by side at y 368, since 1342 + 159 =
        // 1501.
        mmResumeASprite = new ImageRegion(backgroundImage, "ls_mm_resume_a_BT709_SDR", 1183, 337, 159, 57);
        mmResumeNSprite = new ImageRegion(backgroundImage, "ls_mm_resume_n_BT709_SDR", 1342, 368, 159, 57);
        mmResumeSSprite = new ImageRegion(backgroundImage, "ls_mm_resume_s_BT709_SDR", 1501, 368, 159, 57);

        subtitlesASprite = new ImageRegion(backgroundImage, "ls_su_subtitles_a_BT709_SDR", 0, 294, 186, 44);
        // The N variant starts at x 1660, the same x as the resume-no A region, 40 pixels further
        // down.
        subtitlesNSprite = new ImageRegion(backgroundImage, "ls_su_subtitles_n_BT709_SDR", 1660, 408, 186, 44);
        subtitlesSSprite = new ImageRegion(backgroundImage, "ls_su_subtitles_s_BT709_SDR", 268, 347, 186, 44);

        commOnASprite = new ImageRegion(backgroundImage, "ls_comm_on_a_BT709_SDR", 1187, 234, 179, 38);
        commOnNSprite = new ImageRegion(backgroundImage, "ls_comm_on_n_BT709_SDR", 454, 347, 179, 38);
        commOnSSprite = new ImageRegion(backgroundImage, "ls_comm_on_s_BT709_SDR", 633, 359, 179, 38);

        mmScenesASprite = new ImageRegion(backgroundImage, "ls_mm_scenes_a_BT709_SDR", 309, 165, 124, 54);
        mmScenesNSprite = new ImageRegion(backgroundImage, "ls_mm_scenes_n_BT709_SDR", 454, 385, 124, 54);
        mmScenesSSprite = new ImageRegion(backgroundImage, "ls_mm_scenes_s_BT709_SDR", 812, 359, 124, 54);

        mmSetupASprite = new ImageRegion(backgroundImage, "ls_mm_setup_a_BT709_SDR", 578, 397, 117, 54);
        mmSetupNSprite = new ImageRegion(backgroundImage, "ls_mm_setup_n_BT709_SDR", 695, 397, 117, 54);
        mmSetupSSprite = new ImageRegion(backgroundImage, "ls_mm_setup_s_BT709_SDR", 936, 359, 117, 54);

        mmPauseASprite = new ImageRegion(backgroundImage, "ls_mm_pause_a_BT709_SDR", 1053, 359, 111, 54);
        // Each pause variant is 111 by 54. A and N are adjacent across x 1164, since 1053 + 111 =
        // 1164.
        mmPauseNSprite = new ImageRegion(backgroundImage, "ls_mm_pause_n_BT709_SDR", 1164, 394, 111, 54);
        mmPauseSSprite = new ImageRegion(backgroundImage, "ls_mm_pause_s_BT709_SDR", 812, 413, 111, 54);

        commOffASprite = new ImageRegion(backgroundImage, "ls_comm_off_a_BT709_SDR", 923, 413, 149, 38);
        commOffNSprite = new ImageRegion(backgroundImage, "ls_comm_off_n_BT709_SDR", 1275, 425, 149, 38);
        commOffSSprite = new ImageRegion(backgroundImage, "ls_comm_off_s_BT709_SDR", 1072, 448, 149, 38);

        subsNoneASprite = new ImageRegion(backgroundImage, "ls_su_subs_none_a_BT709_SDR", 923, 451, 143, 38);
        subsNoneNSprite = new ImageRegion(backgroundImage, "ls_su_subs_none_n_BT709_SDR", 1424, 425, 143, 38);
        subsNoneSSprite = new ImageRegion(backgroundImage, "ls_su_subs_none_s_BT709_SDR", 1567, 452, 143, 38);

        // The A and N variants are adjacent (1710 + 91 = 1801), and N ends at 1892.
        mmPlayASprite = new ImageRegion(backgroundImage, "ls_mm_play_a_BT709_SDR", 1710, 452, 91, 54);
        mmPlayNSprite = new ImageRegion(backgroundImage, "ls_mm_play_n_BT709_SDR", 1801, 452, 91, 54);
        mmPlaySSprite = new ImageRegion(backgroundImage, "ls_mm_play_s_BT709_SDR", 1221, 463, 91, 54);

        subAudioASprite = new ImageRegion(backgroundImage, "ls_su_audio_a_BT709_SDR", 1066, 486, 129, 38);
        subAudioNSprite = new ImageRegion(backgroundImage, "ls_su_audio_n_BT709_SDR", 1312, 463, 129, 38);
        subAudioSSprite = new ImageRegion(backgroundImage, "ls_su_audio_s_BT709_SDR", 1441, 490, 129, 38);

        // The no and yes buttons are the narrowest regions, 45 and 28 pixels wide.
        resumeNoASprite = new ImageRegion(backgroundImage, "ls_resume_no_a_BT709_SDR", 1660, 368, 45, 38);
        resumeNoNSprite = new ImageRegion(backgroundImage, "ls_resume_no_n_BT709_SDR", 1846, 408, 45, 38);
        resumeNoSSprite = new ImageRegion(backgroundImage, "ls_resume_no_s_BT709_SDR", 1872, 0, 45, 38);

        resumeYesASprite = new ImageRegion(backgroundImage, "ls_resume_yes_a_BT709_SDR", 186, 294, 28, 44);
        // The yes N variant starts at x 433, next to the scenes A region at 309, since 309 + 124 =
        // 433.
        resumeYesNSprite = new ImageRegion(backgroundImage, "ls_resume_yes_n_BT709_SDR", 433, 165, 28, 44);
        resumeYesSSprite = new ImageRegion(backgroundImage, "ls_resume_yes_s_BT709_SDR", 1843, 0, 28, 44);
    }

    private void onCreate() {

    }

    /**
     * Built from the bluray.vfs.root system property followed by BDMV, JAR and 00001, joined with
     * the platform separator. If the property is unset, System.getProperty returns null and
     * StringBuffer appends the text "null".
     */
    private static final File jarDirectory = new File(new StringBuffer()
            .append(System.getProperty("bluray.vfs.root"))
            .append(File.separator)
            .append("BDMV")
            .append(File.separator)
            .append("JAR")
            .append(File.separator)
            .append("00001")
            .toString());
}
