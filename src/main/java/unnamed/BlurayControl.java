package unnamed;

import com.lormevio.bluray.msg.MessageQueue;

import framework.title.TitleChangeProxy;

import java.util.EventObject;

import javax.media.Control;
import javax.media.ControllerEvent;
import javax.media.ControllerListener;
import javax.media.EndOfMediaEvent;
import javax.media.GainControl;
import javax.media.MediaLocator;
import javax.media.MediaTimeSetEvent;
import javax.media.Player;
import javax.media.RateChangeEvent;
import javax.media.StartEvent;
import javax.media.Time;
import javax.tv.media.MediaSelectControl;
import javax.tv.media.MediaSelectEvent;
import javax.tv.service.SIManager;
import javax.tv.service.selection.ServiceContentHandler;
import javax.tv.service.selection.ServiceContextException;
import javax.tv.service.selection.ServiceContextFactory;
import javax.tv.xlet.XletContext;

import org.bluray.media.AngleControl;
import org.bluray.media.InvalidAngleException;
import org.bluray.media.PiPControl;
import org.bluray.media.PlaybackControl;
import org.bluray.media.PlaybackMarkEvent;
import org.bluray.media.PlaybackPlayItemEvent;
import org.bluray.media.PrimaryAudioControl;
import org.bluray.media.SecondaryAudioControl;
import org.bluray.media.SubtitlingControl;
import org.bluray.media.UOMaskTableControl;
import org.bluray.net.BDLocator;
import org.bluray.system.RegisterAccess;
import org.bluray.ti.Title;
import org.bluray.ti.selection.TitleContext;
import org.blurayx.s3d.media.GraphicsOffsetSequenceControl;
import org.davic.media.MediaTimePositionChangedEvent;
import org.dvb.io.ixc.IxcRegistry;

/**
 * The app's one door to the player. One JMF player presents one playlist; starting a playlist
 * closes the previous player. The listener given with a playlist hears about that playback:
 * commit when it starts, runNext at its end, onFocusIndex on each mark, notifyItemChanged on each
 * play item, notifyAngleChange/notifyStreamChange when the audio stream/angle changes,
 * notifyFlagChange when the subtitles change, notifyStateChanged on a rate change, onChanged when
 * the new playlist's user operation mask arrives, and commitButton when another playlist
 * interrupts it. Player callbacks arrive as messages, so every listener call runs on the app
 * thread. A media time is in nanoseconds, -1 while no playlist is presented.
 */
public class BlurayControl
{
    private static MessageQueue queue;
    private static XletContext context;
    private static BlurayApp app;
    private static Player player;
    private static PlaybackControl playbackControl;
    private static PlaybackEventListener listener;
    private static boolean ended;
    private static int lastAudio;
    private static int lastAngle;
    private static final PlayerFactory factory = new PlayerFactory();
    private static ControllerListener controllerRelay;
    private static PlaybackEventRelay playbackRelay;
    private static MediaSelectForwarder mediaSelectForwarder;
    private static SubtitleForwarder subtitleForwarder;
    private static MaskTableListener maskTableListener;
    private static OffsetSequenceChangeHandler offsetHandler;

    private BlurayControl()
    {
    }

    /**
     * Called once from the app's initXlet: player events go to the app's queue from then on,
     * and the title-bound Xlets find TitleChangeProxy as "TitleChangeHandler" under this app's
     * id (not under the simulator, which has no IXC).
     */
    public static void init(BlurayApp owner)
    {
        app = owner;
        queue = owner;
        context = owner.getContext();
        controllerRelay = new ControllerListener() {
            public void controllerUpdate(ControllerEvent event)
            {
                queue.postMessage(new EventMessage(event));
            }
        };
        playbackRelay = new PlaybackEventRelay(queue);
        mediaSelectForwarder = new MediaSelectForwarder(queue);
        subtitleForwarder = new SubtitleForwarder(queue);
        maskTableListener = new MaskTableListener(queue);
        offsetHandler = new OffsetSequenceChangeHandler();
        if (!SimulatorFlag.isSimulating())
        {
            try
            {
                IxcRegistry.bind(context, "TitleChangeHandler", new TitleChangeProxy(queue));
            }
            catch (Exception e)
            {
                Logger.log(2, "TitleChangeHandler not bound:", e);
            }
        }
    }

    //----- playback ---------------------------------------------------------

    /**
     * Plays the playlist from the given mark (0 = its start) for the listener, a
     * PlaybackEventListener or null.
     */
    public static void dispatch(int playlist, int mark, Object l)
    {
        String locator = "bd://PLAYLIST:" + fiveDigits(playlist);
        if (mark > 0)
            locator = locator + ".MARK:" + fiveDigits(mark);
        play(locator, -1L, (PlaybackEventListener) l);
    }

