/* Stand-in for the Blu-ray player: the playback engine behind javax.media.Manager for "bd://" playlist locators. */
package javax.media;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.EventObject;
import java.util.LinkedList;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.tv.locator.Locator;
import javax.tv.media.MediaSelectControl;
import javax.tv.media.MediaSelectEvent;
import javax.tv.media.MediaSelectListener;
import javax.tv.media.MediaSelectSucceededEvent;

import org.bluray.media.AngleChangeEvent;
import org.bluray.media.AngleChangeListener;
import org.bluray.media.AngleControl;
import org.bluray.media.InvalidAngleException;
import org.bluray.media.PiPControl;
import org.bluray.media.PlaybackControl;
import org.bluray.media.PlaybackListener;
import org.bluray.media.PlaybackMarkEvent;
import org.bluray.media.PlaybackPlayItemEvent;
import org.bluray.media.PrimaryAudioControl;
import org.bluray.media.PrimaryGainControl;
import org.bluray.media.SecondaryAudioControl;
import org.bluray.media.StreamNotAvailableException;
import org.bluray.media.SubtitlingControl;
import org.bluray.media.UOMaskTableChangedEvent;
import org.bluray.media.UOMaskTableControl;
import org.bluray.media.UOMaskTableListener;
import org.bluray.media.UOMaskedEvent;
import org.bluray.system.PlayerStatusRegisters;
import org.bluray.system.RegisterAccess;
import org.blurayx.s3d.media.GraphicsOffsetSequenceChangeEvent;
import org.blurayx.s3d.media.GraphicsOffsetSequenceChangeListener;
import org.blurayx.s3d.media.GraphicsOffsetSequenceControl;
import org.davic.media.LanguageNotAvailableException;
import org.davic.media.MediaTimePositionChangedEvent;
import org.dvb.media.SubtitleAvailableEvent;
import org.dvb.media.SubtitleListener;
import org.dvb.media.SubtitleNotAvailableEvent;
import org.dvb.media.SubtitleNotSelectedEvent;
import org.dvb.media.SubtitleSelectedEvent;

/**
 * PLAYER SIDE ONLY, not part of the BD-J API: the player's playback of one playlist. Applications
 * get it from Manager.createPlayer(new MediaLocator("bd://PLAYLIST:nnnnn")) and see it only as a
 * Player and its controls.
 *
 * While Started, the media time advances at rate x wall time; rate 0 is pause, a negative rate
 * plays backwards (at the start, playback goes on forward at rate 1). At the end of the playlist
 * the player stops and posts an EndOfMediaEvent. On the way it keeps PSR 5 (chapter), 6
 * (playlist), 7 (play item) and 8 (time, 45 kHz) and delivers play item and mark events. Only
 * one playlist plays at a time: starting a player stops the one playing before. Stream selections
 * are the player's (PSR 1, 2, 3, 14), so they carry over from playlist to playlist.
 *
 * A playlist is described in ${bluray.vfs.root}/BDMV/PLAYLIST/nnnnn.properties (times in seconds):
 *   length=90.5            items=0,42.5 (start of each play item)   marks=0,30,60 (entry marks = chapters)
 *   audio=eng,fra          subtitles=eng,spa     secondaryaudio=eng     (languages, stream 1 first)
 *   angles=1               pip=0                 offsets=0             (numbers of streams / sequences)
 *   uomask=24,25           (masked user operation indices, see UOMaskTableControl)
 * A missing file or key takes the default: 10 s, one play item, one mark at 0, audio and subtitles
 * "eng", one angle, no secondary streams, nothing masked.
 */
public final class PlaylistPlayer implements Player {

	private static final long TICK_MS = 10;
	private static final Object PLAYBACK = new Object();
	private static final TimeBase SYSTEM_TIME_BASE = Manager.getSystemTimeBase();
	private static PlaylistPlayer playing;
	private static PlaylistPlayer lastStarted;

	private final int playlistId;
	private final long length;
	private final long[] items;
	private final long[] marks;
	private final String[] audioLanguages;
	private final String[] subtitleLanguages;
	private final String[] secondaryAudioLanguages;
	private final int angles;
	private final int pipStreams;
	private final int offsetSequences;
	private final boolean[] uoMask = new boolean[64];

	private int state = Unrealized;
	private boolean closed;
	private float rate = 1.0f;
	private long baseMedia;
	private long baseClock;
	private long firedUpTo;
	private boolean fresh;
	private int currentItem = -1;
	private final LinkedList queue = new LinkedList();

