/*
 * Three tests start a PlaybackDisc, build a branching player on the app inside disc.run, then
 * check the played playlists, PSR 1 or the chosen track. Each test stops the disc in a finally.
 * The first checks language streams and hand-back, the second which playlist a PositionIndex
 * plays, and the third the track picked while the app is restoring saved streams.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;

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
        // The 0.6 s length lets the playlist end quickly, so the chained action can be waited for
        // within 3 s.
        disc.playlist(950, "length=0.6\nmarks=0\naudio=eng,fra,spa\nsubtitles=eng,fra,spa\n");
        // French is the viewer's language; it is the second audio stream, so PSR 1 is expected to
        // read 2.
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
        // A one-element array lets the anonymous ChainedAction report back to the test.
        final boolean[] ended = new boolean[1];
        try {
            disc.run(new Runnable() {
                public void run() {
                    BranchingPlaylistPlayer extra = disc.app.newBranchingPlayer(vam);
                    // This action runs when the extra ends; the loop below polls ended for up to 3
                    // s to see the hand-back.
                    extra.setNext(new ChainedAction(0) {
                        public void execute() {
                            ended[0] = true;
                        }
                    });
                    extra.execute();
                }
            });
            assertTrue("played " + disc.played, disc.awaitPlayed("950", 3000L));
            // Gives the stream selection time to reach PSR 1 after 950 shows up in played.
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

    /**
     * A branching extra (a PositionIndex) plays the playlist of its audio language; with no entry
     * for the language nor for English, it plays its own number.
     */
    @Test
    public void branchingExtraPlaysThePlaylistOfItsAudioLanguage() throws Exception {
        PlaybackDisc disc = new PlaybackDisc();
        disc.start(Language.ENGLISH);
        final StreamInfoElement[] audio = new StreamInfoElement[] {
            new StreamInfoElement(1, Language.ENGLISH, AudioTrackKind.NORMAL, CodingType.DOLBY_AC3_AUDIO),
            new StreamInfoElement(2, Language.CANADIAN_FRENCH, AudioTrackKind.NORMAL, CodingType.DOLBY_AC3_AUDIO) };
        // With English audio the first extra finds 951 under English and plays it instead of 950.
        final HashMap english = new HashMap();
        english.put(Language.ENGLISH, new Integer(951));
        final HashMap french = new HashMap();
        french.put(Language.CANADIAN_FRENCH, new Integer(952));
        try {
            disc.run(new Runnable() {
                public void run() {
                    disc.app.newBranchingPlayer(new PositionIndex(950, (byte) 3, VideoFormat.HD, 0L, Language.ENGLISH,
                            audio, PlayItem.NO_EXTRAS, english)).execute();
                }
            });
            assertTrue("played " + disc.played, disc.awaitPlayed("951", 3000L));
            // The second map holds only French while the language is English, so the extra falls
            // back to its own number, 953, which the played list then shows after 951.
            disc.run(new Runnable() {
                public void run() {
                    disc.app.newBranchingPlayer(new PositionIndex(953, (byte) 3, VideoFormat.HD, 0L, Language.ENGLISH,
                            audio, PlayItem.NO_EXTRAS, french)).execute();
                }
            });
            assertTrue("played " + disc.played, disc.awaitPlayed("951, 953", 3000L));
        } finally {
            disc.stop();
        }
    }

    /** The host takes the saved streams back: the saved audio's coding picks the branch's track. */
    public static class RestoringApp extends PlaybackDisc.App {
        /**
         * Static so the running app sees the value the test sets; it is set true just before
         * resolveTarget.
         */
        static boolean restoring;

        public boolean isRestoringState() {
            return restoring;
        }
    }

    @Test
    public void restoredAudioCodingPicksTheBranchTrack() throws Exception {
        PlaybackDisc disc = new PlaybackDisc();
        final NavigationController playback = disc.start(Language.ENGLISH, RestoringApp.class);
        // Both tracks are English NORMAL and differ only in coding: DTS-HD 7.1 as stream 1, Atmos
        // as stream 2.
        final StreamInfoElement[] audio = new StreamInfoElement[] {
            new StreamInfoElement(1, Language.ENGLISH, AudioTrackKind.NORMAL, AudioCodingType.dtsHd71Audio),
            new StreamInfoElement(2, Language.ENGLISH, AudioTrackKind.NORMAL, AudioCodingType.atmosHdAudio) };
        final int[] index = new int[1];
        try {
            disc.run(new Runnable() {
                public void run() {
                    PlayerController feature = new PlayerController(disc.app, new PlayItem(800, (byte) 1, VideoFormat.HD, -1, Language.ENGLISH,
                            audio, PlayItem.NO_EXTRAS));
                    // The feature holds stream 1 while the saved audio is 2; getting 2 back shows
                    // the saved stream's coding, Atmos, picks the branch's track.
                    feature.setAudioIndex(1);
                    playback.setFeaturePlaylist(feature);
                    RendererHolder.getRenderer().setSavedAudio(2);
                    RestoringApp.restoring = true;
                    index[0] = disc.app.newBranchingPlayer(new PlayItem(950, (byte) 3, VideoFormat.HD, -1, Language.ENGLISH,
                            audio, PlayItem.NO_EXTRAS)).resolveTarget(Language.ENGLISH, AudioTrackKind.NORMAL, 0);
                }
            });
            assertEquals(2, index[0]);
        } finally {
            disc.stop();
        }
    }
}