    /**
     * Plays the playlist from the given media time for the listener.
     */
    public static void startPlaylist(int playlist, long time, PlaybackEventListener l)
    {
        play("bd://PLAYLIST:" + fiveDigits(playlist), time, l);
    }

    private static void play(String locator, long time, PlaybackEventListener l)
    {
        // The interrupted playback's listener reads its state before the player goes.
        if (player != null && listener != null && !ended)
            listener.commitButton();
        closePlayer();
        listener = l;
        ended = false;
        try
        {
            Player p = factory.createPlayer(new MediaLocator(locator));
            attach(p);
            if (time > 0L)
                p.setMediaTime(new Time(time));
            p.start();
        }
        catch (Exception e)
        {
            Logger.log(2, "Cannot play " + locator + ":", e);
            player = null;
            playbackControl = null;
        }
    }

    /**
     * The player of the title's playback, or null while there is none.
     */
    public static Player getPlayer()
    {
        return player;
    }

    private static void attach(Player p)
    {
        player = p;
        p.addControllerListener(controllerRelay);
        playbackControl = (PlaybackControl) p.getControl("org.bluray.media.PlaybackControl");
        if (playbackControl != null)
            playbackControl.addPlaybackControlListener(playbackRelay);
        MediaSelectControl select = (MediaSelectControl) p.getControl("javax.tv.media.MediaSelectControl");
        if (select != null)
            select.addMediaSelectListener(mediaSelectForwarder);
        SubtitlingControl subtitles = subtitling();
        if (subtitles != null)
            subtitles.addSubtitleListener(subtitleForwarder);
        UOMaskTableControl mask = (UOMaskTableControl) p.getControl("org.bluray.media.UOMaskTableControl");
        if (mask != null)
            mask.addUOMaskTableEventListener(maskTableListener);
        GraphicsOffsetSequenceControl offsets = (GraphicsOffsetSequenceControl) p.getControl("org.blurayx.s3d.media.GraphicsOffsetSequenceControl");
        if (offsets != null)
            offsets.addOffsetSequenceChangeListener(offsetHandler);
        lastAudio = getAudioStreamNumber();
        lastAngle = getAngle();
    }

    private static void closePlayer()
    {
        if (player != null)
        {
            player.removeControllerListener(controllerRelay);
            if (playbackControl != null)
                playbackControl.removePlaybackControlListener(playbackRelay);
            factory.closePlayer(player);
            player = null;
            playbackControl = null;
        }
    }

    private static String fiveDigits(int n)
    {
        String s = String.valueOf(n);
        while (s.length() < 5)
            s = "0" + s;
        return s;
    }

    /**
     * Starts title n (0 is the Top Menu) in this Xlet's title context.
     */
    public static void playTitle(int title)
    {
        try
        {
            Title t = (Title) SIManager.createInstance().getService(new BDLocator("bd://" + Integer.toHexString(title)));
            ((TitleContext) ServiceContextFactory.getInstance().getServiceContext(context)).start(t, true);
        }
        catch (Exception e)
        {
            Logger.log(2, "Cannot start title " + title + ":", e);
        }
    }

    /**
     * The player presenting this Xlet's service.
     */
    public static Player createServicePlayer(XletContext ctx) throws ServiceContextException
    {
        ServiceContentHandler[] handlers = ServiceContextFactory.getInstance().getServiceContext(ctx).getServiceContentHandlers();
        for (int i = 0; i < handlers.length; i++)
        {
            if (handlers[i] instanceof Player)
                return (Player) handlers[i];
        }
        throw new ServiceContextException("no player in the service context");
    }

    //----- position and rate -------------------------------------------------

    public static long getMediaTime()
    {
        if (player == null)
            return -1L;
        return player.getMediaNanoseconds();
    }

    public static void setMediaTime(long time)
    {
        if (player != null)
            player.setMediaTime(new Time(time));
    }

    /**
     * Jumps to chapter c (0-based) of the running playlist; chapter c starts at mark c.
     */
    public static void seekToChapter(int chapter)
    {
        if (playbackControl != null)
            playbackControl.skipToMark(chapter);
    }

    /**
     * 0 paused, 1 normal play; 0 while nothing is presented.
     */
    public static float getRate()
    {
        if (player == null)
            return 0.0F;
        return player.getRate();
    }

    public static void setRate(float rate)
    {
        if (player != null)
            player.setRate(rate);
    }

    /**
     * The controller state, Controller.Started (600) while presenting.
     */
    public static int getPlayState()
    {
        if (player == null)
            return javax.media.Controller.Unrealized;
        return player.getState();
    }