	private final Vector controllerListeners = new Vector();
	private final Vector playbackListeners = new Vector();
	private final Vector selectListeners = new Vector();
	private final Vector subtitleListeners = new Vector();
	private final Vector maskListeners = new Vector();
	private final Vector angleListeners = new Vector();
	private final Vector offsetListeners = new Vector();

	private final Playback playback = new Playback();
	private final Masks masks = new Masks();
	private final Select select = new Select();
	private final PrimaryAudio audio = new PrimaryAudio();
	private final SecondaryAudio secondaryAudio = new SecondaryAudio();
	private final Subtitles subtitles = new Subtitles();
	private final Angles angleControl = new Angles();
	private final PiP pip = new PiP();
	private final Gain gain = new Gain();
	private final Offsets offsets = new Offsets();
	private final Control[] controls = { playback, masks, select, audio, secondaryAudio, subtitles, angleControl, pip, gain, offsets };

	/** Reads the playlist that the locator names and stands at its ITEM or MARK, if it names one. */
	PlaylistPlayer(MediaLocator locator) throws IOException, NoPlayerException {
		String s = locator.toExternalForm();
		playlistId = number(s, "PLAYLIST:");
		if (!"bd".equals(locator.getProtocol()) || playlistId < 0)
			throw new NoPlayerException("not a playlist locator: " + s);
		Properties p = new Properties();
		// The stub reads a properties file, whereas a Blu-ray player reads the disc's binary .mpls
		// playlist in BDMV/PLAYLIST.
		File file = new File(System.getProperty("bluray.vfs.root"), "BDMV/PLAYLIST/" + pad(playlistId) + ".properties");
		if (file.isFile()) {
			InputStream in = new FileInputStream(file);
			try {
				p.load(in);
			} finally {
				in.close();
			}
		}
		length = new Time(Double.parseDouble(p.getProperty("length", "10"))).getNanoseconds();
		items = times(p.getProperty("items", "0"));
		marks = times(p.getProperty("marks", "0"));
		audioLanguages = list(p.getProperty("audio", "eng"));
		subtitleLanguages = list(p.getProperty("subtitles", "eng"));
		secondaryAudioLanguages = list(p.getProperty("secondaryaudio", ""));
		angles = Integer.parseInt(p.getProperty("angles", "1").trim());
		pipStreams = Integer.parseInt(p.getProperty("pip", "0").trim());
		offsetSequences = Integer.parseInt(p.getProperty("offsets", "0").trim());
		String[] masked = list(p.getProperty("uomask", ""));
		for (int i = 0; i < masked.length; i++)
			uoMask[Integer.parseInt(masked[i])] = true;
		int item = number(s, "ITEM:");
		int mark = number(s, "MARK:");
		if (item >= items.length || mark >= marks.length)
			throw new NoPlayerException("no such play item or mark: " + s);
		baseMedia = mark >= 0 ? marks[mark] : item >= 0 ? items[item] : 0;
		Thread engine = new Thread(new Runnable() {
			public void run() {
				runEngine();
			}
		}, "Playlist " + pad(playlistId));
		engine.setDaemon(true);
		engine.start();
	}

	/**
	 * Player side: the host reports a user operation (a remote key) that UOMaskTableControl lists.
	 * Returns true, and tells the listeners with a UOMaskedEvent, when the playing playlist masks it.
	 */
	public static boolean userOperation(int maskIndex) {
		PlaylistPlayer p;
		synchronized (PLAYBACK) {
			p = playing;
		}
		if (p == null)
			return false;
		synchronized (p) {
			if (!p.uoMask[maskIndex])
				return false;
			p.post(new UOMaskedEvent(p.masks, maskIndex));
			return true;
		}
	}

	// ---- Player / Controller / Clock

