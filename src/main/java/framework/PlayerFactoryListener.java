package framework;

import javax.media.Player;

/**
 * Told about each player a factory creates and closes.
 */
public interface PlayerFactoryListener {
	void onPlayerCreated(Player player);

	void onPlayerDestroyed(Player player);
}
