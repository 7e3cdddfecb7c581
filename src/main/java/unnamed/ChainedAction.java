package unnamed;

/**
 * Playback action that launches a navigation command.
 * To execute in chained fashion, setNext() this to the next such element, and
 * call execute() on the first. Call runNext() to execute the chained command.
 *
 */
public class ChainedAction extends NullPlaybackListener {
	private ChainedAction next;
	private int code;

	public ChainedAction(int code) {
		this.code = code;
		next = null;
	}

    /**
     * @param next Next element.
     */
	public void setNext(ChainedAction next) {
		this.next = next;
	}

    /**
     * @return Next element.
     */
	public ChainedAction getNext() {
		return next;
	}

    /**
     * Execute this command.
     */
    public void execute() {
    	// This object is passed as the listener for the navigation.
    	BlurayControl.dispatch(code, 0, this);
	}

    /**
     * Execute next command in the chain, if any.
     */
	public void runNext() {
		// At the end of the chain this does nothing.
		if (next != null) {
			next.execute();
		}
	}

	/**
	 * @return Branch code.
	 */
	public int getCode() {
		return code;
	}

	/**
	 * @param code Branch code.
	 */
	public void setCode(int code) {
		this.code = code;
	}
}