	public void start() {
		PlaylistPlayer other;
		synchronized (PLAYBACK) {
			other = playing;
			playing = this;
		}
		if (other != null && other != this)
			other.stop();
		synchronized (this) {
			if (closed || state == Started)
				return;
			prefetch();
			boolean switched;
			synchronized (PLAYBACK) {
				switched = lastStarted != this;
				lastStarted = this;
			}
			if (switched) {
				currentItem = -1;
				PlayerStatusRegisters.set(RegisterAccess.PSR_PLAYLIST_ID, playlistId);
				// On a playlist switch the stub only resets a stream number above the new
				// playlist's count to 1, or to all ones in the field when the playlist has no
				// streams. A Blu-ray player instead reruns its stream selection, which also weighs
				// the language preferences in PSR 16 and 17.
				if (psr(RegisterAccess.PSR_AUDIO_STN) > audioLanguages.length)
					setPsrBits(RegisterAccess.PSR_AUDIO_STN, 0xFF, audioLanguages.length == 0 ? 0xFF : 1);
				if ((psr(RegisterAccess.PSR_PG_TXTST_STN) & 0xFFF) > subtitleLanguages.length)
					setPsrBits(RegisterAccess.PSR_PG_TXTST_STN, 0xFFF, subtitleLanguages.length == 0 ? 0xFFF : 1);
				if (psr(RegisterAccess.PSR_ANGLE_NR) > angles)
					PlayerStatusRegisters.set(RegisterAccess.PSR_ANGLE_NR, 1);
				post(new UOMaskTableChangedEvent(masks));
				post(subtitleLanguages.length > 0 ? (EventObject) new SubtitleAvailableEvent(subtitles) : new SubtitleNotAvailableEvent(subtitles));
			}
			state = Started;
			baseClock = System.nanoTime();
			firedUpTo = baseMedia;
			fresh = true;
			post(new StartEvent(this, Prefetched, Started, Started, new Time(baseMedia), SYSTEM_TIME_BASE.getTime()));
		}
	}

	public void stop() {
		synchronized (this) {
			if (state != Started)
				return;
			baseMedia = position();
			state = Prefetched;
			post(new StopByRequestEvent(this, Started, Prefetched, Prefetched, new Time(baseMedia)));
		}
		release();
	}

	public void close() {
		stop();
		synchronized (this) {
			if (closed)
				return;
			closed = true;
			state = Unrealized;
			post(new ControllerClosedEvent(this));
		}
	}

	public synchronized void realize() {
		if (state < Realized) {
			int previous = state;
			// The state jumps straight to Realized here. In JMF, realize() passes through the
			// transitional Realizing state and completes asynchronously, so getState() can report
			// Realizing first.
			state = Realized;
			post(new RealizeCompleteEvent(this, previous, Realized, Realized));
		}
	}

	public synchronized void prefetch() {
		realize();
		if (state < Prefetched) {
			state = Prefetched;
			post(new PrefetchCompleteEvent(this, Realized, Prefetched, Prefetched));
		}
	}

	public synchronized int getState() {
		return state;
	}

	public synchronized int getTargetState() {
		// This returns the current state because the stub completes every transition at once. In
		// JMF the target state differs from getState() while a transition is under way.
		return state;
	}

	public synchronized float getRate() {
		return rate;
	}

	public synchronized float setRate(float factor) {
		baseMedia = position();
		baseClock = System.nanoTime();
		// Any factor is stored and returned unchanged, including zero and negative ones. JMF's
		// setRate returns the rate actually set, which a player may adjust to one it supports.
		rate = factor;
		post(new RateChangeEvent(this, factor));
		return factor;
	}

	public synchronized void setMediaTime(Time now) {
		baseMedia = Math.max(0, Math.min(length, now.getNanoseconds()));
		baseClock = System.nanoTime();
		firedUpTo = baseMedia;
		fresh = true;
		post(new MediaTimeSetEvent(this, new Time(baseMedia)));
		if (state == Started)
			post(new MediaTimePositionChangedEvent(this, Started, Started, Started, new Time(baseMedia)));
	}

	public Time getMediaTime() {
		return new Time(getMediaNanoseconds());
	}

	public synchronized long getMediaNanoseconds() {
		return position();
	}

	public TimeBase getTimeBase() {
		return SYSTEM_TIME_BASE;
	}

	public Time getDuration() {
		return new Time(length);
	}

	public GainControl getGainControl() {
		return gain;
	}

	public Control[] getControls() {
		return (Control[]) controls.clone();
	}

	public Control getControl(String forName) {
		try {
			Class type = Class.forName(forName);
			for (int i = 0; i < controls.length; i++)
				if (type.isInstance(controls[i]))
					return controls[i];
		} catch (ClassNotFoundException e) {
		}
		return null;
	}

	public void addControllerListener(ControllerListener listener) {
		controllerListeners.addElement(listener);
	}

	public void removeControllerListener(ControllerListener listener) {
		controllerListeners.removeElement(listener);
	}

