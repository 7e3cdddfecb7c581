/* Stand-in for the Blu-ray player: the host's main class, which plays the disc folder as a player does (not part of the BD-J API). */
package standin;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.Panel;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.tv.service.PlayerServiceInformation;
import javax.tv.service.selection.PlayerServiceContexts;
import javax.tv.xlet.XletContext;

import org.bluray.system.PlayerStatusRegisters;
import org.bluray.system.RegisterAccess;
import org.dvb.application.PlayerApplications;
import org.dvb.io.ixc.IxcRegistry;
import org.havi.ui.PlayerGraphicsPlane;

/**
 * Plays a disc folder the way a Blu-ray player does:
 * <ul>
 * <li>sets bluray.vfs.root to the disc folder, and dvb.persistent.root and bluray.bindingunit.root
 * to writable folders;</li>
 * <li>shows the graphics plane (the HScene) in a 1920x1080 window, or off-screen when headless;</li>
 * <li>loads the disc's title-unbound applications by class name under one organization id: the main
 * Xlet (app id 4000) and, when its class is on the disc, app 4662 beside it;</li>
 * <li>starts First Play (PSR 4 = FFFF); each title runs the title-bound Xlet, whose argument names
 * the main app; a title selected through the BD-J title context sets PSR 4, destroys the old
 * title's Xlet and starts the new one's, unless a newer selection has replaced it;</li>
 * <li>the keyboard is the remote: arrows, Enter and digits as they are, F1 pop-up menu (461),
 * F2 next track (425);</li>
 * <li>closing the window (or Ctrl-C) destroys the Xlets, each with a time limit.</li>
 * </ul>
 * Usage: java -cp classes standin.DiscPlayer [disc folder (default: disc)]. System properties:
 * standin.main (main Xlet class, default title.BlueMoonXletUHDUSA), standin.storage (writable
 * folder, default target/standin-storage), standin.org (organization id in hex, default 7fff0001).
 */
public class DiscPlayer {
    public static final String DEFAULT_MAIN = "title.BlueMoonXletUHDUSA";
    static final String TITLE_XLET = "com.lormevio.bluray.title.TitleBoundXlet";
    static final String SIDE_XLET = "peltaRex.PeltaRexXlet";
    static final String MAIN_APP_ID = "4000";
    static final String TITLE_APP_ID = "4001";
    static final String SIDE_APP_ID = "4662";
    static final int WIDTH = 1920;
    static final int HEIGHT = 1080;
    static final int VK_POPUP_MENU = 461;
    static final int VK_TRACK_NEXT = 425;
    static final int VK_COLORED_KEY_0 = 403;
    /** TitleChangeProxy.titleDestroyed waits up to 10 s for the main app; the limit lets it finish. */
    static final long TITLE_DESTROY_LIMIT = 12000L;
    static final long APP_DESTROY_LIMIT = 5000L;

    private final File disc;
    private final File storage;
    private final String mainClass;
    private final String orgId;
    private final TitleSelection titleSelection = new TitleSelection(this);
    private final LinkedList work = new LinkedList();
    private final List unboundApps = new ArrayList();
    private XletRunner mainApp;
    private XletRunner titleApp;
    private int currentTitle = -1;
    private int selections;
    private Frame window;
    private KeyEventDispatcher remote;
    private Thread playerThread;
    private boolean stopping;
    private boolean stopped;

    public DiscPlayer(File disc, File storage, String mainClass, String orgId) {
        this.disc = disc.getAbsoluteFile();
        this.storage = storage.getAbsoluteFile();
        this.mainClass = mainClass;
        this.orgId = orgId;
    }

    public static void main(String[] args) throws Exception {
        File disc = new File(args.length > 0 ? args[0] : "disc");
        if (!new File(disc, "BDMV").isDirectory()) {
            System.err.println("not a disc folder (no BDMV): " + disc.getAbsolutePath());
            System.exit(2);
        }
        DiscPlayer player = new DiscPlayer(disc,
                new File(System.getProperty("standin.storage", "target/standin-storage")),
                System.getProperty("standin.main", DEFAULT_MAIN),
                System.getProperty("standin.org", "7fff0001"));
        final DiscPlayer stopOnExit = player;
        // Ctrl-C (or a headless run ending) destroys the Xlets too.
        Runtime.getRuntime().addShutdownHook(new Thread("player exit") {
            public void run() {
                stopOnExit.stop();
            }
        });
        player.start();
        player.awaitStopped();
        System.exit(0);
    }

