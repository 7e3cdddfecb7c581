/*
 * Holds the start-up flow for a screen with a black overlay and a chain of notice buttons.
 * startNoDisc and startWithoutKind optionally wait for an intro key-handling state. They then
 * check profile, region and feature gates in turn, dispatch the first failing gate's code and
 * stop, or otherwise play a title, restore a saved menu or enter the menu. The overlay comes from
 * startNoDisc or onReady and must exist before showOverlay or hideOverlay runs. While blocked is
 * set, setElement ignores new elements and the task scheduler is not reset.
 */
package unnamed;

import java.awt.Color;

import org.bluray.system.RegisterAccess;

/**
 * Drives the startup sequence: an optional intro, then the age, player and restriction gates, then
 * the choice of title or menu.
 */
public abstract class MenuScreen2 extends ScreenBase {
    private ColoredRect overlay;
    /**
     * Set by showOverlay(false) and cleared by hideOverlay. While true, setElement drops items,
     * and neither setElement nor clearFocus resets the task scheduler.
     */
    private boolean blocked = false;
    private boolean selectPending;

    public MenuScreen2() {}

    public Language getStartKind() {
        // Null makes both start paths take the intro branch with an image source and a
        // key-handling state. A subclass that returns a Language skips that branch and just calls
        // setKind.
        return null;
    }

    public void showOverlay(boolean block) {
        // Nothing happens when the screen is inactive or the overlay is already visible, so
        // blocked can only be raised on the hidden-to-shown change.
        if (isActive() && !overlay.isVisible()) {
            overlay.setVisible(true);
            // The flag is inverted: passing false sets blocked, while passing true shows the
            // overlay without blocking.
            if (!block) {
                blocked = true;
            }
        }
    }

    /**
     * The first-run flow builds its menus in initialize, not in startNoDisc: the playback's
     * overlay is made there too, as startNoDisc makes it.
     */
    protected void onReady() {
        // The null check keeps an overlay made earlier. startNoDisc, by contrast, replaces it
        // unconditionally.
        if (overlay == null) {
            // These are the same arguments startNoDisc uses, so both paths build an identical
            // rectangle.
            overlay = new ColoredRect(taskScheduler, -40, -40, 2000, 1160, new Color(0, 0, 0), 20);
            overlay.setOpacity(100);
            overlay.setVisible(false);
        }
    }

    /**
     * A selection queued by the menu screens (MenuScreen3.pendingSelect) reached a committed button.
     */
    public void setSelectPending(boolean pending) {
        selectPending = pending;
    }

    public void hideOverlay() {
        // An inactive screen leaves both the overlay and the blocked flag as they are.
        if (isActive()) {
            overlay.setVisible(false);
            blocked = false;
        }
    }

    /**
     * The overlay exists once startNoDisc has run.
     */
    public boolean isOverlayShown() {
        return overlay != null && overlay.isVisible();
    }

    public void setElement(NavigableItem item) {
        // Even when blocked, the null-item check below still runs.
        if (!blocked) {
            super.setElement(item);
        }
        // Clearing the element while chapters are active calls updateState(false). The scheduler
        // is reset first only when not blocked.
        if (item == null && getChapters() != null && getChapters().isActive()) {
            if (!blocked) {
                taskScheduler.reset();
            }
            updateState(false);
        }
    }

    public void clearFocus() {
        // The old element is captured before both fields are cleared, so it can still be released
        // to the navigation controller.
        NavigableItem item = activeElement;
        activeElement = null;
        focusedElement = null;
        ((NavigationController) playback).releaseElement(item, true);
        updateFocus();
        if (!blocked) {
            taskScheduler.reset();
        }
        if (getChapters() != null && getChapters().isActive()) {
            updateState(false);
        }
    }

    protected abstract Layout createLayout(Language tag, OverlayListener l);

    public ModeSwitcher getModeSwitcher() {
        return null;
    }

    public int getPopupCount() {
        // Returns 1 when an element is focused and no feature is being handled, and 0 otherwise.
        return getFocusedElement() != null && !isHandlingFeature() ? 1 : 0;
    }

    public int getValueAt(int row, int column) {
        return 0;
    }

    public NavigableItem getItemAtPosition(int row, int column) {
        return getMenuBase();
    }