	public String toString() {
		return "PlaylistPlayer[bd://PLAYLIST:" + pad(playlistId) + "]";
	}

	// ---- the engine

	/** The media time now (call with the lock held). */
	private long position() {
		if (state != Started)
			return baseMedia;
		long t = baseMedia + (long) ((System.nanoTime() - baseClock) * (double) rate);
		return Math.max(0, Math.min(length, t));
	}

	private void runEngine() {
		while (true) {
			Object[] batch;
			synchronized (this) {
				if (state == Started)
					advance();
				if (queue.isEmpty()) {
					if (closed)
						return;
					try {
						wait(state == Started ? TICK_MS : 0);
					} catch (InterruptedException e) {
						return;
					}
					continue;
				}
				batch = queue.toArray();
				queue.clear();
			}
			for (int i = 0; i < batch.length; i++)
				deliver((EventObject) batch[i]);
		}
	}

	/** Moves the registers and events up to the present media time (lock held, Started). */
	private void advance() {
		long t = position();
		int item = indexAt(items, t);
		if (item != currentItem) {
			currentItem = item;
			PlayerStatusRegisters.set(RegisterAccess.PSR_PLAYITEM_ID, item);
			post(new PlaybackPlayItemEvent(playback, item));
		}
		if (rate > 0) {
			for (int i = 0; i < marks.length; i++)
				if ((marks[i] > firedUpTo || fresh && marks[i] == firedUpTo) && marks[i] <= t)
					post(new PlaybackMarkEvent(playback, i));
		}
		firedUpTo = t;
		fresh = false;
		PlayerStatusRegisters.set(RegisterAccess.PSR_CHAPTER_NR, Math.max(0, indexAt(marks, t)) + 1);
		PlayerStatusRegisters.set(RegisterAccess.PSR_PRES_TIME, (int) (t / 1000000L * 45));
		if (rate > 0 && t >= length) {
			baseMedia = length;
			state = Prefetched;
			post(new EndOfMediaEvent(this, Started, Prefetched, Prefetched, new Time(length)));
			release();
		} else if (rate < 0 && t <= 0) {
			baseMedia = 0;
			baseClock = System.nanoTime();
			rate = 1.0f;
			post(new RateChangeEvent(this, rate));
		}
	}

	private void release() {
		synchronized (PLAYBACK) {
			if (playing == this)
				playing = null;
		}
	}

	private synchronized void post(EventObject event) {
		queue.addLast(event);
		notifyAll();
	}

	/** Hands one event to the listeners of its kind, on the engine thread with no lock held. */
	private void deliver(EventObject e) {
		Vector to = e instanceof ControllerEvent ? controllerListeners
				: e instanceof PlaybackMarkEvent || e instanceof PlaybackPlayItemEvent ? playbackListeners
				: e instanceof MediaSelectEvent ? selectListeners
				: e instanceof UOMaskedEvent || e instanceof UOMaskTableChangedEvent ? maskListeners
				: e instanceof AngleChangeEvent ? angleListeners
				: e instanceof GraphicsOffsetSequenceChangeEvent ? offsetListeners
				: subtitleListeners;
		Object[] listeners = to.toArray();
		for (int i = 0; i < listeners.length; i++) {
			try {
				Object l = listeners[i];
				if (e instanceof ControllerEvent)
					((ControllerListener) l).controllerUpdate((ControllerEvent) e);
				else if (e instanceof PlaybackMarkEvent)
					((PlaybackListener) l).markReached((PlaybackMarkEvent) e);
				else if (e instanceof PlaybackPlayItemEvent)
					((PlaybackListener) l).playItemReached((PlaybackPlayItemEvent) e);
				else if (e instanceof MediaSelectEvent)
					((MediaSelectListener) l).selectionComplete((MediaSelectEvent) e);
				else if (e instanceof UOMaskedEvent)
					((UOMaskTableListener) l).receiveUOMaskedEvent((UOMaskedEvent) e);
				else if (e instanceof UOMaskTableChangedEvent)
					((UOMaskTableListener) l).receiveUOMaskTableChangedEvent((UOMaskTableChangedEvent) e);
				else if (e instanceof AngleChangeEvent)
					((AngleChangeListener) l).angleChange((AngleChangeEvent) e);
				else if (e instanceof GraphicsOffsetSequenceChangeEvent)
					((GraphicsOffsetSequenceChangeListener) l).offsetSequenceChange((GraphicsOffsetSequenceChangeEvent) e);
				else
					((SubtitleListener) l).subtitleStatusChanged(e);
			} catch (Throwable t) {
				t.printStackTrace();
			}
		}
	}

