package unnamed;

import java.awt.Color;

import org.bluray.system.RegisterAccess;

/**
 * Drives the startup sequence: an optional intro, then the age, player and restriction gates, then
 * the choice of title or menu. Every cast of this to BlurayApp assumes the subclass is one.
 */
public abstract class MenuScreen2 extends ScreenBase {
    private ColoredRect overlay;
    private boolean blocked = false;
    protected ImageSource[] sprites;

    public MenuScreen2() {}

    public Language getFallbackLanguage() {
        return null;
    }

    /**
     * Passing false is what sets blocked. While blocked, setFocus and clearFocus leave the
     * highlights alone. Showing while already visible changes nothing.
     */
    public void showOverlay(boolean block) {
        if (isActive() && !overlay.isVisible()) {
            overlay.setVisible(true);
            if (!block) {
                blocked = true;
            }
        }
    }

    public void hideOverlay() {
        if (isActive()) {
            overlay.setVisible(false);
            blocked = false;
        }
    }

    public void setFocus(NavigableItem item) {
        if (!blocked) {
            super.setFocus(item);
        }
        // Losing focus while the video is still running switches the video off.
        if (item == null && getVideo() != null && !getVideo().isStopped()) {
            if (!blocked) {
                rootContainer.clearHighlights();
            }
            ((BlurayApp) this).setVideoActive(false);
        }
    }

    public void clearFocus() {
        NavigableItem item = activeElement;
        activeElement = null;
        focusedElement = null;
        navigator.focus(item, true);
        rootContainer.validate();
        if (!blocked) {
            rootContainer.refreshHighlights();
        }
        if (getVideo() != null && !getVideo().isStopped()) {
            ((BlurayApp) this).setVideoActive(false);
        }
    }

    protected abstract Layout createLayout(Language tag, OverlayListener l);

    public ModeSwitcher getModeSwitcher() {
        return null;
    }

    /**
     * One popup only when a menu is current and the app is not restricted, otherwise zero.
     */
    public int getPopupCount() {
        return getCurrentMenu() != null && !((BlurayApp) this).isRestricted() ? 1 : 0;
    }

    public int getItemIndexAt(int d1, int d2) {
        return 0;
    }

    public NavigableItem getItemAt(int i1, int i2) {
        return getDefaultItem();
    }

    /**
     * Rate 0 disables the video; any other rate disables and resets it. A rate other than 1 then
     * stops it, so rate 0.0 ends up both disabled and stopped. At rate 1 a stopped video is
     * started again.
     */
    public void syncPlayback() {
        if (getVideo() == null) {
            return;
        }

        if (hasVideo()) {
            if (BlurayControl.getPlayRate() == 0.0F) {
                getVideo().setEnabled(false);
            } else {
                getVideo().setEnabled(false);
                getVideo().reset();
            }

            if (BlurayControl.getPlayRate() != 1.0F) {
                getVideo().stop();
            } else if (getVideo().isStopped()) {
                getVideo().play();
            }
        }
    }

    public void playNext() {
        if (getVideo() != null && hasVideo()) {
            getVideo().stop();
        }
    }

    public void playPrevious() {
        if (getVideo() != null && hasVideo()) {
            getVideo().pause();
        }
    }

    public void stopPlayback() {
        if (getVideo() != null && hasVideo()) {
            getVideo().play();
        }
    }

    public void onButtonActivated(Button ctrl) {
        // A stopped video goes through playPrevious, which pauses it, before the button is
        // handled.
        if (getVideo() != null && getVideo().isStopped()) {
            playPrevious();
        }
        super.onButtonActivated(ctrl);
    }

    /**
     * Ready once PSR 7 reads 1 or more. Both startup flows poll this.
     */
    public boolean isReady() {
        return RegisterAccess.getInstance().getPSR(7) >= 1;
    }

