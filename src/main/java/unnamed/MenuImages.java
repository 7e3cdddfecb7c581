/*
 * Loads one composite image sheet from the disc's JAR directory and cuts it into named rectangular
 * regions that menu code reads directly through static fields. The constructor runs loadSheet,
 * then defineImages, then an empty optional hook. defineImages passes sheet to every region, so it
 * must run after loadSheet. Because the fields are static, each new instance replaces every region
 * with one on its own sheet. waitForLoad and releaseImages hand that single sheet to ImageLoader
 * for waiting and flushing.
 */
package unnamed;

import java.awt.Image;
import java.io.File;

public class MenuImages implements ImageSource
{
    public MenuImages()
    {
        // sheet must be assigned here before defineImages reads it; initOptional runs last and
        // does nothing.
        loadSheet();
        defineImages();
        initOptional();
    }
    
    public void waitForLoad() throws InterruptedException
    {
        // Waits on the one sheet that every region shares, so no region needs a separate wait.
        ImageLoader.waitForImage(sheet);
    }
    
    public void releaseImages()
    {
        // Flushes the shared sheet, which affects every region built from it.
        ImageLoader.flushImage(sheet);
    }

    public String[] getImageNames()
    {
        // Returns a single name, and loadSheet uses only the first entry.
        return( (new String[] {"USA_ENG_Composite1_bt2020_HDR.png"}));
    }

    private void loadSheet()
    {
        String names[] = getImageNames();
        // The directory is set before loading so that the bare file name resolves inside it.
        ImageLoader.setImageDirectory(jarDirectory);
        sheet = ImageLoader.loadImage(names[0]);
    }
    
