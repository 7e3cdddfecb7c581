/*
 * Creates JMF players from a media locator or from an Xlet context, and closes them; the creators
 * may throw I/O, no-player or service-context exceptions.
 */
package unnamed;

import java.io.IOException;

import javax.media.MediaLocator;
import javax.media.NoPlayerException;
import javax.media.Player;
import javax.tv.service.selection.ServiceContextException;
import javax.tv.xlet.XletContext;

public interface PlayerFactoryBase {
	Player createPlayer(MediaLocator mediaLocator) throws IOException, NoPlayerException;

	Player createXletPlayer(XletContext xletContext) throws ServiceContextException;

	void closePlayer(Player player);
}
