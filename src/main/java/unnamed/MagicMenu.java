package unnamed;

/**
 * The kind-40 playlist handler, linked to the kind-35 selector and the two invisible kind-38/39
 * navigators. A digit picks navigator 0 or 1, confirm plays the picked one, and close without a
 * confirmation goes back to the selector.
 */
public class MagicMenu extends Button implements MenuHandler {
	protected MenuSelector selector;
	protected KeyNavigator zero;
	protected KeyNavigator one;
	protected int choice;
	protected boolean confirmed;

	public MagicMenu(BlurayApp app, PlayItem item) {
		super(app, item);
	}

	/**
	 * one may be null; the choice 1 then plays zero.
	 */
	public void link(MenuSelector selector, KeyNavigator zero, KeyNavigator one) {
		this.selector = selector;
		this.zero = zero;
		this.one = one;
	}

	public void open() {
		choice = 0;
		confirmed = false;
		execute();
	}

	public void enterDigit(int digit) {
		choice = digit;
	}

	public void confirm() {
		confirmed = true;
		if (choice == 1 && one != null) {
			one.execute();
		} else {
			zero.execute();
		}
	}

	public void close() {
		if (!confirmed && selector != null) {
			selector.execute();
		}
		confirmed = false;
	}
}