    protected void runMainFlow() throws InterruptedException {
        // Black overlay reaching 40 pixels past the origin on each axis, spanning -40 to 1960
        // across and -40 to 1120 down. It stays hidden until showOverlay.
        overlay = new ColoredRect(rootContainer, -40, -40, 2000, 1160, new Color(0, 0, 0), 20);
        overlay.setOpacity(100);
        overlay.setVisible(false);

        ((BlurayApp) this).prepareMenu();

        // The intro runs on a fresh start when register 604 is 0, or on resume when register 604
        // is nonzero and GPR 635 is 0.
        if ((!((BlurayApp) this).resumed && Registers.readReg604() == 0) || (((BlurayApp) this).resumed && Registers.readReg604() != 0 && Registers.readGpr(635) == 0)) {
            Language tag = getFallbackLanguage();
            if (tag != null) {
                ((NavigationController) navigator).configure(((BlurayApp) this).getMenuConfig());
                ((BlurayApp) this).setMenuLanguage(tag);
                onPrepare();
                if (!SimulatorFlag.isSimulating()) {
                    // Polls every 42 ms. The wait is skipped under the simulator, and a stop
                    // request ends it.
                    while (!isReady() && !((BlurayApp) this).stopRequested) {
                        Thread.sleep(42L);
                    }
                }
            } else {
                ImageSource img = ((BlurayApp) this).getIntroImages();
                img.show();
                onPrepare();
                if (!SimulatorFlag.isSimulating()) {
                    while (!isReady() && !((BlurayApp) this).stopRequested) {
                        Thread.sleep(42L);
                    }
                }

                ((BlurayApp) this).introState = ((BlurayApp) this).createIntro();

                // Audio 2 is chosen only when the intro asks for it. Subtitle 1 is always chosen,
                // and a one second pause follows before the intro state runs.
                if (((BlurayApp) this).introState.needsAlternateAudio()) {
                    BlurayControl.selectAudio(2);
                }

                BlurayControl.selectSubtitle(1);

                Display.waitFor(1000L);
                runState(((BlurayApp) this).introState);
                ((NavigationController) navigator).configure(((BlurayApp) this).getMenuConfig());

                ((BlurayApp) this).startIntro();


                synchronized (KeyHandlingState.lock) {
                    // The loop re-checks after each wake, so an unrelated notify does not end the
                    // wait early.
                    while (!((BlurayApp) this).introState.isDone() && !((BlurayApp) this).stopRequested) {
                        KeyHandlingState.lock.wait();
                    }
                }

                ((BlurayApp) this).endIntro();
                img.hide();
            }
        }

        // A stop request during the intro ends the flow before any title is played.
        if (((BlurayApp) this).stopRequested) {
            return;
        }

        // The gates run in order: age, then player support, then restriction. Each failure plays
        // its own title and returns.
        if (!((BlurayApp) this).isAgeAllowed()) {
            BlurayControl.playTitle(((BlurayApp) this).getAgeBlockTitle(), 0, null);
            return;
        }

        if (!((BlurayApp) this).isPlayerSupported()) {
            BlurayControl.playTitle(((BlurayApp) this).getUnsupportedTitle(), 0, null);
            return;
        }

        if (((BlurayApp) this).isRestricted() && !RestrictionCheck.isUnlocked()) {
            BlurayControl.playTitle(((BlurayApp) this).getRestrictedTitle(((BlurayApp) this).restriction), 0, null);
            return;
        }

        // A PSR reading of 65535 resets the audio and subtitle selection.
        if (Registers.readPsr() == 65535) {
            BlurayControl.resetAudio();
            BlurayControl.resetSubtitles();
        }

        // Values 3 and 4 of register 604 skip the menu and play title 0 after applying settings.
        // Value 4 also installs a RefreshTask on firstButton.
        if (Registers.readReg604() == 3) {
            ((NavigationController) navigator).configure(((BlurayApp) this).getMenuConfig());
            ((BlurayApp) this).applyAudioSettings();
            ((BlurayApp) this).applySubtitleSettings();
            BlurayControl.playTitle(0);
            return;
        }

        if (Registers.readReg604() == 4) {
            ((NavigationController) navigator).configure(((BlurayApp) this).getMenuConfig());
            ((BlurayApp) this).applyAudioSettings();
            ((BlurayApp) this).applySubtitleSettings();
            ((BlurayApp) this).firstButton.setActivateCallback(new RefreshTask(this));
            BlurayControl.playTitle(0);
            return;
        }

        // After a finished intro, navigation is reset and the same gates run again before the
        // intro's code is played as a title.
        if (((BlurayApp) this).introState != null && ((BlurayApp) this).introState.isFinished()) {
            ((NavigationController) navigator).resetNavigation();
            if (!((BlurayApp) this).isAgeAllowed()) {
                BlurayControl.playTitle(((BlurayApp) this).getAgeBlockTitle(), 0, null);
                return;
            }

            if (!((BlurayApp) this).isPlayerSupported()) {
                BlurayControl.playTitle(((BlurayApp) this).getUnsupportedTitle(), 0, null);
                return;
            }

            if (((BlurayApp) this).isRestricted() && !RestrictionCheck.isUnlocked()) {
                BlurayControl.playTitle(((BlurayApp) this).getRestrictedTitle(((BlurayApp) this).restriction), 0, null);
                return;
            }

            BlurayControl.playTitle(((BlurayApp) this).introState.getCode());
            return;
        }

        if (((BlurayApp) this).introState == null) {
            ((NavigationController) navigator).configure(((BlurayApp) this).getMenuConfig());
        }

        // Resume reactivates the root button. GPR 635 is cleared here and at the end of the flow,
        // but not on the earlier returns.
        if (((BlurayApp) this).resumed) {
            ((NavigationController) navigator).getRootButton().activate();
            Registers.writeGpr(635, 0);
            return;
        }

        ((BlurayApp) this).applyAudioSettings();
        ((BlurayApp) this).applySubtitleSettings();

        // PSR 1 launches firstButton, passing false only when register 604 is 1. PSR 0 starts
        // playback. Other values choose between mode 0, the Japanese button 13 and title 1.
        if (Registers.readPsr() == 1) {
            if (Registers.readReg604() == 1) {
                ((BlurayApp) this).firstButton.launch(false);
            } else {
                ((BlurayApp) this).firstButton.launch(true);
            }
        } else if (Registers.readPsr() == 0) {
            ((BlurayApp) this).startPlayback(true);
        } else {
            if (!((ScreenBase) this).hasSelection() && !((BlurayApp) this).hasResumePoint()) {
                this.setMode(0);
            } else {
                if (((BlurayApp) this).getMenuLanguage().equals(Language.JAPANESE)) {
                    Button btn = ((BlurayApp) this).createButton((byte)13, Language.JAPANESE);
                    btn.setActivateCallback(new StateCheckTask(this));
                    btn.activate();
                } else {
                    // Mode 0 when the disc type is the default or when firstButton leads straight
                    // to the main menu. Otherwise title 1 plays with arguments 14 and -1.
                    if (((BlurayApp) this).getDiscType().equals(AppConstants.DEFAULT_TYPE) || ((BlurayApp) this).firstButton.getNext().getId() == ((BlurayApp) this).getMainMenuButton().getId()) {
                        this.setMode(0);
                    } else {
                        ((BlurayApp) this).playTitle(1, 14, -1L);
                    }
                }
            }
        }

        Registers.writeGpr(635, 0);
    }

