/*
 * Message whose dispatch calls BlurayControl.onUOMaskTableChanged; the package constructor ignores
 * its BlurayEvents argument.
 */
package unnamed;

import com.lormevio.bluray.msg.Message;

class MaskTableChangedMessage implements Message {

	public void dispatch() {
		BlurayControl.onUOMaskTableChanged();
	}

	public String toString() {
		return "UOMaskTableChanged";
	}

	/* synthetic */MaskTableChangedMessage(BlurayEvents events) {
		this();
	}

	private MaskTableChangedMessage() {
	}
}
