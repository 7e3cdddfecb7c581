/* Stand-in for the Blu-ray player: the BD-J platform type, backed by the playlist engine in javax.media. */
package org.bluray.media;

import org.davic.media.LanguageNotAvailableException;
import org.davic.media.NotAuthorizedException;
import org.dvb.media.SubtitlingEventControl;

public interface SubtitlingControl extends SubtitlingEventControl {

	public String selectDefaultLanguage() throws NotAuthorizedException;

	public void selectLanguage(String lang) throws LanguageNotAvailableException, NotAuthorizedException;

	public void selectStreamNumber(int num) throws StreamNotAvailableException;

	public boolean setPipSubtitleMode(boolean mode);

	public String getCurrentLanguage();

	public String[] listAvailableLanguages();

	public int getCurrentStreamNumber();

	public int[] listAvailableStreamNumbers();

	public boolean isPipSubtitleMode();
}