    /**
     * Like runMainFlow, but the intro runs only on a fresh start with register 604 at 0. The intro
     * state stays local, and shouldExit replaces the stop check.
     */
    protected void runAltFlow() throws InterruptedException {
        KeyHandlingState timer = null;

        if (!((BlurayApp) this).resumed && Registers.readReg604() == 0) {
            Language tag = getFallbackLanguage();
            if (tag != null) {
                ((NavigationController) navigator).configure(((BlurayApp) this).getMenuConfig());
                ((BlurayApp) this).setMenuLanguage(tag);
                onPrepare();
                if (!SimulatorFlag.isSimulating()) {
                    while (!isReady() && !((BlurayApp) this).stopRequested) {
                        Thread.sleep(42L);
                    }
                }
            } else {
                ImageSource img = ((BlurayApp) this).getIntroImages();
                img.show();
                onPrepare();
                if (!SimulatorFlag.isSimulating()) {
                    while (!isReady() && !((BlurayApp) this).stopRequested) {
                        Thread.sleep(42L);
                    }
                }

                timer = ((BlurayApp) this).createIntro();

                if (timer.needsAlternateAudio()) {
                    BlurayControl.selectAudio(2);
                }

                BlurayControl.selectSubtitle(1);

                Display.waitFor(1000L);
                runState(timer);
                ((NavigationController) navigator).configure(((BlurayApp) this).getMenuConfig());

                ((BlurayApp) this).startIntro();


                synchronized (KeyHandlingState.lock) {
                    while (!timer.isDone() && !((BlurayApp) this).stopRequested) {
                        KeyHandlingState.lock.wait();
                    }
                }

                ((BlurayApp) this).endIntro();
                img.hide();
            }
        } else {
            ((NavigationController) navigator).configure(((BlurayApp) this).getMenuConfig());
        }

        if (((BlurayApp) this).shouldExit()) {
            return;
        }

        if (!((BlurayApp) this).isAgeAllowed()) {
            BlurayControl.playTitle(((BlurayApp) this).getAgeBlockTitle(), 0, null);
            return;
        }

        if (!((BlurayApp) this).isPlayerSupported()) {
            BlurayControl.playTitle(((BlurayApp) this).getUnsupportedTitle(), 0, null);
            return;
        }

        if (((BlurayApp) this).isRestricted() && !RestrictionCheck.isUnlocked()) {
            BlurayControl.playTitle(((BlurayApp) this).getRestrictedTitle(((BlurayApp) this).restriction), 0, null);
            return;
        }

        if (Registers.readPsr() == 65535) {
            BlurayControl.resetAudio();
            BlurayControl.resetSubtitles();
        }

        if (timer != null && timer.isFinished()) {
            ((NavigationController) navigator).configure(((BlurayApp) this).getMenuConfig());
            if (!((BlurayApp) this).isAgeAllowed()) {
                BlurayControl.playTitle(((BlurayApp) this).getAgeBlockTitle(), 0, null);
                return;
            }

            if (!((BlurayApp) this).isPlayerSupported()) {
                BlurayControl.playTitle(((BlurayApp) this).getUnsupportedTitle(), 0, null);
                return;
            }

            if (((BlurayApp) this).isRestricted() && !RestrictionCheck.isUnlocked()) {
                BlurayControl.playTitle(((BlurayApp) this).getRestrictedTitle(((BlurayApp) this).restriction), 0, null);
                return;
            }

            BlurayControl.playTitle(timer.getCode());
            return;
        }

        if (((BlurayApp) this).resumed) {
            ((NavigationController) navigator).getRootButton().activate();
        } else {
            ((NavigationController) navigator).configure(((BlurayApp) this).getMenuConfig());
            ((BlurayApp) this).applyAudioSettings();
            ((BlurayApp) this).applySubtitleSettings();
            ((BlurayApp) this).showMainMenu();
        }
    }

