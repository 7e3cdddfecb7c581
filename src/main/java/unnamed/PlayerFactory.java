package unnamed;

import framework.PlayerFactoryListener;

import java.io.IOException;

import javax.media.Controller;
import javax.media.Manager;
import javax.media.MediaLocator;
import javax.media.NoPlayerException;
import javax.media.Player;
import javax.tv.service.selection.ServiceContextException;
import javax.tv.xlet.XletContext;

/**
 * Creates and closes players, notifying a listener about each of them.
 */
public class PlayerFactory implements PlayerFactoryBase {

	public Player createPlayer(MediaLocator mediaLocator) throws IOException, NoPlayerException {
		// If creation throws, the listener is never notified.
		Player player = Manager.createPlayer(mediaLocator);
		notifyCreated(player);
		return player;
	}

	public Player createXletPlayer(XletContext xletContext) throws ServiceContextException {
		// Service players get the same creation notice as media players.
		Player player = BlurayControl.createServicePlayer(xletContext);
		notifyCreated(player);
		return player;
	}

	public void closePlayer(Player player) {
		// The listener hears about the player before it is closed.
		notifyDestroyed(player);
		((Controller) player).close();
	}

	/**
	 * Propagate create events to the listener, if one is set
	 */
	protected void notifyCreated(Player player) {
		// With no listener set, create and destroy events are dropped.
		if (listener != null)
			listener.onPlayerCreated(player);
	}

	/**
	 * Propagate destroy events to the listener, if one is set
	 */
	protected void notifyDestroyed(Player player) {
		if (listener != null)
			listener.onPlayerDestroyed(player);
	}

	public void setListener(PlayerFactoryListener listener) {
		this.listener = listener;
	}

	private PlayerFactoryListener listener;
}