    public void updateOnFocus() {
        if (getChapters() == null) {
            return;
        }

        // Here and in pauseChapter, resumeChapter and stopChapter, chapter work requires the menu
        // base to be unselected and the state to be locked.
        if ((!getMenuBase().isSelected() && isStateLocked())) {
            // Both branches arm the chapters; only a non-zero rate also clears seeking.
            if (BlurayControl.getRate() == 0.0F) {
                getChapters().setArmed(true);
            } else {
                getChapters().setArmed(true);
                getChapters().clearSeeking();
            }

            // Any rate other than 1.0, including 0, tries to start. At rate 1.0, an inactive
            // chapter is finished instead.
            if (BlurayControl.getRate() != 1.0F) {
                getChapters().tryStart();
            } else if (!getChapters().isActive()) {
                getChapters().finishChapter();
            }
        }
    }

    public void pauseChapter() {
        if (getChapters() != null && (!getMenuBase().isSelected() && isStateLocked())) {
            getChapters().tryStart();
        }
    }

    public void resumeChapter() {
        if (getChapters() != null && (!getMenuBase().isSelected() && isStateLocked())) {
            getChapters().scheduleTimeout();
        }
    }

    public void stopChapter() {
        if (getChapters() != null && (!getMenuBase().isSelected() && isStateLocked())) {
            getChapters().finishChapter();
        }
    }

    public void onButtonActivated(Button ctrl) {
        // A stopped video goes through resumeChapter before the button is
        // handled.
        if (getChapters() != null && !getChapters().isActive()) {
            resumeChapter();
        }
        super.onButtonActivated(ctrl);
    }

    public boolean isReady() {
        // Ready once player status register 7 is at least 1. The start-up loops poll this every 42
        // ms unless simulating or aborted.
        return RegisterAccess.getInstance().getPSR(7) >= 1;
    }