	/** Tells the media select listeners that a stream selection is done ("A1:2" = component and number). */
	private void selected(String component) {
		Locator[] selection = { new StreamLocator("bd://PLAYLIST:" + pad(playlistId) + "." + component) };
		post(new MediaSelectSucceededEvent(this, selection));
	}

	// ---- helpers

	private static int psr(int num) {
		return RegisterAccess.getInstance().getPSR(num);
	}

	private static void setPsrBits(int num, int mask, int value) {
		PlayerStatusRegisters.set(num, (psr(num) & ~mask) | (value & mask));
	}

	/** The index of the last start time at or before t, or -1. */
	private static int indexAt(long[] starts, long t) {
		int index = -1;
		for (int i = 0; i < starts.length; i++)
			if (starts[i] <= t)
				index = i;
		return index;
	}

	private static int number(String s, String key) {
		int i = s.indexOf(key);
		if (i < 0)
			return -1;
		int from = i + key.length();
		int to = from;
		while (to < s.length() && Character.isDigit(s.charAt(to)))
			to++;
		return to == from ? -1 : Integer.parseInt(s.substring(from, to));
	}

	private static String pad(int n) {
		String s = "0000" + n;
		return s.substring(s.length() - 5);
	}

	private static String[] list(String value) {
		StringTokenizer st = new StringTokenizer(value, ", ");
		String[] out = new String[st.countTokens()];
		for (int i = 0; i < out.length; i++)
			out[i] = st.nextToken();
		return out;
	}

	private static long[] times(String value) {
		String[] parts = list(value);
		long[] out = new long[parts.length];
		for (int i = 0; i < out.length; i++)
			out[i] = new Time(Double.parseDouble(parts[i])).getNanoseconds();
		return out;
	}

	/** The language a PSR holds as three ISO 639-2 letters (PSR 16 audio, 17 subtitles). */
	private static String preferredLanguage(int num) {
		int v = psr(num);
		return new String(new char[] { (char) (v >> 16 & 0xFF), (char) (v >> 8 & 0xFF), (char) (v & 0xFF) });
	}

	private static int[] numbers(int count) {
		int[] out = new int[count];
		for (int i = 0; i < count; i++)
			out[i] = i + 1;
		return out;
	}

	private static final class StreamLocator implements Locator {
		private final String url;

		StreamLocator(String url) {
			this.url = url;
		}

		public String toExternalForm() {
			return url;
		}

		public String toString() {
			return url;
		}
	}

	// ---- the controls

	private abstract class Part implements Control {
		public java.awt.Component getControlComponent() {
			return null;
		}
	}

	private final class Playback extends Part implements PlaybackControl {
		public void addPlaybackControlListener(PlaybackListener listener) {
			playbackListeners.addElement(listener);
		}

		public void removePlaybackControlListener(PlaybackListener listener) {
			playbackListeners.removeElement(listener);
		}

		public void skipToMark(int mark) {
			if (mark < 0 || mark >= marks.length)
				throw new IllegalArgumentException("mark " + mark);
			setMediaTime(new Time(marks[mark]));
		}

		/** Entry marks only: the stand-in's playlists have no link points. */
		public boolean skipToNextMark(int type) {
			if (type != ENTRYMARK && type != LINKPOINT)
				throw new IllegalArgumentException("mark type " + type);
			int next = type == ENTRYMARK ? indexAt(marks, getMediaNanoseconds()) + 1 : marks.length;
			if (next >= marks.length)
				return false;
			skipToMark(next);
			return true;
		}

		public boolean skipToPreviousMark(int type) {
			if (type != ENTRYMARK && type != LINKPOINT)
				throw new IllegalArgumentException("mark type " + type);
			long t = getMediaNanoseconds();
			int previous = type == ENTRYMARK ? indexAt(marks, t) : -1;
			if (previous >= 0 && marks[previous] == t)
				previous--;
			if (previous < 0)
				return false;
			skipToMark(previous);
			return true;
		}

		public void skipToPlayItem(int item) {
			if (item < 0 || item >= items.length)
				throw new IllegalArgumentException("play item " + item);
			setMediaTime(new Time(items[item]));
		}
	}

