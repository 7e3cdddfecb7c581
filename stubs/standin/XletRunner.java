/* Stand-in for the Blu-ray player: the player's side of one application (not part of the BD-J API). */
package standin;

import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletContext;

import org.dvb.application.AppID;
import org.dvb.application.AppProxy;

/**
 * One application the player signals: its XletContext and its AppProxy. Loading, initXlet and
 * startXlet run on the player thread (AppProxy.start only asks for it); destroyXlet runs on a
 * thread of its own that the player waits for no longer than a time limit.
 */
class XletRunner implements XletContext, AppProxy {
    private final DiscPlayer player;
    private final String className;
    private final String orgId;
    private final String appId;
    private final String[] args;
    private Xlet xlet;
    private int state = NOT_LOADED;

    XletRunner(DiscPlayer player, String className, String orgId, String appId, String[] args) {
        this.player = player;
        this.className = className;
        this.orgId = orgId;
        this.appId = appId;
        this.args = args;
    }

    AppID getAppID() {
        return new AppID((int) Long.parseLong(orgId, 16), (int) Long.parseLong(appId, 16));
    }

    String getClassName() {
        return className;
    }

    // ---- XletContext

    public Object getXletProperty(String key) {
        if ("dvb.org.id".equals(key)) {
            return orgId;
        }
        if ("dvb.app.id".equals(key)) {
            return appId;
        }
        if (ARGS.equals(key)) {
            return args.clone();
        }
        return null;
    }

    /** The application ended by itself: it is destroyed, and destroyXlet is not called. */
    public void notifyDestroyed() {
        synchronized (this) {
            if (state == DESTROYED) {
                return;
            }
            state = DESTROYED;
            xlet = null;
        }
        player.log("app " + appId + " (" + className + ") ended by itself");
        player.applicationEnded(this);
    }

    // ---- AppProxy

    public synchronized int getState() {
        return state;
    }

    /** Starts the application (or resumes it when paused) on the player thread. */
    public void start() {
        player.post(new Runnable() {
            public void run() {
                launch();
            }
        });
    }

    // ---- player side

    /** Loads, initializes and starts the Xlet; call on the player thread. */
    void launch() {
        Xlet x;
        synchronized (this) {
            if (state == STARTED) {
                return;
            }
            x = xlet;
        }
        try {
            if (x == null) {
                x = (Xlet) Class.forName(className).newInstance();
                synchronized (this) {
                    xlet = x;
                }
                player.log("initXlet " + appId + " " + className);
                x.initXlet(this);
            }
            player.log("startXlet " + appId + " " + className);
            x.startXlet();
            synchronized (this) {
                if (xlet == x) {
                    state = STARTED;
                }
            }
        } catch (Throwable t) {
            player.log("app " + appId + " (" + className + ") failed to start: " + t);
            if (!(t instanceof ClassNotFoundException)) {
                t.printStackTrace();
            }
            synchronized (this) {
                xlet = null;
                state = DESTROYED;
            }
        }
    }

    /**
     * Destroys the application unconditionally, waiting for destroyXlet at most limitMillis.
     * Returns false when destroyXlet had not returned by then.
     */
    boolean destroy(long limitMillis) {
        Xlet x;
        synchronized (this) {
            x = xlet;
            xlet = null;
            if (state == STARTED || state == PAUSED) {
                state = DESTROYED;
            }
        }
        if (x == null) {
            return true;
        }
        player.log("destroyXlet " + appId + " " + className);
        return destroyXlet(x, limitMillis);
    }

    private boolean destroyXlet(final Xlet x, long limitMillis) {
        Thread t = new Thread("destroy " + className) {
            public void run() {
                try {
                    x.destroyXlet(true);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        };
        t.setDaemon(true);
        t.start();
        try {
            t.join(limitMillis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (t.isAlive()) {
            player.log("destroyXlet of " + className + " did not return within " + limitMillis + " ms; going on");
            return false;
        }
        return true;
    }

    public String toString() {
        return "app " + orgId + "." + appId + " " + className;
    }
}
