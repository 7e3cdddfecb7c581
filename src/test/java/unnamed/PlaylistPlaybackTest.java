/*
 * Plays a four-tenths-of-a-second playlist from a scratch disc folder and checks that its
 * play-item and mark events come in time order, followed by one end-of-media event. Controller
 * events and playback events are collected in one shared Vector, and the test thread waits on it
 * until end of media arrives.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.util.Vector;

import javax.media.ControllerEvent;
import javax.media.ControllerListener;
import javax.media.EndOfMediaEvent;
import javax.media.Manager;
import javax.media.MediaLocator;
import javax.media.Player;

import org.bluray.media.PlaybackControl;
import org.bluray.media.PlaybackListener;
import org.bluray.media.PlaybackMarkEvent;
import org.bluray.media.PlaybackPlayItemEvent;
import org.junit.Test;

public class PlaylistPlaybackTest {

	@Test
	public void playlistPlayedToItsEndDeliversMarksItemsAndEndOfMedia() throws Exception {
		File disc = new File(System.getProperty("java.io.tmpdir"), "disc-" + System.nanoTime());
		File playlists = new File(disc, "BDMV/PLAYLIST");
		playlists.mkdirs();
		FileWriter w = new FileWriter(new File(playlists, "00042.properties"));
		// Items start at 0 and 0.2 s and marks at 0, 0.1 and 0.3 s, so the expected order is item
		// 0, mark 0, mark 1, item 1, mark 2, then end of media at 0.4 s.
		w.write("length=0.4\nitems=0,0.2\nmarks=0,0.1,0.3\n");
		w.close();
		// The root only has to point at the scratch disc while the player is created; the finally
		// block then restores the previous value or clears it.
		String oldRoot = System.getProperty("bluray.vfs.root");
		System.setProperty("bluray.vfs.root", disc.getPath());
		Player player;
		try {
			player = Manager.createPlayer(new MediaLocator("bd://PLAYLIST:00042"));
		} finally {
			if (oldRoot == null)
				System.clearProperty("bluray.vfs.root");
			else
				System.setProperty("bluray.vfs.root", oldRoot);
		}

		final Vector heard = new Vector();
		player.addControllerListener(new ControllerListener() {
			public void controllerUpdate(ControllerEvent event) {
				if (event instanceof EndOfMediaEvent) {
					synchronized (heard) {
						heard.addElement(event);
						heard.notifyAll();
					}
				}
			}
		});
		((PlaybackControl) player.getControl("org.bluray.media.PlaybackControl")).addPlaybackControlListener(new PlaybackListener() {
			public void markReached(PlaybackMarkEvent event) {
				heard.addElement("mark " + event.getMark());
			}

			public void playItemReached(PlaybackPlayItemEvent event) {
				heard.addElement("item " + event.getPlayItem());
			}
		});
		player.start();
		// 600 is JMF's Started state.
		assertEquals(600, player.getState());

		long deadline = System.currentTimeMillis() + 5000;
		// Waits up to 5 s, waking every 100 ms, until the last element heard is the end-of-media
		// event.
		synchronized (heard) {
			while (!(heard.isEmpty() ? false : heard.lastElement() instanceof EndOfMediaEvent)
					&& System.currentTimeMillis() < deadline)
				heard.wait(100);
		}
		assertTrue("end of media not delivered: " + heard, !heard.isEmpty() && heard.lastElement() instanceof EndOfMediaEvent);
		// The end event is cut off the list so the rest can be compared as text.
		assertEquals("[item 0, mark 0, mark 1, item 1, mark 2]", heard.subList(0, heard.size() - 1).toString());
		assertEquals(400000000L, ((EndOfMediaEvent) heard.lastElement()).getMediaTime().getNanoseconds());
		assertEquals(400000000L, player.getMediaNanoseconds());
		assertTrue(player.getState() != 600);
		player.close();
	}
}
