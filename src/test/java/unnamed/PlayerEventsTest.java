package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

/**
 * Job 19: the player's events for a playlist the app plays reach the playing element on the app
 * thread as messages: the UO mask table (onChanged), the start (commit), play items, marks, an
 * audio stream selection (notifyAngleChange), subtitles switched on (notifyFlagChange), the end
 * (runNext).
 */
public class PlayerEventsTest {

    @Test
    public void playerEventsReachThePlayingElementOnTheAppThread() throws Exception {
        PlaybackDisc disc = new PlaybackDisc();
        disc.playlist(900, "length=1.5\nitems=0,0.8\nmarks=0,0.4,1.0\naudio=eng,fra,spa\nsubtitles=eng,fra\n");
        disc.start(Language.ENGLISH);
        final Vector heard = new Vector();
        final Vector threads = new Vector();
        final ChainedAction element = new ChainedAction(900) {
            private void heard(String s) {
                heard.add(s);
                threads.add(Thread.currentThread().getName());
            }
            public void onChanged() {
                heard("mask");
            }
            public void commit() {
                heard("start");
            }
            public void notifyItemChanged(int item) {
                heard("item " + item);
            }
            public void onFocusIndex(int mark) {
                heard("mark " + mark);
            }
            public void notifyAngleChange(int audio) {
                heard("audio " + audio);
            }
            public void notifyFlagChange(int subtitle, boolean on) {
                heard("subtitle " + subtitle + " " + on);
            }
            public void runNext() {
                heard("end");
            }
        };
        try {
            disc.run(new Runnable() {
                public void run() {
                    element.execute();
                }
            });
            Thread.sleep(200L);
            // The viewer picks French audio and French subtitles on the player.
            BlurayControl.selectAudioStream(2);
            BlurayControl.selectSubtitleStream(2);
            BlurayControl.setSubtitlesOn(true);
            long end = System.currentTimeMillis() + 5000L;
            while (!heard.contains("end") && System.currentTimeMillis() < end)
                Thread.sleep(20L);
            assertEquals("[mask, start, item 0, mark 0, audio 2, subtitle 2 true, mark 1, item 1, mark 2, end]", heard.toString());
            for (int i = 0; i < threads.size(); i++)
                assertTrue((String) threads.get(i), ((String) threads.get(i)).startsWith("App["));
        } finally {
            disc.stop();
        }
    }
}
