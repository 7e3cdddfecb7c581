/*
 * Menu button offering two outcomes. Id 1 stops playback and starts the menu, and any other id
 * resumes play. Left and up both reach the base moveUp, and right and down reach the base
 * moveDown. Key 5 instead calls stop, which resets the controller and display, waits, and then
 * plays title maxIndex.
 */
package unnamed;

import java.awt.event.KeyEvent;

public class StopPrompt extends MenuButton {
	private final int maxIndex;
	private final int currentIndex;

	public StopPrompt(BlurayApp controller, SelectionModel model, int current, int max) {
		super(controller, null, model, -1);
		currentIndex = current;
		maxIndex = max;
	}

	public void moveLeft() {
		// Calls super.moveUp rather than this.moveUp, so moveUp -> moveLeft ends in the base
		// method instead of looping back.
		super.moveUp();
	}

	public void moveRight() {
		super.moveDown();
	}

	public void moveDown() {
		moveRight();
	}

	public void moveUp() {
		moveLeft();
	}

	public int computeHeight() {
		return 0;
	}

	public void onActivateValue(int id) {
		// Playback is stopped and the status cleared before the menu starts. In play-all mode the
		// renderer's chapter and position are also reset to 0.
		if (id == 1) { 
			controller.getPlayer().stop();
			Registers.clearStatus();

			if (controller.isPlayAllActive()) {
				if (controller.getValidKind() == Language.GERMAN) {
					Registers.setFlag633(false);
				}

				Registers.disable632();
				RendererHolder.getRenderer().setChapter(0);
				RendererHolder.getRenderer().setPosition(0);
			}

			controller.startMenu();
		} else {
			if (controller.isPlayAllActive()) {
				// A renderer position of -1 resumes from 0 with looping turned on; any other
				// position is passed through as it is.
				if (RendererHolder.getRenderer().getPosition() == -1) {
					RendererHolder.getRenderer().setLooping(true);
					controller.requestStop(0);
				} else {
					controller.requestStop(RendererHolder.getRenderer().getPosition());
				}
			} else {
				controller.resumeChapter();
			}
		}
	}

	public void handleKey(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.VK_5) {
			stop();
		} else {
			super.handleKey(event);
		}
	}

	public void stop() {
		// Does nothing unless canStop holds, so no controller, display or register state is
		// changed in that case.
		if (!canStop()) {
			return;
		}
		controller.setKind(Language.ENGLISH_RNIB);
		controller.setElement(null);
		Display.clearRect(0, 0, 1920, 1080);
		controller.setMenuVisible(false);
		Registers.setFlag615(true);
		controller.setMenuEnabled(false);
		controller.getState()
				.setPendingAction(13, 0L);
		controller.getState()
				.restoreSavedState();
		BlurayControl.selectSubtitleStream(2);
		// Display.sleep(3000L) runs between the state changes and the call to playTitle.
		Display.sleep(3000L);
		BlurayControl.playTitle(maxIndex);
	}

	public boolean canStop() {
		// Rejects a max of -1, 0 or 1 and a current of -1; for example, current 1 with max 5
		// passes.
		return maxIndex != -1 && maxIndex != 0 && maxIndex != 1 
				&& currentIndex != -1;
	}
}
