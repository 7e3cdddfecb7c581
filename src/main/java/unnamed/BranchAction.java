package unnamed;

/**
 * Action that looks up the target code for a choice and branches to it.
 *
 */
public class BranchAction extends ChainedAction {
	protected final NavigationController owner;
	protected final byte choice;
	protected final int index;
	private Runnable fallback;

	public BranchAction(NavigationController owner, byte choice) {
		super(0);
		this.owner = owner;
		this.choice = choice;
		this.index = 0;
	}

	public BranchAction(NavigationController owner, byte choice, int id) {
		super(0);
		this.owner = owner;
		this.choice = choice;
		this.index = id;
	}

	public void execute() {
	    Languages languages = owner.primaryLanguage(owner.getPrimaryStream());
		Button button = owner.findButton(choice, languages, index);
		// -1 means no target. The check also guards the button dereference below.
		int code = button == null ? -1 : button.getCode();
		if (code != -1 && button.getVariantCount() > 0) {
			Languages secondary = owner.secondaryLanguage(owner.getSecondaryStream());
			Languages settings = owner.getPlayerState().getPreferredLanguage();
			// In automatic modes the secondary language follows the preferred setting. AUTO_SECOND
			// picks FIRST for FIRST or FIRST_ALT, and AUTO_FIRST picks SECOND only for SECOND.
			if (languages.equals(Languages.AUTO_SECOND)) {
				if (settings.equals(Languages.FIRST) || settings.equals(Languages.FIRST_ALT)) {
					secondary = Languages.FIRST;
				} else {
					secondary = Languages.SECOND;
				}
			} else if (languages.equals(Languages.AUTO_FIRST)) {
				if (settings.equals(Languages.SECOND)) {
					secondary = Languages.SECOND;
				} else {
					secondary = Languages.FIRST;
				}
			}
			ChainedAction action = owner.findAction(choice, languages, secondary);
			code = action == null ? -1 : action.getCode();
		}
		if (code != -1) {
			setCode(code);
			super.execute();
		} else {
			runNext();
		}
	}

	public void runNext() {
		// A fallback runs instead of the chained next action, not before it.
		if (fallback != null) {
			fallback.run();
		} else {
			super.runNext();
		}
	}

	public void setFallback(Runnable task) {
		fallback = task;
	}
}