    /** Mounts the disc, shows the plane and starts First Play with the disc's applications. */
    public void start() {
        String root = disc.getPath();
        while (root.endsWith(File.separator) && root.length() > 1) {
            root = root.substring(0, root.length() - 1);
        }
        System.setProperty("bluray.vfs.root", root);
        File persistent = new File(storage, "persistent");
        File bindingUnit = new File(storage, "bindingunit");
        persistent.mkdirs();
        bindingUnit.mkdirs();
        System.setProperty("dvb.persistent.root", persistent.getPath());
        System.setProperty("bluray.bindingunit.root", bindingUnit.getPath());

        PlayerServiceContexts.install(titleSelection);
        PlayerServiceInformation.install(titleSelection.getTitles());
        if (!GraphicsEnvironment.isHeadless()) {
            openWindow();
        } else {
            PlayerGraphicsPlane.setWindow(null);
        }

        playerThread = new Thread("player") {
            public void run() {
                runPlayer();
            }
        };
        playerThread.setDaemon(true);
        playerThread.start();

        PlayerStatusRegisters.set(RegisterAccess.PSR_TITLE_NR, TitleSelection.FIRST_PLAY);
        mainApp = addUnboundApp(mainClass, MAIN_APP_ID, new String[0]);
        if (classExists(SIDE_XLET)) {
            addUnboundApp(SIDE_XLET, SIDE_APP_ID, new String[] { MAIN_APP_ID });
        }
        selectTitle(TitleSelection.FIRST_PLAY, true);
    }

    private XletRunner addUnboundApp(String className, String appId, String[] args) {
        XletRunner app = new XletRunner(this, className, orgId, appId, args);
        synchronized (this) {
            unboundApps.add(app);
        }
        PlayerApplications.register(app.getAppID(), app);
        app.start();
        return app;
    }

