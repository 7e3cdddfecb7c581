/* Stand-in for the Blu-ray player: part of the BD-J API that the player provides on a real disc player. */
package org.bluray.ti.selection;

import javax.tv.service.selection.ServiceContext;

import org.bluray.ti.Title;

/** The disc player's service context: starting a title replaces the running title. */
public interface TitleContext extends ServiceContext {
    void start(Title title, boolean restart) throws SecurityException;
}
