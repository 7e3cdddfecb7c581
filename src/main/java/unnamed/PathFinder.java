/*
 * Finds the 1-based position of a matching stream or extra in a PlayItem for a language, and
 * returns -1 when none fits. On a miss, each search retries with the language the menu maps as a
 * fallback, recursing along that chain. The shared static visited list records the fallbacks tried
 * so that a cycle ends, and it is cleared on every return. setMenu must be called before any
 * search that misses.
 */
package unnamed;

import java.util.ArrayList;

public class PathFinder {

    protected static ArrayList visited = new ArrayList();
    protected static BlurayApp menu;

    public static void setMenu(BlurayApp menu) {
        PathFinder.menu = menu;
    }

    public static int findItemIndex(PlayItem item, Language language, AudioTrackKind kind, int channel) {
        StreamInfoElement[] streams = item.getStreams();
        for (int i = 0; i < streams.length; i++) {
            // Commentary tracks must also match the channel index; other kinds ignore it. For
            // example, streams [English audio, Spanish audio] searched for Spanish audio return 2.
            if (streams[i].getKind().equals(kind) && streams[i].getLanguage().equals(language) && (!kind.equals(AudioTrackKind.COMMENTARY) || streams[i].getIndex() == channel)) {
                visited.clear();
                return i + 1;
            }
        }
        Language fallback = menu.mapFallback(language);
        if (fallback != null && !visited.contains(fallback)) {
            visited.add(fallback);
            return findItemIndex(item, fallback, kind, channel);
        }
        visited.clear();
        return -1;
    }

    public static int findKeyIndex(PlayItem item, Language language, AudioTrackKind kind, int channel) {
        PlayListEntry[] extras = item.getExtras();
        for (int i = 0; i < extras.length; i++) {
            // Only extras that target FULL count here.
            if (extras[i].getKind().equals(kind) && extras[i].getTarget().equals(SubtitleMode.FULL) && extras[i].getLanguage().equals(language) && (!kind.equals(AudioTrackKind.COMMENTARY) || extras[i].getIndex() == channel)) {
                visited.clear();
                return i + 1;
            }
        }
        Language fallback = menu.mapFallback(language);
        if (fallback != null && !visited.contains(fallback)) {
            visited.add(fallback);
            return findKeyIndex(item, fallback, kind, channel);
        }
        visited.clear();
        return -1;
    }

    public static int findIndexByType(PlayItem item, Language language) {
        PlayListEntry[] extras = item.getExtras();
        for (int i = 0; i < extras.length; i++) {
            // Any kind matches, provided the target is NARRATIVE.
            if (extras[i].getLanguage().equals(language) && extras[i].getTarget().equals(SubtitleMode.NARRATIVE)) {
                visited.clear();
                return i + 1;
            }
        }
        Language fallback = menu.mapFallback(language);
        if (fallback != null && !visited.contains(fallback)) {
            visited.add(fallback);
            return findIndexByType(item, fallback);
        }
        visited.clear();
        return -1;
    }
}
