/* Stand-in for the Blu-ray player: part of the BD-J API that the player provides on a real disc player. */
package javax.tv.service.selection;

import javax.tv.service.Service;

public interface ServiceContext {
    /** Selects the service (on a disc player: starts the title); returns at once. */
    void select(Service selection) throws SecurityException;

    /** What presents the service now; empty when nothing does. */
    ServiceContentHandler[] getServiceContentHandlers() throws SecurityException;

    /** The service being presented, or null. */
    Service getService();
}
