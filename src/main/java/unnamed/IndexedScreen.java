/*
 * Button that, on each change, looks up the app's current language among the play item's entries
 * and sets slot 1 to that entry. A register flag is cleared on construction and set again after a
 * commit.
 */
package unnamed;

public class IndexedScreen extends Button {

    private final BlurayApp app;

    public IndexedScreen(BlurayApp app, PlayItem playItem) {
        super(app, playItem);

        this.app = app;

        Registers.clearFlag1996();
    }

    @Override
    public void onChanged() {
        Language trackLanguage = app.getKind();
        // findIndex searches with AudioTrackKind.NORMAL, and onChanged treats a result of -1 as
        // not found.
        int index = findIndex(app.mapKind(trackLanguage));
        boolean found = index != -1;

        // An unknown language falls back to entry 1, and found=false turns
        // the subtitles off.
        if (index == -1)
            index = 1;

        set(1, index, found);
        super.onChanged();
    }

    public void commitButton() {
        // The base commit runs before the flag is set.
        super.commitButton();
        Registers.setFlag1996();
    }

    protected int findIndex(Language language) {
        PlayItem title = getInfo();

        return PathFinder.findKeyIndex(title, language, AudioTrackKind.NORMAL, -1);
    }
}
