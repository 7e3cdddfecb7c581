package unnamed;

/**
 * The menu a KeyNavigator forwards its keys to: Left closes it, Right confirms and closes it, and
 * the digit keys enter digits.
 */
public interface MenuHandler {
	void close();

	void confirm();

	void enterDigit(int digit);
}
