package unnamed;

/**
 * The kind-35 item: its playlist is the selection the MagicMenu returns to, and Enter on it opens
 * the menu.
 */
public class MenuSelector extends Button {
	private MagicMenu menu;

	public MenuSelector(BlurayApp app, PlayItem item) {
		super(app, item);
	}

	public void setMenu(MagicMenu menu) {
		this.menu = menu;
	}

	protected void handleKeyDefault(java.awt.event.KeyEvent e) {
		super.handleKeyDefault(e);
		if (e.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER && menu != null) {
			menu.open();
		}
	}
}
