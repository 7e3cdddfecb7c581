/* Stand-in for the Blu-ray player: part of the BD-J API that the player provides on a real disc player. */
package org.dvb.io.ixc;

import java.rmi.AlreadyBoundException;
import java.rmi.NotBoundException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Map;

import javax.tv.xlet.XletContext;

/**
 * Inter-Xlet communication in one process: objects are bound in memory under
 * "/<org id>/<app id>/<name>" (the binding Xlet's dvb.org.id and dvb.app.id), and lookup returns
 * the bound object itself, called directly on the caller's thread. Org and app ids are hex
 * numbers, so "/7FFF0001/4000/x" and "/7fff0001/4000/x" name the same binding.
 */
public class IxcRegistry {
    private static final Map bindings = new HashMap();

    public static Remote lookup(XletContext xc, String path) throws NotBoundException, RemoteException {
        String key = normalize(path);
        synchronized (bindings) {
            Remote obj = (Remote) bindings.get(key);
            if (obj == null) {
                throw new NotBoundException(path);
            }
            return obj;
        }
    }

    public static void bind(XletContext xc, String name, Remote obj) throws AlreadyBoundException {
        if (name == null || obj == null) {
            throw new NullPointerException();
        }
        String key = pathOf(xc, name);
        synchronized (bindings) {
            if (bindings.containsKey(key)) {
                throw new AlreadyBoundException(key);
            }
            bindings.put(key, obj);
        }
    }

    public static void unbind(XletContext xc, String name) throws NotBoundException {
        String key = pathOf(xc, name);
        synchronized (bindings) {
            if (bindings.remove(key) == null) {
                throw new NotBoundException(key);
            }
        }
    }

    /** Removes every object the given Xlet has bound (the player does this when it ends). */
    public static void unbindAll(XletContext xc) {
        String prefix = pathOf(xc, "");
        synchronized (bindings) {
            java.util.Iterator i = bindings.keySet().iterator();
            while (i.hasNext()) {
                if (((String) i.next()).startsWith(prefix)) {
                    i.remove();
                }
            }
        }
    }

    private static String pathOf(XletContext xc, String name) {
        String org = (String) xc.getXletProperty("dvb.org.id");
        String app = (String) xc.getXletProperty("dvb.app.id");
        return normalize("/" + org + "/" + app + "/" + name);
    }

    // "/<org>/<app>/<name>" with org and app as lower-case hex without leading zeros.
    private static String normalize(String path) {
        if (path == null || !path.startsWith("/")) {
            return path;
        }
        int a = path.indexOf('/', 1);
        int b = a < 0 ? -1 : path.indexOf('/', a + 1);
        if (b < 0) {
            return path;
        }
        return "/" + hex(path.substring(1, a)) + "/" + hex(path.substring(a + 1, b)) + path.substring(b);
    }

    private static String hex(String id) {
        try {
            return Long.toHexString(Long.parseLong(id, 16));
        } catch (NumberFormatException e) {
            return id;
        }
    }
}