    private static boolean classExists(String name) {
        try {
            Class.forName(name, false, DiscPlayer.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        } catch (LinkageError e) {
            return false;
        }
    }

    /**
     * Selects a title, as the title context does; the change runs on the player thread. As on a
     * player, a newer selection replaces one not yet done: that title's Xlet is not started.
     */
    void selectTitle(final int number, final boolean restart) {
        final int selection;
        synchronized (this) {
            selection = ++selections;
        }
        post(new Runnable() {
            public void run() {
                changeTitle(number, restart, selection);
            }
        });
    }

    private void changeTitle(int number, boolean restart, int selection) {
        XletRunner old;
        synchronized (this) {
            if (stopping || selection != selections || (!restart && number == currentTitle && titleApp != null)) {
                return;
            }
            old = titleApp;
            titleApp = null;
            currentTitle = number;
        }
        log("title " + Integer.toHexString(number).toUpperCase());
        // PSR 4 holds the new title before the old title's Xlet is destroyed.
        PlayerStatusRegisters.set(RegisterAccess.PSR_TITLE_NR, number);
        if (old != null) {
            end(old, TITLE_DESTROY_LIMIT);
        }
        XletRunner app = new XletRunner(this, TITLE_XLET, orgId, TITLE_APP_ID, new String[] { MAIN_APP_ID });
        synchronized (this) {
            if (stopping || selection != selections) {
                return;
            }
            titleApp = app;
        }
        PlayerApplications.register(app.getAppID(), app);
        app.launch();
    }

    private void end(XletRunner app, long limit) {
        app.destroy(limit);
        IxcRegistry.unbindAll(app);
    }

    synchronized int getCurrentTitle() {
        return currentTitle;
    }

    /** Whether the context is one of the applications this player runs. */
    synchronized boolean isRunning(XletContext ctx) {
        return ctx != null && (ctx == titleApp || unboundApps.contains(ctx));
    }

    /** An application called notifyDestroyed; the player stops when the main app has ended. */
    void applicationEnded(XletRunner app) {
        IxcRegistry.unbindAll(app);
        if (app == mainApp) {
            requestStop();
        }
    }

    // ---- the player thread: application starts and title changes, in order

    void post(Runnable r) {
        synchronized (work) {
            work.addLast(r);
            work.notifyAll();
        }
    }

    private void runPlayer() {
        while (true) {
            Runnable r;
            synchronized (work) {
                while (work.isEmpty() && !isStopping()) {
                    try {
                        work.wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                if (work.isEmpty()) {
                    return;
                }
                r = (Runnable) work.removeFirst();
            }
            try {
                r.run();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    long destroyLimitMillis() {
        return APP_DESTROY_LIMIT;
    }

    // ---- window and remote

    private void openWindow() {
        final Panel plane = new Panel(null);
        plane.setBackground(Color.black);
        plane.setPreferredSize(new Dimension(WIDTH, HEIGHT));
        PlayerGraphicsPlane.setWindow(plane);
        remote = new KeyEventDispatcher() {
            public boolean dispatchKeyEvent(KeyEvent e) {
                return remoteKey(e);
            }
        };
        KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(remote);
        runOnEventThread(new Runnable() {
            public void run() {
                window = new Frame("Blu-ray disc (stand-in player)");
                window.add(plane);
                window.pack();
                window.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {
                        requestStop();
                    }
                });
                window.setVisible(true);
            }
        });
    }

    /** Keys a keyboard lacks come from other keys: F1 is pop-up menu, F2 next track. */
    static int remoteKeyCode(int keyCode) {
        switch (keyCode) {
        case KeyEvent.VK_F1:
            return VK_POPUP_MENU;
        case KeyEvent.VK_F2:
            return VK_TRACK_NEXT;
        case KeyEvent.VK_F3:
        case KeyEvent.VK_F4:
        case KeyEvent.VK_F5:
        case KeyEvent.VK_F6:
            return VK_COLORED_KEY_0 + keyCode - KeyEvent.VK_F3;
        default:
            return keyCode;
        }
    }

    private boolean remoteKey(KeyEvent e) {
        if (e.getID() == KeyEvent.KEY_TYPED) {
            return false;
        }
        int code = remoteKeyCode(e.getKeyCode());
        if (code == e.getKeyCode()) {
            return false;
        }
        KeyEvent key = new KeyEvent((Component) e.getSource(), e.getID(), System.currentTimeMillis(),
                e.getModifiers(), code, KeyEvent.CHAR_UNDEFINED);
        KeyboardFocusManager.getCurrentKeyboardFocusManager().redispatchEvent(e.getComponent(), key);
        return true;
    }

    private static void runOnEventThread(Runnable r) {
        if (EventQueue.isDispatchThread()) {
            r.run();
            return;
        }
        try {
            EventQueue.invokeAndWait(r);
        } catch (Exception e) {
            throw new RuntimeException(e.toString());
        }
    }

    // ---- stopping

    private synchronized boolean isStopping() {
        return stopping;
    }

    /** Stops the player on a thread of its own (from the window, or when the main app ended). */
    public void requestStop() {
        Thread t = new Thread("player stop") {
            public void run() {
                DiscPlayer.this.stop();
            }
        };
        t.setDaemon(true);
        t.start();
    }

    /** Destroys the Xlets (title first, each with a time limit), then closes the window. */
    public void stop() {
        XletRunner title;
        List apps;
        synchronized (this) {
            if (stopping) {
                return;
            }
            stopping = true;
            title = titleApp;
            titleApp = null;
            apps = new ArrayList(unboundApps);
        }
        synchronized (work) {
            work.notifyAll();
        }
        if (title != null) {
            end(title, TITLE_DESTROY_LIMIT);
            PlayerApplications.unregister(title.getAppID());
        }
        for (int i = apps.size() - 1; i >= 0; i--) {
            XletRunner app = (XletRunner) apps.get(i);
            end(app, APP_DESTROY_LIMIT);
            PlayerApplications.unregister(app.getAppID());
        }
        if (remote != null) {
            KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(remote);
        }
        if (window != null) {
            runOnEventThread(new Runnable() {
                public void run() {
                    window.dispose();
                }
            });
        }
        PlayerGraphicsPlane.setWindow(null);
        synchronized (this) {
            stopped = true;
            notifyAll();
        }
        log("stopped");
    }

    public synchronized void awaitStopped() throws InterruptedException {
        while (!stopped) {
            wait();
        }
    }

    void log(String s) {
        System.out.println("[player] " + s);
    }
}
