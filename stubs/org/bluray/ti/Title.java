/* Stand-in for the Blu-ray player: part of the BD-J API that the player provides on a real disc player. */
package org.bluray.ti;

import javax.tv.service.Service;

/** A title of the disc, as a JavaTV service. */
public interface Title extends Service {
}
