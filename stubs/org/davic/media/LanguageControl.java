/* Stand-in for the Blu-ray player: the BD-J platform type, backed by the playlist engine in javax.media. */
package org.davic.media;

import javax.media.Control;

public interface LanguageControl extends Control {

	public String[] listAvailableLanguages();

	public void selectLanguage(String lang) throws LanguageNotAvailableException, NotAuthorizedException;

	public String getCurrentLanguage();

	public String selectDefaultLanguage() throws NotAuthorizedException;
}
