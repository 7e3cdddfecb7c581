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
	    Language audioLanguage = owner.getAudioLanguage(owner.getCurrentIndex());
		Button button = owner.findButton(choice, audioLanguage, index);
		// -1 means no target. The check also guards the button dereference below.
		int code = button == null ? -1 : button.getCode();
		if (code != -1 && button.getSubtitleStreamCount() > 0) {
			Language secondary = owner.getSubtitleLanguage(owner.getSubtitleIndexValue());
			Language preferred = owner.getPlayer().getKind();
			// For the two Mandarin audio types the secondary language follows the preferred setting.
			// MANDARIN_PRC picks TRADITIONAL_CHINESE for TRADITIONAL_CHINESE or CANTONESE, and
			// MANDARIN_TWN picks SIMPLIFIED_CHINESE only for SIMPLIFIED_CHINESE.
			if (audioLanguage.equals(Language.MANDARIN_PRC)) {
				if (preferred.equals(Language.TRADITIONAL_CHINESE) || preferred.equals(Language.CANTONESE)) {
					secondary = Language.TRADITIONAL_CHINESE;
				} else {
					secondary = Language.SIMPLIFIED_CHINESE;
				}
			} else if (audioLanguage.equals(Language.MANDARIN_TWN)) {
				if (preferred.equals(Language.SIMPLIFIED_CHINESE)) {
					secondary = Language.SIMPLIFIED_CHINESE;
				} else {
					secondary = Language.TRADITIONAL_CHINESE;
				}
			}
			ChainedAction action = owner.findButton(choice, audioLanguage, secondary);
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
