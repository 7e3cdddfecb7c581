/* Stand-in for the Blu-ray player: the BD-J platform type, backed by the playlist engine in javax.media. */
package org.bluray.media;

import org.davic.media.AudioLanguageControl;
import org.davic.media.LanguageNotAvailableException;
import org.davic.media.NotAuthorizedException;

public interface AudioControl extends AudioLanguageControl {

	public int[] listAvailableStreamNumbers();

	public int getCurrentStreamNumber();

	public void selectStreamNumber(int num) throws StreamNotAvailableException;

	public String[] listAvailableLanguages();

	public String getCurrentLanguage();

	public String selectDefaultLanguage() throws NotAuthorizedException;

	public void selectLanguage(String lang) throws LanguageNotAvailableException, NotAuthorizedException;
}