    /**
     * Builds the chain firstButton, then the notice buttons, then the main menu. With ids {5, 9}
     * it links firstButton to 5, 5 to 9, and 9 to the main menu. Null or empty ids link
     * firstButton straight to the main menu.
     */
    protected void prepareButtons() {
        int[] state_data = ((BlurayApp) this).getNoticeButtonIds(((BlurayApp) this).getLocaleCode());
        if (state_data == null) {
            state_data = new int[0];
        }

        Button[] buttons = new Button[state_data.length];

        for (int i = 0; i < buttons.length; i++) {
            buttons[i] = ((NavigationController) navigator).getButtonById(state_data[i]);
            if (i > 0) {
                buttons[i - 1].setNext(buttons[i]);
            }
        }

        ((BlurayApp) this).firstButton = (TimedKeyState) ((NavigationController) navigator).getButton((byte)42, ((BlurayApp) this).getLanguageForLocale(((BlurayApp) this).getLocaleCode()));
        // Falls back to the English button 42 when the locale has none.
        if (((BlurayApp) this).firstButton == null) {
            ((BlurayApp) this).firstButton = (TimedKeyState) ((NavigationController) navigator).getButton((byte)42, Language.ENGLISH);
        }

        if (buttons.length > 0) {
            ((BlurayApp) this).firstButton.setNext(buttons[0]);
            buttons[buttons.length - 1].setNext(((BlurayApp) this).getMainMenuButton());
        } else {
            ((BlurayApp) this).firstButton.setNext(((BlurayApp) this).getMainMenuButton());
        }
    }

    protected abstract void onPrepare();

    /**
     * Hides every image source after the parent exit runs. sprites must be assigned before this is
     * called.
     */
    protected void onExit() {
        super.onExit();
        for (int i = 0; i < sprites.length; i++) {
            sprites[i].hide();
        }
    }

    public boolean isBlocking() {
        return true;
    }

    public boolean isInteractive() {
        return true;
    }

    /**
     * onPrepare is rerun only when resumed, and before the parent resume.
     */
    public void onResume() {
        if (((BlurayApp) this).resumed) {
            onPrepare();
        }
        super.onResume();
    }
}
