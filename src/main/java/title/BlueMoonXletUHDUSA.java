/*
 * Configures one disc's playback screen for the base class: start index 13, region USA_D1, the
 * initial play items, splash images and a language key-handling state. It supports three
 * languages. For each language it picks a selection model and a lifecycle factory, so the chosen
 * language decides both which menu screen is built and which factory manages it.
 */
package title;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.AbstractPlaybackScreen;
import unnamed.CompositeLifecycle;
import unnamed.DefaultFactory;
import unnamed.DefaultIndexSource;
import unnamed.ImageSource;
import unnamed.KeyHandlingState;
import unnamed.Language;
import unnamed.LanguageRow;
import unnamed.MainMenuScreen4;
import unnamed.PlayItem;
import unnamed.PlayItemTable;
import unnamed.QuadrantMenu;
import unnamed.RegionCode;
import unnamed.ScreenFactory;
import unnamed.SelectionModel;
import unnamed.SingleSelectLayout;
import unnamed.SpanishScreenFactory;
import unnamed.SplashImages;
import unnamed.StageLayoutScreen;
import unnamed.TimeoutScreen;

public class BlueMoonXletUHDUSA extends AbstractPlaybackScreen {

    public int getStartIndex() {
        return 13;
    }

    /**
     * This disc runs the first-run sequence (logo, language prompt, quick-start screen) and keeps
     * its choice in the track store; its menus are built from the button chain.
     */
    public boolean isFirstRun() {
        return true;
    }

    public boolean isCurrentMode() {
        return true;
    }

    /**
     * The feature gate stays in force for this disc.
     */
    public boolean isHandlingFeature() {
        return true;
    }

    /**
     * The language prompt draws from the splash images.
     */
    public ImageSource createImageSource() {
        return new SplashImages();
    }

    public RegionCode getRegion() {
        return RegionCode.USA_D1;
    }

    public KeyHandlingState createKeyHandlingState() {
        return new LanguageRow(this, new QuadrantMenu(), 1, 5);
    }

    public ImageSource[] createImageSources() {
        return new ImageSource[]{new SplashImages()};
    }

    public TimeoutScreen createScreen(Language language) {
        // The screen wraps a fresh selection model for the language, so each call builds a new
        // one.
        return new DefaultIndexSource(this, this.createSelectionModel(language));
    }

    public ArrayList getSupportedList() {
        // The result is a new modifiable ArrayList, so a caller can change it without affecting
        // the result of any other call.
        Language[] languages = new Language[]{Language.ENGLISH, Language.LATIN_SPANISH, Language.CANADIAN_FRENCH};
        return new ArrayList(Arrays.asList(languages));
    }

    public SelectionModel createSelectionModel(Language language) {
        // Latin Spanish maps to StageLayoutScreen, Canadian French to SingleSelectLayout, and
        // every other language, English included, to MainMenuScreen4. A null language throws.
        return (SelectionModel) (language.equals(Language.LATIN_SPANISH) ? new StageLayoutScreen()
                : language.equals(Language.CANADIAN_FRENCH) ? new SingleSelectLayout()
                        : new MainMenuScreen4());
    }

    protected CompositeLifecycle createLifecycle(Language language) {
        // Languages are split the same way as in createSelectionModel, with DefaultFactory for
        // every language other than the two named ones.
        return (CompositeLifecycle) (language.equals(Language.LATIN_SPANISH) ? new SpanishScreenFactory()
                : language.equals(Language.CANADIAN_FRENCH) ? new ScreenFactory()
                        : new DefaultFactory());
    }

    protected PlayItem[] getInitialItems() {
        return PlayItemTable.ITEMS;
    }
}