    protected void startNoDisc() throws InterruptedException {
        // Always replaces any overlay already made by onReady.
        overlay = new ColoredRect(taskScheduler, -40, -40, 2000, 1160, new Color(0, 0, 0), 20);
        overlay.setOpacity(100);
        overlay.setVisible(false);

        bindRemote();

        // The intro runs on a fresh start when register 604 is 0, or on a restore when 604 is
        // non-zero and GPR 635 is 0.
        if ((!restoringState && Registers.readReg604() == 0) || (restoringState && Registers.readReg604() != 0 && Registers.readGpr(635) == 0)) {
            Language tag = getStartKind();
            if (tag != null) {
                ((NavigationController) playback).setItems(getInitialItems());
                setKind(tag);
                onPrepare();
                if (!SimulatorFlag.isSimulating()) {
                    // The aborted check ends the poll, so an aborted start does not keep sleeping
                    // here.
                    while (!isReady() && !aborted) {
                        Thread.sleep(42L);
                    }
                }
            } else {
                ImageSource img = createImageSource();
                img.waitForLoad();
                onPrepare();
                if (!SimulatorFlag.isSimulating()) {
                    while (!isReady() && !aborted) {
                        Thread.sleep(42L);
                    }
                }

                // Stored in the field, unlike the local in startWithoutKind, so the finished check
                // and getCode further down can read it.
                keyHandlingState = createKeyHandlingState();

                if (keyHandlingState.isValid()) {
                    BlurayControl.selectAudioStream(2);
                }

                BlurayControl.selectSubtitleStream(1);

                Display.sleep(1000L);
                showState(keyHandlingState, 0);
                ((NavigationController) playback).setItems(getInitialItems());

                startWorker();


                // The loop rechecks isDone after every wake-up, so a notifyAll on the shared lock
                // only ends the wait once this state is done or the start is aborted.
                synchronized (KeyHandlingState.lock) {
                    while (!keyHandlingState.isDone() && !aborted) {
                        KeyHandlingState.lock.wait();
                    }
                }

                // The worker is stopped and the images released after the wait, whether it ended
                // by completion or by abort.
                stopWorker();
                img.releaseImages();
            }
        }

        // An abort during the intro stops here, before any gate check, error dispatch or playback.
        if (aborted) {
            return;
        }

        // The first of the three gates to fail dispatches its code and returns. The order is
        // profile support, then region, then the feature gate.
        if (!hasRegisterSupport()) {
            BlurayControl.dispatch(getProfileErrorCode(), 0, null);
            return;
        }

        if (!isRegisterOk()) {
            BlurayControl.dispatch(getRegionErrorCode(), 0, null);
            return;
        }

        if (isHandlingFeature() && !FeatureGate.isEnabled()) {
            BlurayControl.dispatch(findKind(currentKind), 0, null);
            return;
        }

        if (Registers.readPsr() == 65535) {
            BlurayControl.resetAudio();
            BlurayControl.resetSubtitles();
        }

        // Values 3 and 4 of register 604 skip the menu and play title 0 after applying settings.
        // Value 4 also installs a RefreshTask on keyState.
        if (Registers.readReg604() == 3) {
            ((NavigationController) playback).setItems(getInitialItems());
            // prepareButtons runs before startRenderer here and on the other paths that show the
            // menu.
            prepareButtons();
            startRenderer();
            BlurayControl.playTitle(0);
            return;
        }

        if (Registers.readReg604() == 4) {
            ((NavigationController) playback).setItems(getInitialItems());
            prepareButtons();
            startRenderer();
            keyState.setActivateCallback(new RefreshTask(this));
            BlurayControl.playTitle(0);
            return;
        }

        // After an intro that finished, the saved state is restored and the three gates are
        // checked again. Then the title given by the intro's getCode plays.
        if (keyHandlingState != null && keyHandlingState.isFinished()) {
            ((NavigationController) playback).restoreSavedState();
            if (!hasRegisterSupport()) {
                BlurayControl.dispatch(getProfileErrorCode(), 0, null);
                return;
            }

            if (!isRegisterOk()) {
                BlurayControl.dispatch(getRegionErrorCode(), 0, null);
                return;
            }

            if (isHandlingFeature() && !FeatureGate.isEnabled()) {
                BlurayControl.dispatch(findKind(currentKind), 0, null);
                return;
            }

            BlurayControl.playTitle(keyHandlingState.getCode());
            return;
        }

        if (keyHandlingState == null) {
            ((NavigationController) playback).setItems(getInitialItems());
        }

        // A restore executes the first menu button and clears GPR 635 without preparing buttons or
        // starting the renderer.
        if (restoringState) {
            ((NavigationController) playback).getFirstMenuDg().execute();
            Registers.writeGpr(635, 0);
            return;
        }

        prepareButtons();
        startRenderer();

        // PSR 1 launches keyState, passing false only when register 604 is 1. PSR 0 starts
        // playback. Other values choose between mode 0, the Japanese button 13 and title 1.
        if (Registers.readPsr() == 1) {
            if (Registers.readReg604() == 1) {
                keyState.enter(false);
            } else {
                keyState.enter(true);
            }
        } else if (Registers.readPsr() == 0) {
            updateIndicator(true);
        } else {
            // When neither the current mode nor the extended mode applies, the screen falls back
            // to mode 0.
            if (!isCurrentMode() && !isExtended()) {
                this.setMode(0);
            } else {
                if (getValidKind().equals(Language.JAPANESE)) {
                    Button btn = findButton((byte)13, Language.JAPANESE);
                    btn.setActivateCallback(new StateCheckTask(this));
                    btn.execute();
                } else {
                    // Mode 0 when the disc type is the default or when keyState leads straight
                    // to the main menu. Otherwise title 1 plays with arguments 14 and -1.
                    if (getStreamRole().equals(StreamRole.DIRECT) || keyState.getNext().getCode() == getBlankButton().getCode()) {
                        this.setMode(0);
                    } else {
                        requestPlayback(1, 14, -1L);
                    }
                }
            }
        }

        // Only the paths that reach this line, and the restore branch, write 0 to GPR 635. The
        // gate, title and intro returns leave it as it was.
        Registers.writeGpr(635, 0);
    }

