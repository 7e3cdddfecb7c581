/*
 * Button that steps an audio stream number with ENTER and sends LEFT, RIGHT and digit keys on to a
 * MenuHandler. selectedIndex runs from 0 to itemCount - 1 and wraps, and the stream number passed
 * on is always selectedIndex + 1; it reaches the player through BlurayControl only while the
 * button is active. setMenu must be called before any LEFT, RIGHT or digit key, because those keys
 * use menu.
 */
package unnamed;

import java.awt.event.KeyEvent;

public class KeyNavigator extends Button {
	private int selectedIndex;
	private final int itemCount;
	private MenuHandler menu;

	public KeyNavigator(BlurayApp controller, PlayItem item, boolean extended) {
		super(controller, item);

		if (extended) {
			// Extended mode gives 8 entries (streams 1 to 8); otherwise there are 7 entries
			// (streams 1 to 7).
			itemCount = 8;
		} else {
			itemCount = 7;
		}
	}

	public void execute() {
		selectedIndex = 0;
		// Each execute starts again from the first entry, stream 1, before the base button runs.
		setAudioIndex(1);
		super.execute();
	}

	protected void handleKeyDefault(KeyEvent e) {
		super.handleKeyDefault(e);

		switch (e.getKeyCode()) {
		
			case KeyEvent.VK_RIGHT:
				right();
				break;
			case KeyEvent.VK_LEFT:
				left();
				break;
			case KeyEvent.VK_ENTER:
				nextItem();
				break;
			case KeyEvent.VK_0:
			case KeyEvent.VK_1:
			case KeyEvent.VK_2:
			case KeyEvent.VK_3:
			case KeyEvent.VK_4:
			case KeyEvent.VK_5:
			case KeyEvent.VK_6:
			case KeyEvent.VK_7:
			case KeyEvent.VK_8:
			case KeyEvent.VK_9:
				// The digit cases have no break, but they fall into default, which only breaks, so
				// digit handling ends after selectDigit.
				selectDigit(e.getKeyCode() - KeyEvent.VK_0);
			default:
				break;
		}
	}

	public void left() {
		menu.close();
	}

	public void right() {
		// The choice is confirmed before the menu is closed; LEFT only closes the menu without
		// confirming.
		menu.confirm();
		menu.close();
	}

	public void nextItem() {
		// Wraps around: with itemCount 7, index 6 goes back to 0, so stream 7 is followed by
		// stream 1.
		if (selectedIndex == itemCount - 1) {
			selectedIndex = 0;
		} else {
			selectedIndex++;
		}

		setAudioIndex(selectedIndex + 1);
		skipToMark(selectedIndex);
	}

	public void selectDigit(int digit) {
		menu.enterDigit(digit);
	}

	public void setAudioIndex(int index) {
		super.setAudioIndex(index);

		if (this.isActive()) {
			applySettings();
		}
	}

	public void setMenu(MenuHandler menu) {
		this.menu = menu;
	}

	public void applySettings() {
		BlurayControl.selectAudioStream(getAudioIndex());
	}
}