    private void defineImages()
    {

        // Each region takes the sheet, a label and four integers locating a rectangle on it.
        // Buttons come in a, n and s variants, stored in the Active, Normal and Selected fields.
        emptyImage               = new ImageRegion(sheet, "empty"                       ,    0,    0,    0,    0);
        titleTreatment           = new ImageRegion(sheet, "en_titleTreatment_BT709_SDR" ,    0,    0,  495,  178);
        resumeLabel              = new ImageRegion(sheet, "en_resume_BT709_SDR"         ,  495,    0,  466,  163);
        // The commentary label and its three button variants are defined side by side; the active
        // and normal variants share a column at 1393.
        audioCommentaryLabel     = new ImageRegion(sheet, "en_aud_comm_BT709_SDR"       , 961,    0,  432,  159);
        audioCommentaryActive    = new ImageRegion(sheet, "en_su_aud_comm_a_BT709_SDR"  , 1393,    0,  432, 140);
        audioCommentaryNormal    = new ImageRegion(sheet, "en_su_aud_comm_n_BT709_SDR"  , 1393, 140,  432, 140);
        audioCommentarySelected  = new ImageRegion(sheet, "en_su_aud_comm_s_BT709_SDR"  ,  961, 159,  432, 140);

        // Headers and the menu-language button variants; the three menuLanguages variants share
        // their last two values, 277 and 38, and differ only in the first two.
        menuLanguageHeader       = new ImageRegion(sheet, "en_menuLang_header_BT709_SDR" , 1393,280 ,  237, 129);
        subtitlesHeader          = new ImageRegion(sheet, "en_subtitles_header_BT709_SDR" , 1630,280 ,  193, 65);
        menuLanguagesActive      = new ImageRegion(sheet, "en_su_menuLanguages_a_BT709_SDR" , 1630, 345,  277, 38);
        menuLanguagesNormal      = new ImageRegion(sheet, "en_su_menuLanguages_n_BT709_SDR" , 1630, 383,  277, 38);
        menuLanguagesSelected      = new ImageRegion(sheet, "en_su_menuLanguages_s_BT709_SDR" , 495, 163,  277, 38);
        setupHeader              = new ImageRegion(sheet, "en_setup_header_BT709_SDR" , 772,163 ,  141, 70);

        // The three top-menu variants share 160 and 54 as their last two values, so they can
        // replace one another in the same place.
        scenesHeader             = new ImageRegion(sheet, "en_scenes_header_BT709_SDR" ,   0,  178,  146,  61);
        topMenuActive            = new ImageRegion(sheet, "en_mm_topmenu_a_BT709_SDR"  , 146,  178,  160,  54);
        topMenuNormal            = new ImageRegion(sheet, "en_mm_topmenu_n_BT709_SDR"  , 306,  178,  160,  54);
        topMenuSelected          = new ImageRegion(sheet, "en_mm_topmenu_s_BT709_SDR"  , 466,  201,  160,  54);
        audioHeader              = new ImageRegion(sheet, "en_audio_header_BT709_SDR"  , 626,  201,  128,  64);
        extrasHeader             = new ImageRegion(sheet, "en_extras_header_BT709_SDR" , 754,  233,  131,  59);

        // The resume variants each use 128 and 54 as their last two values.
        resumeActive             = new ImageRegion(sheet, "en_mm_resume_a_BT709_SDR"   , 146,  232,  128,  54);
        resumeNormal             = new ImageRegion(sheet, "en_mm_resume_n_BT709_SDR"   ,   0,  239,  128,  54);
        resumeSelected           = new ImageRegion(sheet, "en_mm_resume_s_BT709_SDR"   , 274,  232,  128,  54);

        // The subtitle variants share 158 and 38 and sit at different places on the sheet.
        subtitlesActive          = new ImageRegion(sheet, "en_su_subtitles_a_BT709_SDR",  402,255,  158,  38);
        subtitlesNormal          = new ImageRegion(sheet, "en_su_subtitles_n_BT709_SDR",  560,265,  158,  38);
        subtitlesSelected        = new ImageRegion(sheet, "en_su_subtitles_s_BT709_SDR",  718,292,  158,  38);

        // The scenes variants share 109 and 54.
        scenesActive             = new ImageRegion(sheet, "en_mm_scenes_a_BT709_SDR"   , 128,  286,  109,  54);
        scenesNormal             = new ImageRegion(sheet, "en_mm_scenes_n_BT709_SDR"   ,   0,  293,  109,  54);
        scenesSelected           = new ImageRegion(sheet, "en_mm_scenes_s_BT709_SDR"   , 237,  286,  109,  54);

        // The setup variants share 105 and 54.
        setupActive              = new ImageRegion(sheet, "en_mm_setup_a_BT709_SDR"    , 346,  293,  105,  54);
        setupNormal              = new ImageRegion(sheet, "en_mm_setup_n_BT709_SDR"    , 451,  293,  105,  54);
        setupSelected            = new ImageRegion(sheet, "en_mm_setup_s_BT709_SDR"    , 556,  303,  105,  54);

        // The extras variants share 98 and 54.
        extrasActive             = new ImageRegion(sheet, "en_mm_extras_a_BT709_SDR"   , 109,  340,   98,  54);
        extrasNormal             = new ImageRegion(sheet, "en_mm_extras_n_BT709_SDR"   ,   0,  347,   98,  54);
        extrasSelected           = new ImageRegion(sheet, "en_mm_extras_s_BT709_SDR"   , 207,  340,   98,  54);

        // The pause variants share 94 and 54, and the play variants share 69 and 57, each trio in
        // its own column near the right edge.
        pauseActive              = new ImageRegion(sheet, "en_mm_pause_a_BT709_SDR",  1823, 280, 94, 54);
        pauseNormal              = new ImageRegion(sheet, "en_mm_pause_n_BT709_SDR",  1825, 0, 94, 54);
        pauseSelected            = new ImageRegion(sheet, "en_mm_pause_s_BT709_SDR",  1825, 54, 94, 54);
        playActive               = new ImageRegion(sheet, "en_mm_play_a_BT709_SDR",  1825, 108, 69, 57);
        playNormal               = new ImageRegion(sheet, "en_mm_play_n_BT709_SDR",  1825, 165, 69, 57);
        playSelected             = new ImageRegion(sheet, "en_mm_play_s_BT709_SDR",  1825, 222, 69, 57);

        // The audio variants share 99 and 38; the selected one sits away from the other two.
        audioActive              = new ImageRegion(sheet, "en_su_audio_a_BT709_SDR",  305,347,  99,  38);
        audioNormal              = new ImageRegion(sheet, "en_su_audio_n_BT709_SDR",  404,347,  99,  38);
        audioSelected            = new ImageRegion(sheet, "en_su_audio_s_BT709_SDR",  876,299,  99,  38);

        // The no-subtitles variants share 86 and 38.
        subsNoneActive           = new ImageRegion(sheet, "en_su_subs_none_a_BT709_SDR", 661, 330, 86, 38);
        subsNoneNormal           = new ImageRegion(sheet, "en_su_subs_none_n_BT709_SDR", 747, 330, 86, 38);
        subsNoneSelected         = new ImageRegion(sheet, "en_su_subs_none_s_BT709_SDR", 503, 357, 86, 38);

        // The commentary-off variants share 57 and 38.
        commOffActive      = new ImageRegion(sheet, "en_comm_off_a_BT709_SDR",  885, 233, 57, 38);
        commOffNormal      = new ImageRegion(sheet, "en_comm_off_n_BT709_SDR",  589, 357, 57, 38);
        commOffSelected    = new ImageRegion(sheet, "en_comm_off_s_BT709_SDR",  305, 385, 57, 38);

        // The resume-yes variants share 56 and 38, and the resume-no variants below share 45 and
        // 38.
        resumeYesActive    = new ImageRegion(sheet, "en_resume_yes_a_BT709_SDR",  362, 385, 56, 38);
        resumeYesNormal    = new ImageRegion(sheet, "en_resume_yes_n_BT709_SDR",  418, 385, 56, 38);
        resumeYesSelected  = new ImageRegion(sheet, "en_resume_yes_s_BT709_SDR",  98, 394, 56, 38);

        resumeNoActive     = new ImageRegion(sheet, "en_resume_no_a_BT709_SDR",  913, 163, 45, 38);
        resumeNoNormal     = new ImageRegion(sheet, "en_resume_no_n_BT709_SDR",  0, 401, 45, 38);
        resumeNoSelected   = new ImageRegion(sheet, "en_resume_no_s_BT709_SDR",  45, 401, 45, 38);
                                                                           
        // The commentary-on variants share 45 and 38, like resume-no.
        commOnActive       = new ImageRegion(sheet, "en_comm_on_a_BT709_SDR",  154, 394, 45, 38);
        commOnNormal       = new ImageRegion(sheet, "en_comm_on_n_BT709_SDR",  199, 394, 45, 38);
        commOnSelected     = new ImageRegion(sheet, "en_comm_on_s_BT709_SDR",  244, 394, 45, 38);
    }
    
