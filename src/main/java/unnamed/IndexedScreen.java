package unnamed;

public class IndexedScreen extends Button {

    private final BlurayApp screen;

    public IndexedScreen(BlurayApp screen, PlayItem playItem) {
        super(screen, playItem);

        this.screen = screen;

        // The flag is cleared on construction and set again only after commitButton.
        Registers.clearFlag1996();
    }

    @Override
    public void onChanged() {
        Language trackLanguage = screen.getKind();
        int index = findIndex(screen.mapKind(trackLanguage));
        boolean found = index != -1;

        // An unknown language falls back to entry 1, and found=false turns
        // the subtitles off.
        if (index == -1)
            index = 1;

        set(1, index, found);
        super.onChanged();
    }

    public void commitButton() {
        super.commitButton();
        Registers.setFlag1996();
    }

    protected int findIndex(Language language) {
        PlayItem title = getInfo();

        return PathFinder.findKeyIndex(title, language, AudioTrackKind.NORMAL, -1);
    }
}