    /**
     * True while a playlist is presented.
     */
    public static boolean isPresenting()
    {
        return getPlayState() == javax.media.Controller.Started;
    }

    //----- streams ----------------------------------------------------------

    private static Control control(String name)
    {
        if (player == null)
            return null;
        return player.getControl(name);
    }

    private static SubtitlingControl subtitling()
    {
        return (SubtitlingControl) control("org.bluray.media.SubtitlingControl");
    }

    /**
     * The primary audio stream number (PSR 1), 0 while nothing is presented.
     */
    public static int getAudioStreamNumber()
    {
        PrimaryAudioControl c = (PrimaryAudioControl) control("org.bluray.media.PrimaryAudioControl");
        return c == null ? 0 : c.getCurrentStreamNumber();
    }

    public static void selectAudioStream(int n)
    {
        PrimaryAudioControl c = (PrimaryAudioControl) control("org.bluray.media.PrimaryAudioControl");
        try
        {
            if (c != null)
                c.selectStreamNumber(n);
        }
        catch (Exception e)
        {
            Logger.log(2, "Cannot select audio stream", n);
        }
    }

    /**
     * The PG/text subtitle stream number (the PiP one in PiP subtitle mode), 0 while nothing is
     * presented.
     */
    public static int getCurrentSubtitle()
    {
        SubtitlingControl c = subtitling();
        return c == null ? 0 : c.getCurrentStreamNumber();
    }

    public static void selectSubtitleStream(int n)
    {
        SubtitlingControl c = subtitling();
        try
        {
            if (c != null)
                c.selectStreamNumber(n);
        }
        catch (Exception e)
        {
            Logger.log(2, "Cannot select subtitle stream", n);
        }
    }

    public static boolean isSubtitleEnabled()
    {
        SubtitlingControl c = subtitling();
        return c != null && c.isSubtitlingOn();
    }

    public static void setSubtitlesOn(boolean on)
    {
        SubtitlingControl c = subtitling();
        if (c != null)
            c.setSubtitling(on);
    }

    /**
     * PiP subtitle mode: while on, the subtitle stream calls apply to the PiP subtitles.
     */
    public static boolean isPipSubtitleMode()
    {
        SubtitlingControl c = subtitling();
        return c != null && c.isPipSubtitleMode();
    }

    public static void setPipSubtitleMode(boolean pipMode)
    {
        SubtitlingControl c = subtitling();
        if (c != null)
            c.setPipSubtitleMode(pipMode);
    }

    /**
     * Shows subtitle stream n as an overlay of the presented playlist.
     */
    public static void show(int n)
    {
        selectSubtitleStream(n);
        setSubtitlesOn(true);
    }

    /**
     * Hides subtitle stream n if it is the one shown.
     */
    public static void hide(int n)
    {
        if (getCurrentSubtitle() == n)
            setSubtitlesOn(false);
    }

    public static int getAngle()
    {
        AngleControl c = (AngleControl) control("org.bluray.media.AngleControl");
        return c == null ? 0 : c.getCurrentAngle();
    }

    public static void setAngle(int angle) throws InvalidAngleException
    {
        AngleControl c = (AngleControl) control("org.bluray.media.AngleControl");
        if (c != null)
            c.selectAngle(angle);
    }

    /**
     * Whether the secondary video (PiP) is displayed.
     */
    public static boolean isPipShown()
    {
        PiPControl c = (PiPControl) control("org.bluray.media.PiPControl");
        return c != null && c.getDisplay();
    }

    public static void setPipShown(boolean display)
    {
        PiPControl c = (PiPControl) control("org.bluray.media.PiPControl");
        if (c != null)
            c.setDisplay(display);
    }

    /**
     * The secondary video (PiP) stream number.
     */
    public static int getPipStreamNumber()
    {
        PiPControl c = (PiPControl) control("org.bluray.media.PiPControl");
        return c == null ? 0 : c.getCurrentStreamNumber();
    }

    public static void selectPipStream(int n)
    {
        PiPControl c = (PiPControl) control("org.bluray.media.PiPControl");
        try
        {
            if (c != null)
                c.selectStreamNumber(n);
        }
        catch (Exception e)
        {
            Logger.log(2, "Cannot select PiP stream", n);
        }
    }

    /**
     * The secondary audio stream number.
     */
    public static int getSecondaryAudioStreamNumber()
    {
        SecondaryAudioControl c = (SecondaryAudioControl) control("org.bluray.media.SecondaryAudioControl");
        return c == null ? 0 : c.getCurrentStreamNumber();
    }