	private final class Masks extends Part implements UOMaskTableControl {
		public void addUOMaskTableEventListener(UOMaskTableListener listener) {
			maskListeners.addElement(listener);
		}

		public void removeUOMaskTableEventListener(UOMaskTableListener listener) {
			maskListeners.removeElement(listener);
		}

		public boolean[] getMaskedUOTable() {
			return (boolean[]) uoMask.clone();
		}
	}

	private final class Select extends Part implements MediaSelectControl {
		public void addMediaSelectListener(MediaSelectListener listener) {
			selectListeners.addElement(listener);
		}

		public void removeMediaSelectListener(MediaSelectListener listener) {
			selectListeners.removeElement(listener);
		}
	}

	/** An audio stream number in the low byte of a PSR: primary audio in PSR 1, secondary in PSR 14. */
	private abstract class Audio extends Part {
		private final int psrNumber;
		private final String component;

		Audio(int psrNumber, String component) {
			this.psrNumber = psrNumber;
			this.component = component;
		}

		abstract String[] languages();

		public int[] listAvailableStreamNumbers() {
			return numbers(languages().length);
		}

		public int getCurrentStreamNumber() {
			return psr(psrNumber) & 0xFF;
		}

		public void selectStreamNumber(int num) throws StreamNotAvailableException {
			if (num < 1 || num > languages().length)
				throw new StreamNotAvailableException("audio stream " + num);
			setPsrBits(psrNumber, 0xFF, num);
			selected(component + num);
		}

		public String[] listAvailableLanguages() {
			return (String[]) languages().clone();
		}

		public String getCurrentLanguage() {
			int num = getCurrentStreamNumber();
			return num >= 1 && num <= languages().length ? languages()[num - 1] : "";
		}

		public String selectDefaultLanguage() {
			try {
				selectLanguage(preferredLanguage(16));
			} catch (LanguageNotAvailableException e) {
				try {
					selectStreamNumber(1);
				} catch (StreamNotAvailableException none) {
				}
			}
			return getCurrentLanguage();
		}

		public void selectLanguage(String lang) throws LanguageNotAvailableException {
			String[] languages = languages();
			for (int i = 0; i < languages.length; i++) {
				if (languages[i].equals(lang)) {
					try {
						selectStreamNumber(i + 1);
					} catch (StreamNotAvailableException e) {
					}
					return;
				}
			}
			throw new LanguageNotAvailableException(lang);
		}
	}

	private final class PrimaryAudio extends Audio implements PrimaryAudioControl {
		PrimaryAudio() {
			super(RegisterAccess.PSR_AUDIO_STN, "A1:");
		}

		String[] languages() {
			return audioLanguages;
		}
	}

	private final class SecondaryAudio extends Audio implements SecondaryAudioControl {
		SecondaryAudio() {
			super(14, "A2:");
		}

		String[] languages() {
			return secondaryAudioLanguages;
		}
	}

	/** PSR 2: the PG/TextST stream number in bits 0-11, the display flag in bit 31. */
	private final class Subtitles extends Part implements SubtitlingControl {
		private boolean pipMode;

		public void addSubtitleListener(SubtitleListener listener) {
			subtitleListeners.addElement(listener);
		}

		public void removeSubtitleListener(SubtitleListener listener) {
			subtitleListeners.removeElement(listener);
		}

		public boolean isSubtitlingOn() {
			return psr(RegisterAccess.PSR_PG_TXTST_STN) < 0;
		}

		public boolean setSubtitling(boolean on) {
			boolean was = isSubtitlingOn();
			setPsrBits(RegisterAccess.PSR_PG_TXTST_STN, 0x80000000, on ? 0x80000000 : 0);
			if (on != was)
				post(on ? (EventObject) new SubtitleSelectedEvent(this) : new SubtitleNotSelectedEvent(this));
			return was;
		}

		public void selectStreamNumber(int num) throws StreamNotAvailableException {
			if (num < 1 || num > subtitleLanguages.length)
				throw new StreamNotAvailableException("subtitle stream " + num);
			setPsrBits(RegisterAccess.PSR_PG_TXTST_STN, 0xFFF, num);
			selected("P:" + num);
			if (isSubtitlingOn())
				post(new SubtitleSelectedEvent(this));
		}

		public int getCurrentStreamNumber() {
			return psr(RegisterAccess.PSR_PG_TXTST_STN) & 0xFFF;
		}

		public int[] listAvailableStreamNumbers() {
			return numbers(subtitleLanguages.length);
		}

