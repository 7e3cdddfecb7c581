package unnamed;

/**
 *  The Action that selects the streams for a menu choice
 */
class StreamSelector extends BranchAction
{
    private PlaybackStep selected;
    private final BlurayApp player;

    StreamSelector(BlurayApp player, NavigationController owner, byte choice)
    {
        super(owner, choice);
        this.player = player;
    }

    public void execute()
    {
        // Pick the step to show as selected
        if (player.isPlayingNow())
        {
            // In play mode the current selection is used. With no selection, step 0 of the
            // navigation is used.
            selected = player.getSelectedStep();
            if (selected == null)
            {
                // Default to the first step
                selected = player.getState().findPlaybackStep(0);
            }
        }
        else if (player.getSelectedVariant() == 2)
        {
            selected = owner.findPlaybackStep(2);
        }
        else if (player.getSelectedVariant() == 3)
        {
            selected = owner.findPlaybackStep(3);
        }
        else if (player.getSelectedVariant() == 4)
        {
            selected = owner.findPlaybackStep(4);
        }
        else if (player.getSelectedVariant() == 5)
        {
            selected = owner.findPlaybackStep(5);
        }
        else if (player.getSelectedVariant() == 6)
        {
            selected = owner.findPlaybackStep(6);
        }
        else
        {
            // Any screen number not listed falls back to the main step, step 0. Screens 2 to 6 have
            // the steps of the same value.
            selected = owner.findPlaybackStep(0);
        }

        // Get current audio language
        Language audioLanguage = owner.getAudioLanguage(owner.getCurrentIndex());

        // Get the button that represents this choice in that language
        Button button = owner.findButton(choice, audioLanguage);

        // Get menu selected action
        int index = (button == null ? -1 : button.getCode());

        // Buttons with labels also depend on the subtitle language
        if (index != -1 && button.getSubtitleStreamCount() > 0)

        {
            // A labelled button's code is replaced by an action looked up with both the audio and
            // the subtitle language.
            Language curSub = owner.getSubtitleLanguage(owner.getSubtitleIndexValue());
            Language curLang = owner.getPlayer().getKind();

            // For the two Mandarin audio types, the subtitle is forced to a Chinese script chosen
            // from the current language. Other audio keeps the subtitle from getSubtitleLanguage.
            if (audioLanguage.equals(Language.MANDARIN_PRC))
            {
                // We had PRC audio so we will set CC to a Chinese
                if (!curLang.equals(Language.TRADITIONAL_CHINESE) &&
                    !curLang.equals(Language.CANTONESE))
                {
                    // Lang != {TCH, CAN}
                    // make sure CC == SCH
                    curSub = Language.SIMPLIFIED_CHINESE;
                }
                else
                {
                    // Lang is TCH or CAN
                    // make sure CC == TCH
                    curSub = Language.TRADITIONAL_CHINESE;
                }
            }
            else if (audioLanguage.equals(Language.MANDARIN_TWN))
            {
                if (curLang.equals(Language.SIMPLIFIED_CHINESE))
                {
                    // Curr Lang is SCH
                    curSub = Language.SIMPLIFIED_CHINESE;
                }
                else
                {
                    // All other curLang should just be TCH
                    curSub = Language.TRADITIONAL_CHINESE;
                }
            }

            // A missing action gives -1, the same as a missing button.
            ChainedAction action = owner.findButton(choice, audioLanguage, curSub);
            index = (action == null ? -1 : action.getCode());
        }

        // Tell the player about the new selection
        player.setSelectedStep(selected);

        // The selected step is set in every case. With no action code the chain continues through
        // runNext instead of branching.
        if (index != -1)
        {
            this.setCode(index);
            super.execute();
        }
        else
        {
            runNext();
        }

    }

}