    public static void selectSecondaryAudioStream(int n)
    {
        SecondaryAudioControl c = (SecondaryAudioControl) control("org.bluray.media.SecondaryAudioControl");
        try
        {
            if (c != null)
                c.selectStreamNumber(n);
        }
        catch (Exception e)
        {
            Logger.log(2, "Cannot select secondary audio stream", n);
        }
    }

    /**
     * Whether the secondary audio is presented: PSR 14 bit 30.
     */
    public static boolean isSecondaryAudioOn()
    {
        return (RegisterAccess.getInstance().getPSR(14) & 0x40000000) != 0;
    }

    public static float getVolume()
    {
        GainControl c = player == null ? null : player.getGainControl();
        return c == null ? 0.0F : c.getLevel();
    }

    public static void setVolume(float level)
    {
        GainControl c = player == null ? null : player.getGainControl();
        if (c != null)
            c.setLevel(level);
    }

    /**
     * At First Play the audio and subtitles follow the player's language settings.
     */
    public static void resetAudio()
    {
        PrimaryAudioControl c = (PrimaryAudioControl) control("org.bluray.media.PrimaryAudioControl");
        try
        {
            if (c != null)
                c.selectDefaultLanguage();
        }
        catch (Exception e)
        {
            Logger.log(2, "Cannot select the default audio language", e);
        }
    }

    public static void resetSubtitles()
    {
        SubtitlingControl c = subtitling();
        try
        {
            if (c != null)
                c.selectDefaultLanguage();
        }
        catch (Exception e)
        {
            Logger.log(2, "Cannot select the default subtitle language", e);
        }
    }

    //----- events, on the app thread -------------------------------------------

    public static void handleEvent(EventObject e)
    {
        PlaybackEventListener l = listener;
        if (e instanceof ControllerEvent)
        {
            // Events of a player that is gone belong to an earlier playback.
            if (((ControllerEvent) e).getSourceController() != player || l == null)
                return;
            if (e instanceof StartEvent)
                l.commit();
            else if (e instanceof EndOfMediaEvent)
            {
                ended = true;
                l.runNext();
            }
            else if (e instanceof RateChangeEvent)
                l.notifyStateChanged();
            else if (e instanceof MediaTimePositionChangedEvent)
                l.onTimePositionChanged((MediaTimePositionChangedEvent) e);
            else if (e instanceof MediaTimeSetEvent)
                l.notifyTimeChange(((MediaTimeSetEvent) e).getMediaTime().getNanoseconds());
        }
        else if (e instanceof org.dvb.media.SubtitleSelectedEvent || e instanceof org.dvb.media.SubtitleNotSelectedEvent)
        {
            if (l != null)
                l.notifyFlagChange(getCurrentSubtitle(), isSubtitleEnabled());
        }
    }

    /**
     * A stream selection completed: the listener hears which of audio stream and angle changed.
     */
    public static void handleMediaSelect(MediaSelectEvent e)
    {
        int audio = getAudioStreamNumber();
        int angle = getAngle();
        PlaybackEventListener l = listener;
        if (audio != lastAudio)
        {
            lastAudio = audio;
            if (l != null)
                l.notifyAngleChange(audio);
        }
        if (angle != lastAngle)
        {
            lastAngle = angle;
            if (l != null)
                l.notifyStreamChange(angle);
        }
    }

    public static void handlePlayItemEvent(PlaybackPlayItemEvent e)
    {
        if (listener != null && e.getSource() == playbackControl)
            listener.notifyItemChanged(e.getPlayItem());
    }

    public static void handleMarkEvent(PlaybackMarkEvent e)
    {
        if (listener != null && e.getSource() == playbackControl)
            listener.onFocusIndex(e.getMark());
    }

    /**
     * The presented playlist's user operation mask arrived, which happens when it starts.
     */
    public static void onUOMaskTableChanged()
    {
        if (listener != null)
            listener.onChanged();
    }

    /**
     * A title-bound Xlet reported its title started: the action pending for that title runs.
     */
    public static void onTitleStarted(int titleId)
    {
        try
        {
            BlurayApp.getPlayback(app).waitFor(titleId);
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * A title-bound Xlet reported its title ended: when the player still presents that title (it
     * was stopped, not replaced by a title the app started), playback of that title is over. As
     * when another playlist interrupts it, its listener reads its state (the feature its bookmark)
     * before the player goes.
     */
    public static void onTitleDestroyed(int titleId)
    {
        if (RegisterAccess.getInstance().getPSR(4) == titleId)
        {
            if (player != null && listener != null && !ended)
                listener.commitButton();
            closePlayer();
            BlurayApp.getPlayback(app).stop();
        }
    }
}