		public String[] listAvailableLanguages() {
			return (String[]) subtitleLanguages.clone();
		}

		public String getCurrentLanguage() {
			int num = getCurrentStreamNumber();
			return num >= 1 && num <= subtitleLanguages.length ? subtitleLanguages[num - 1] : "";
		}

		public void selectLanguage(String lang) throws LanguageNotAvailableException {
			for (int i = 0; i < subtitleLanguages.length; i++) {
				if (subtitleLanguages[i].equals(lang)) {
					try {
						selectStreamNumber(i + 1);
					} catch (StreamNotAvailableException e) {
					}
					return;
				}
			}
			throw new LanguageNotAvailableException(lang);
		}

		public String selectDefaultLanguage() {
			try {
				selectLanguage(preferredLanguage(17));
			} catch (LanguageNotAvailableException e) {
				try {
					selectStreamNumber(1);
				} catch (StreamNotAvailableException none) {
				}
			}
			return getCurrentLanguage();
		}

		public synchronized boolean setPipSubtitleMode(boolean mode) {
			boolean was = pipMode;
			pipMode = mode && pipStreams > 0;
			return was;
		}

		public synchronized boolean isPipSubtitleMode() {
			return pipMode;
		}
	}

	private final class Angles extends Part implements AngleControl {
		public int getCurrentAngle() {
			return psr(RegisterAccess.PSR_ANGLE_NR);
		}

		public int getAvailableAngles() {
			return angles;
		}

		public void selectDefaultAngle() {
			try {
				selectAngle(1);
			} catch (InvalidAngleException e) {
			}
		}

		public void selectAngle(int angle) throws InvalidAngleException {
			if (angle < 1 || angle > angles)
				throw new InvalidAngleException("angle " + angle);
			PlayerStatusRegisters.set(RegisterAccess.PSR_ANGLE_NR, angle);
			post(new AngleChangeEvent(this, angle));
			selected("V1:" + angle);
		}

		public void addAngleChangeListener(AngleChangeListener listener) {
			angleListeners.addElement(listener);
		}

		public void removeAngleChangeListener(AngleChangeListener listener) {
			angleListeners.removeElement(listener);
		}
	}

	/** PSR 14: the secondary video (PiP) stream number in bits 8-15, its display flag in bit 31. */
	private final class PiP extends Part implements PiPControl {
		public int getCurrentStreamNumber() {
			return psr(14) >> 8 & 0xFF;
		}

		public void selectStreamNumber(int num) throws StreamNotAvailableException {
			if (num < 1 || num > pipStreams)
				throw new StreamNotAvailableException("PiP stream " + num);
			setPsrBits(14, 0xFF00, num << 8);
			selected("V2:" + num);
		}

		public void setDisplay(boolean value) {
			setPsrBits(14, 0x80000000, value ? 0x80000000 : 0);
		}

		public boolean getDisplay() {
			return psr(14) < 0;
		}
	}

	private final class Gain extends Part implements PrimaryGainControl {
		private float level = 1.0f;
		private boolean mute;

		/**
		 * Mute and level changes post no GainChangeEvent in this stub. The JMF GainControl also
		 * has setDB, getDB and GainChangeListener registration, which the stub's interface leaves
		 * out.
		 */
		public synchronized void setMute(boolean mute) {
			this.mute = mute;
		}

		public synchronized boolean getMute() {
			return mute;
		}

		public synchronized float setLevel(float level) {
			this.level = Math.max(0.0f, Math.min(1.0f, level));
			return this.level;
		}

		public synchronized float getLevel() {
			return level;
		}
	}

	private final class Offsets extends Part implements GraphicsOffsetSequenceControl {
		private int sequenceId = -1;

		public synchronized int getSequenceId() {
			return sequenceId;
		}

		public synchronized void setSequenceId(int id) {
			if (id < 0 || id >= offsetSequences)
				throw new IllegalArgumentException("offset sequence " + id);
			if (id != sequenceId) {
				sequenceId = id;
				post(new GraphicsOffsetSequenceChangeEvent(this, id));
			}
		}

		public void addOffsetSequenceChangeListener(GraphicsOffsetSequenceChangeListener listener) {
			offsetListeners.addElement(listener);
		}

		public void removeOffsetSequenceChangeListener(GraphicsOffsetSequenceChangeListener listener) {
			offsetListeners.removeElement(listener);
		}
	}
}
