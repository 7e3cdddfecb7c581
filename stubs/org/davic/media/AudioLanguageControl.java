/* Stand-in for the Blu-ray player: the BD-J platform type, backed by the playlist engine in javax.media. */
package org.davic.media;

public interface AudioLanguageControl extends LanguageControl {
}
