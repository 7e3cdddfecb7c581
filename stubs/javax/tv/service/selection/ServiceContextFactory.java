/* Stand-in for the Blu-ray player: part of the BD-J API that the player provides on a real disc player. */
package javax.tv.service.selection;

import javax.tv.xlet.XletContext;

public abstract class ServiceContextFactory {
    private static ServiceContextFactory playerFactory;

    protected ServiceContextFactory() {
    }

    public static ServiceContextFactory getInstance() {
        synchronized (ServiceContextFactory.class) {
            return playerFactory;
        }
    }

    /** The service context the given Xlet runs in. */
    public abstract ServiceContext getServiceContext(XletContext ctx) throws SecurityException, ServiceContextException;

    static void install(ServiceContextFactory factory) {
        synchronized (ServiceContextFactory.class) {
            playerFactory = factory;
        }
    }
}