    protected void startWithoutKind() throws InterruptedException {
        // A local, unlike startNoDisc's keyHandlingState field, so only this call sees whether its
        // intro finished.
        KeyHandlingState timer = null;

        // Unlike startNoDisc, a restore never runs the intro here; every path that skips it sets
        // the items at once.
        if (!restoringState && Registers.readReg604() == 0) {
            Language tag = getStartKind();
            if (tag != null) {
                ((NavigationController) playback).setItems(getInitialItems());
                setKind(tag);
                onPrepare();
                if (!SimulatorFlag.isSimulating()) {
                    while (!isReady() && !aborted) {
                        Thread.sleep(42L);
                    }
                }
            } else {
                ImageSource img = createImageSource();
                img.waitForLoad();
                onPrepare();
                if (!SimulatorFlag.isSimulating()) {
                    while (!isReady() && !aborted) {
                        Thread.sleep(42L);
                    }
                }

                timer = createKeyHandlingState();

                if (timer.isValid()) {
                    BlurayControl.selectAudioStream(2);
                }

                BlurayControl.selectSubtitleStream(1);

                Display.sleep(1000L);
                showState(timer, 0);
                ((NavigationController) playback).setItems(getInitialItems());

                startWorker();


                synchronized (KeyHandlingState.lock) {
                    while (!timer.isDone() && !aborted) {
                        KeyHandlingState.lock.wait();
                    }
                }

                stopWorker();
                img.releaseImages();
            }
        } else {
            ((NavigationController) playback).setItems(getInitialItems());
        }

        if (isAborted()) {
            return;
        }

        if (!hasRegisterSupport()) {
            BlurayControl.dispatch(getProfileErrorCode(), 0, null);
            return;
        }

        if (!isRegisterOk()) {
            BlurayControl.dispatch(getRegionErrorCode(), 0, null);
            return;
        }

        if (isHandlingFeature() && !FeatureGate.isEnabled()) {
            BlurayControl.dispatch(findKind(currentKind), 0, null);
            return;
        }

        if (Registers.readPsr() == 65535) {
            BlurayControl.resetAudio();
            BlurayControl.resetSubtitles();
        }

        // After an intro that finished, the items are set again before the gates are rechecked and
        // the intro's title plays.
        if (timer != null && timer.isFinished()) {
            ((NavigationController) playback).setItems(getInitialItems());
            if (!hasRegisterSupport()) {
                BlurayControl.dispatch(getProfileErrorCode(), 0, null);
                return;
            }

            if (!isRegisterOk()) {
                BlurayControl.dispatch(getRegionErrorCode(), 0, null);
                return;
            }

            if (isHandlingFeature() && !FeatureGate.isEnabled()) {
                BlurayControl.dispatch(findKind(currentKind), 0, null);
                return;
            }

            BlurayControl.playTitle(timer.getCode());
            return;
        }

        // A restore executes the first menu button. Otherwise the menu is prepared and activated,
        // without startNoDisc's register-based branching.
        if (restoringState) {
            ((NavigationController) playback).getFirstMenuDg().execute();
        } else {
            ((NavigationController) playback).setItems(getInitialItems());
            prepareButtons();
            startRenderer();
            activateMenu();
        }
    }

    /**
     * Builds the chain keyState, then the notice buttons, then the main menu. With ids {5, 9}
     * it links keyState to 5, 5 to 9, and 9 to the main menu. Null or empty ids link
     * keyState straight to the main menu.
     */
    protected void buildButtonChain() {
        int[] state_data = getItemIndices(getKind());
        if (state_data == null) {
            state_data = new int[0];
        }

        Button[] buttons = new Button[state_data.length];

        for (int i = 0; i < buttons.length; i++) {
            buttons[i] = ((NavigationController) playback).findButtonByIndex(state_data[i]);
            if (i > 0) {
                buttons[i - 1].setNext(buttons[i]);
            }
        }

        // Falls back to the English button 42 when the mapped language has none.
        keyState = (TimedKeyState) ((NavigationController) playback).findButton((byte)42, mapKind(getKind()));
        if (keyState == null) {
            keyState = (TimedKeyState) ((NavigationController) playback).findButton((byte)42, Language.ENGLISH);
        }

        if (buttons.length > 0) {
            keyState.setNext(buttons[0]);
            buttons[buttons.length - 1].setNext(getBlankButton());
        } else {
            keyState.setNext(getBlankButton());
        }
    }

    protected abstract void onPrepare();

    /**
     * Hides every image source after the parent exit runs. imageSources must be assigned before this is
     * called.
     */
    protected void onExit() {
        super.onExit();
        for (int i = 0; i < imageSources.length; i++) {
            imageSources[i].releaseImages();
        }
    }

    public boolean isDualMode() {
        return true;
    }

    public boolean isInteractive() {
        return true;
    }

    public void onResume() {
        // A restored screen repeats onPrepare before the parent resume, because the start-up paths
        // call onPrepare only in their intro branches.
        if (restoringState) {
            onPrepare();
        }
        super.onResume();
    }
}
