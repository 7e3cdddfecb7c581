package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.bluray.system.RegisterAccess;
import org.bluray.ti.CodingType;
import org.junit.Test;

/**
 * Job 18, an extras (VAM) playlist as the app plays one (kind 3, a BranchingPlaylistPlayer): it
 * takes the audio and subtitles of the viewer's language from the feature's saved streams, and
 * hands them back when it ends.
 */
public class ExtrasPlaylistTest {

    @Test
    public void extrasPlaylistPlaysInTheViewersLanguage() throws Exception {
        PlaybackDisc disc = new PlaybackDisc();
        disc.playlist(950, "length=0.6\nmarks=0\naudio=eng,fra,spa\nsubtitles=eng,fra,spa\n");
        final NavigationController playback = disc.start(Language.CANADIAN_FRENCH);
        final PlayItem vam = new PlayItem(950, (byte) 3, VideoFormat.HD, -1, Language.ENGLISH,
                new StreamInfoElement[] {
                    new StreamInfoElement(1, Language.ENGLISH, AudioTrackKind.NORMAL, CodingType.DOLBY_AC3_AUDIO),
                    new StreamInfoElement(2, Language.CANADIAN_FRENCH, AudioTrackKind.NORMAL, CodingType.DOLBY_AC3_AUDIO),
                    new StreamInfoElement(3, Language.LATIN_SPANISH, AudioTrackKind.NORMAL, CodingType.DOLBY_AC3_AUDIO) },
                new PlayListEntry[] {
                    new PlayListEntry(1, Language.ENGLISH, AudioTrackKind.NORMAL, SubtitleMode.FULL),
                    new PlayListEntry(2, Language.CANADIAN_FRENCH, AudioTrackKind.NORMAL, SubtitleMode.FULL),
                    new PlayListEntry(3, Language.LATIN_SPANISH, AudioTrackKind.NORMAL, SubtitleMode.FULL) });
        final boolean[] ended = new boolean[1];
        try {
            disc.run(new Runnable() {
                public void run() {
                    BranchingPlaylistPlayer extra = disc.app.newBranchingPlayer(vam);
                    extra.setNext(new ChainedAction(0) {
                        public void execute() {
                            ended[0] = true;
                        }
                    });
                    extra.execute();
                }
            });
            assertTrue("played " + disc.played, disc.awaitPlayed("950", 3000L));
            Thread.sleep(200L);
            assertEquals(2, RegisterAccess.getInstance().getPSR(1));
            long end = System.currentTimeMillis() + 3000L;
            while (!ended[0] && System.currentTimeMillis() < end)
                Thread.sleep(20L);
            assertTrue(ended[0]);
        } finally {
            disc.stop();
        }
    }
}
