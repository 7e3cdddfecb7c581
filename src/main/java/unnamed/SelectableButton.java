package unnamed;

import java.awt.event.KeyEvent;

/**
 * <p>A selectable {@link Button} that manages highlighting its activation after a pause.</p>
 */
public class SelectableButton extends Button {
	private int focusIndex;
	protected final BlurayApp host;
	protected boolean pressed;
	private boolean active;
	private int threshold;

	/**
	 * Construct for the given {@link BlurayApp} and {@link PlayItem}.
	 *
	 * @param app {@link BlurayApp} instance
	 * @param item {@link PlayItem} corresponding to this button
	 */
	public SelectableButton(BlurayApp app, PlayItem item) {
		super(app, item);
		this.host = app;
		pressed = false;
	}

	/**
	 * Execute the associated button action.
	 */
	public void execute() {
		// 20 is kept when no style button matches; with several matches the last one wins.
		int styleCode = 20;
		Button[] styleButtons = host.getButtons((byte) 2);
		for (int i = 0; i < styleButtons.length; i++) {
			if (styleButtons[i].getLanguage().equals(host.getKind())) {
				styleCode = styleButtons[i].getCode();
			}
		}
		setCode(styleCode);
		// A non-zero PSR switches mode without navigating. A busy renderer sets action code 2.
		// Only otherwise is the button marked pressed.
		if (Registers.readPsr() != 0) {
			host.setMode(0);
		} else if (RendererHolder.getRenderer().isBusy()) {
			setActionCode(2);
		} else {
			pressed = true;
			super.execute();
		}
	}

	/**
	 * Commits the button: applies its settings and notifies the controller and listener.
	 */
	public void commit() {
		applySettings();
		host.setActiveListener(this);
		Display.refreshGraphics();
		if(host.isMenuScreen()) {
			host.setMenuVisible(true);
		}
	    if(MenuScreen3.pendingSelect && host instanceof MenuScreen2) ((MenuScreen2) host).setSelectPending(true);
		if (host.getController() != null) host.getController().commit();
		if(getListener() != null) getListener().commit();
	}

	/**
	 * Handles a change of button, choosing the host's current button.
	 */
	public void onChanged() {
		RendererHolder.getRenderer().reset();
		RendererHolder.getRenderer().update();
		// A pending resume takes priority. The default button is set only when none is current or
		// the host is not initialized.
		if(!host.isPlayingNow() && !host.getState().isInMenu() && host.isPending() && host.isPrepared()) {
			host.setCurrentButton(host.getBlankButton());
			host.getCurrentButton().setCode(host.getBlankButton().getCode());
			Registers.clearFlags();
			host.setPending(false);
		} else if(!host.getState().isInMenu() && (!host.isExtendedMode() || host.isClosing() || !host.isExtended()) || !host.isPrepared()) {
			if (host.getCurrentButton() == null || !host.isPrepared()) {
				host.setCurrentButton(host.getBlankButton());
			}
		} else {
			host.setCurrentButton(host.getBlankButton());
		}
		// Pending menu, skip and return requests are cleared on every change.
		RendererHolder.getRenderer().setMenuRequested(false);
		host.setSkipRequested(false);
		host.setReturnRequested(false);
		super.onChanged();
		if (getInfo().isPrimary()) host.applyFlags(true, true);
	}

	/**
	 * Handle key code 425 by releasing the hold.
	 *
	 * @param event key event
	 */
	public void handleKeyDefault(KeyEvent event) {
		if (event.getKeyCode() == 425) {
			releaseHold();
		}
	}

	/**
	 * Release hold state and commit the button.
	 */
	public void releaseHold() {
		// Only a pressed button is released, so repeated key events do nothing.
		if (pressed) {
			pressed = false;
			skipToMark(1);
			long delay = host.isLoadingKind() ? 1500 : 1000;
			Display.sleep(delay);
			requestFocus();
		}
	}

 	/**
 	 * Updates the current index and handle the on focus index event dictated by the player.
 	 *
 	 * @param idx Index of the button.
 	 */
	public void onFocusIndex(int idx) {
		focusIndex = idx;
		// Any positive index ends the press.
		if (idx > 0) {
			pressed = false;
		}
		// Active only after setHighlightIndex. The default action fires after getHighlightDelay,
		// 15000 ms.
		if(idx > threshold && active && !host.hasActiveElement()) {
			host.schedule(getHighlightDelay(), activeAction);
		}
		if(host.isActiveListener(this)) {
			// Focus is taken at the threshold itself, or from index 3 on.
			if((idx == threshold || idx >= 3) && active && !host.hasActiveElement()) {
				requestFocus();
				RendererHolder.getRenderer().update();
			}
		}
		if(host.getController() != null) host.getController().onFocusIndex(idx);
		if(getListener() != null) getListener().onFocusIndex(idx);
	}

	/**
	 * Leaves the button, clearing the host's overlay state.
	 */
	public void commitButton() {
		// The overlay goes off before the parent commit, and the main layer is refreshed after it.
		if(host.isMenuScreen()) {
			host.setMenuVisible(false);
		}
		super.commitButton();
		Display.refreshGraphics();
	}

	/**
	 * Enables automatic focus once the focus index reaches the given threshold.
	 * @param index Threshold index.
	 */
	public void setHighlightIndex(int index) {
		active = true;
		threshold = index;
	}

	/**
	 * Get the delay, in milliseconds, for the highlight action.
	 *
	 * @return action delay in milliseconds
	 */
	protected int getHighlightDelay() {
		return 15000;
	}

	/**
	 * Get the default timeout listener for this element.
	 *
	 * @return default timeout listener
	 */
	protected TimeoutListener createDefaultAction() {
		return new AutoAdvanceListener(this);
	}
	
	static void requestFocus(SelectableButton target) {
		target.requestFocus();
	}
}