    /**
     * Built once from the bluray.vfs.root system property as root/BDMV/JAR/00001 with the platform
     * separator. If the property is unset, StringBuffer.append writes the text null in its place.
     */
    static final private File jarDirectory =
            new File(new StringBuffer().append(System.getProperty("bluray.vfs.root")).append(File.separator).append("BDMV").append(File.separator).append("JAR").append(File.separator).append("00001").toString());

    private void initOptional(){

    }
    
        
      /**
       * The single sheet that every region refers to; it is replaced on each construction.
       */
      private Image sheet;
      
      /**
       * Static, so these are null until the first MenuImages is constructed, and every instance
       * shares them.
       */
      public static ImageRegion emptyImage;
      public static ImageRegion titleTreatment;
      public static ImageRegion resumeLabel;
      public static ImageRegion audioCommentaryLabel;

      public static ImageRegion audioCommentaryActive;
      public static ImageRegion audioCommentaryNormal;
      public static ImageRegion audioCommentarySelected;  
      
      public static ImageRegion menuLanguageHeader;
      public static ImageRegion subtitlesHeader;
      public static ImageRegion menuLanguagesActive;

      public static ImageRegion menuLanguagesNormal;
      public static ImageRegion menuLanguagesSelected;
      
      public static ImageRegion setupHeader;
      public static ImageRegion scenesHeader;
      public static ImageRegion topMenuActive;
      public static ImageRegion topMenuNormal;
      public static ImageRegion topMenuSelected;
      public static ImageRegion audioHeader;
      public static ImageRegion extrasHeader;
      public static ImageRegion resumeActive;
      public static ImageRegion resumeNormal;
      public static ImageRegion resumeSelected;
      public static ImageRegion subtitlesActive;
      
      public static ImageRegion subtitlesNormal;
      public static ImageRegion subtitlesSelected;
      public static ImageRegion scenesActive;
      public static ImageRegion scenesNormal;
      public static ImageRegion scenesSelected;
      
      public static ImageRegion setupActive;
      public static ImageRegion setupNormal;
      public static ImageRegion setupSelected;
      public static ImageRegion extrasActive;
      public static ImageRegion extrasNormal;
      public static ImageRegion extrasSelected;
      public static ImageRegion pauseActive;
      public static ImageRegion pauseNormal;
      public static ImageRegion pauseSelected;
      public static ImageRegion playActive;
      public static ImageRegion playNormal;
      public static ImageRegion playSelected;
      public static ImageRegion audioActive;
      public static ImageRegion audioNormal;
      public static ImageRegion audioSelected;
      public static ImageRegion subsNoneActive;
      public static ImageRegion subsNoneNormal;
      public static ImageRegion subsNoneSelected;
      public static ImageRegion commOffActive;
      public static ImageRegion commOffNormal;
      public static ImageRegion commOffSelected;
      public static ImageRegion resumeYesActive;
      public static ImageRegion resumeYesNormal;
      public static ImageRegion resumeYesSelected;
      public static ImageRegion resumeNoActive;
      public static ImageRegion resumeNoNormal;
      public static ImageRegion resumeNoSelected;
      public static ImageRegion commOnActive;
      public static ImageRegion commOnNormal;
      public static ImageRegion commOnSelected;
      
}
