/*
 * Plays a playlist item and, when the item is a PositionIndex, plays the playlist mapped to the
 * chosen audio language. At construction it scans the streams for languages that occur in runs of
 * normal audio tracks; for those languages resolveTarget uses TrackFinder instead of PathFinder.
 * execute first calls chooseBranch to pick audio and subtitle stream numbers from the host's
 * language settings, then plays the playlist for the chosen audio language. After commit, a
 * one-second poll (onTimeout, then syncTimer) restarts playback on a new playlist at the current
 * media time if the audio language changes before the item's duration. That restart sets
 * suspended, so the onChanged that follows keeps the current streams.
 */
package unnamed;

import java.awt.event.KeyEvent;

public class BranchingPlaylistPlayer extends Button implements TimeoutListener {
    protected final BlurayApp host;
    /**
     * Zero means not in a branch. Any other value makes the stream lookups use COMMENTARY tracks,
     * and the value is passed on as their key argument.
     */
    private int branchState = 0;
    private BranchingPlaylistPlayer savedBranch;
    /**
     * Set by setResumePending and by runNext on savedBranch. Cleared by commitButton and at the
     * end of runNext.
     */
    protected boolean resumePending;
    /**
     * Fixed at construction. It is true only when the item is a PositionIndex.
     */
    private final boolean branching;
    /**
     * Set just before syncTimer restarts playback, so the onChanged that follows skips
     * chooseBranch once. While it is set, onTimeout does not renew the poll.
     */
    private boolean suspended;
    /**
     * Playlist last started or seen by syncTimer. Each poll compares the current mapping against
     * it to detect a language change.
     */
    private int branchPlaylist;
    private boolean loadPending = false;
    /**
     * True once buildBranchTable counts a branch language. While it is false, branchTargets stays
     * null.
     */
    private boolean hasBranches = false;
    /**
     * Languages counted by buildBranchTable, one entry per counted run, in stream order.
     */
    Language[] branchTargets;

    public BranchingPlaylistPlayer(BlurayApp host, PlayItem item) {
        super(host, item);
        this.host = host;
        // Only branching players reach getBranchPlaylist, which casts getInfo() to
        // PositionIndex.
        this.branching = item instanceof PositionIndex;
        // Worked: a duration of -1 makes isDurationReached true whenever the media time is known
        // (any time of 0 or more is at least -1), so syncTimer never restarts playback for this
        // item.
        if (this.branching && getInfo().getDuration() == -1L) {
            System.err.println(new StringBuffer().append("VamPlaylist ").append(getCode()).append(" is BRANCHING, but has no minimum common duration set!!!").toString());
        }
        buildBranchTable(item);
    }

    
    public void handleKeyDefault(KeyEvent event) {
        // Drops this key only while the host handles a feature and the owner's active listener has
        // type 44. Every other case goes to the inherited handling.
        if (event.getKeyCode() == 461 && host.isHandlingFeature() && getOwner().getActiveListener().getType() == 44) {
            return;
        }
        super.handleKeyDefault(event);
    }

    
    // Collects each language that appears in consecutive normal streams.
    public void buildBranchTable(PlayItem playItem) {
        // Two passes use the same run rules: the first counts entries to size branchTargets, the
        // second fills them. A language counts when a normal stream has the same language as the
        // previous normal stream, once per run, and a normal stream at index 0 counts on its own.
        // Non-normal streams are skipped without breaking a run. Worked: normal streams EN, EN,
        // FR, FR, DE give count 2 and targets EN, FR; DE never repeats, so it is left out.
        StreamInfoElement[] streamInfos = playItem.getStreams();
        Language currentLanguage = Language.ARAMAIC;
        int count = 0;
        boolean pending = false;
        for (int i = 0; i < streamInfos.length; i++) {
            if (streamInfos[i].getKind().equals(AudioTrackKind.NORMAL)) {
                if (i == 0) {
                    pending = true;
                    currentLanguage = streamInfos[i].getLanguage();
                }
                if (currentLanguage.equals(streamInfos[i].getLanguage())) {
                    this.hasBranches = true;
                    if (pending) {
                        count++;
                        pending = false;
                    }
                } else {
                    pending = true;
                    currentLanguage = streamInfos[i].getLanguage();
                }
            }
        }
        // With no counted language, the method returns before the host menu is set and before
        // branchTargets is created.
        if (!this.hasBranches) {
            return;
        }
        PathFinder.setMenu(this.host);
        this.branchTargets = new Language[count];
        // Starts at -1 so the first counted language lands in slot 0.
        int branchIndex = -1;
        for (int i = 0; i < streamInfos.length; i++) {
            if (streamInfos[i].getKind().equals(AudioTrackKind.NORMAL)) {
                if (i == 0) {
                    pending = true;
                    currentLanguage = streamInfos[i].getLanguage();
                }
                if (currentLanguage.equals(streamInfos[i].getLanguage())) {
                    this.hasBranches = true;
                    if (pending) {
                        branchIndex++;
                        this.branchTargets[branchIndex] = streamInfos[i].getLanguage();
                        pending = false;
                    }
                } else {
                    pending = true;
                    currentLanguage = streamInfos[i].getLanguage();
                }
            }
        }
    }

    
    public Language getDefaultTarget() {
        // Outside a branch, the default is the language of audio stream 1 (stream numbers start at
        // 1). If the item has no streams, it is a fixed language. Inside a branch it is always
        // ENGLISH.
        if (!isInBranch()) {
            return getInfo().getStreams().length != 0 ? getAudioStream(1).getLanguage() : Language.TELUGU;
        } else {
            return Language.ENGLISH;
        }
    }

    
    public void onChanged() {
        // Skipped once after a syncTimer restart, so the streams chosen before the restart are
        // kept. The flag is then cleared in every case.
        if (!this.suspended) {
            chooseBranch();
        }
        this.suspended = false;
        // The title number and renderer status are passed on only when the host has an observer.
        RendererObserver obs = this.host.getObserver();
        if (obs != null) {
            this.host.getObserver().setTitleNumber(getTitleNumber());
            this.host.getObserver().setStatus(RendererHolder.getRenderer().getStatus());
        }
        super.onChanged();
        // A 3D item makes the menu visible, with or without its element (as PlayerController's
        // setMenuVisible and showMenu do).
        if (getInfo().isPrimary()) {
            this.host.setMenuVisible(true);
        }
    }

    public void execute() {
        // Streams are chosen first because the playlist is looked up from the language of the
        // current audio stream. The playlist number is swapped only for super.execute and then
        // restored, so getPlaylistNumber keeps the nominal number while branchPlaylist holds the
        // one played.
        if (this.branching) {
            chooseBranch();
            this.branchPlaylist = getBranchPlaylist();
            int prev = getCode();
            setCode(this.branchPlaylist);
            super.execute();
            setCode(prev);
            return;
        }
        super.execute();
    }

    public void commit() {
        super.commit();
        if (this.branching) {
            // Starts the one-second language poll for branching items. onTimeout renews it, and
            // commitButton and runNext cancel it.
            this.host.schedule(1000L, this);
        }
    }

    public int resolveTarget(Language target, AudioTrackKind mask, int key) {
        // ENGLISH_RNIB gets special handling when it is not a branch target and PathFinder
        // resolves it to stream 1. In that case the ENGLISH track is used if ENGLISH is a branch
        // target; otherwise the general rules below apply.
        if (target.equals(Language.ENGLISH_RNIB) && ((!this.hasBranches || !isBranchTarget(target)) && PathFinder.findItemIndex(getInfo(), target, mask, key) == 1)) {
            Language backup = Language.ENGLISH;
            if (this.hasBranches && isBranchTarget(backup)) {
                return TrackFinder.findItemIndex(getInfo(), backup, mask, key);
            }
        }
        // Branch-target languages go through TrackFinder. When the coding type for the audio
        // setting is an AudioCodingType, the track must also match that type.
        if (this.hasBranches && isBranchTarget(target)) {
            // The renderer's saved audio wins when the host takes the saved streams back.
            int audioSetting = this.host.getAudioIndex();
            if (this.host.isRestoringState()) {
                audioSetting = RendererHolder.getRenderer().getSavedAudio();
            }
            return this.host.getPlayerController().getCodingType(audioSetting) instanceof AudioCodingType ? TrackFinder.findTrackIndexByType(getInfo(), target, mask, key, this.host.getPlayerController().getCodingType(audioSetting)) : TrackFinder.findItemIndex(getInfo(), target, mask, key);
        }
        return PathFinder.findItemIndex(getInfo(), target, mask, key);
    }

    
    protected boolean isBranchTarget(Language test) {
        // In this class, every call is reached only after a hasBranches check, because
        // branchTargets is null until a language is counted.
        for (int i = 0; i < this.branchTargets.length; i++) {
            if (this.branchTargets[i].equals(test)) {
                return true;
            }
        }
        return false;
    }

    
    public int lookupTarget(Language lang, AudioTrackKind type, int key) {
        // Returns a subtitle stream number for the language, track kind and key, or -1 when none
        // matches. chooseBranch and chooseFallback read the result as a subtitle.
        return PathFinder.findKeyIndex(getInfo(), lang, type, key);
    }

    
    public int lookupTargetIndex(Language lang) {
        // Same as lookupTarget but by language only. It serves the last subtitle fallbacks, where
        // kind and key do not apply.
        return PathFinder.findIndexByType(getInfo(), lang);
    }

    
    public void chooseBranch() {
        // Inside a branch, every audio and subtitle lookup below uses COMMENTARY tracks.
        AudioTrackKind type = isInBranch() ? AudioTrackKind.COMMENTARY : AudioTrackKind.NORMAL;
        // In the host's loading kind, the fixed chooseFallback rules apply instead. This happens
        // for an item with at most one audio stream, or with exactly two where the second is
        // commentary.
        if ((this.host.isLoadingKind() && getAudioStreamCount() <= 1) || (this.host.isLoadingKind() && getAudioStreamCount() == 2 && getInfo().getStreams()[1].getKind() == AudioTrackKind.COMMENTARY)) {
            chooseFallback();
            return;
        }
        int audioCode = this.host.getAudioLanguageCode();
        int subtitleCode = this.host.getSubtitleLanguageCode();
        boolean subtitlesOn = this.host.isSubtitleEnabled();
        // If either host code is unset, all three settings come from the renderer's saved state
        // together, so host and saved values are never mixed.
        if (this.host.isAudioCodeUnset(audioCode) || this.host.isSubtitleCodeUnset(subtitleCode)) {
            audioCode = RendererHolder.getRenderer().getSavedAudio();
            subtitleCode = RendererHolder.getRenderer().getSavedSubtitle();
            subtitlesOn = RendererHolder.getRenderer().isSubtitleOn();
        }
        Language primary = this.host.getKindAt(audioCode);
        Language altLanguage = this.host.getSecondaryKindAt(subtitleCode);
        boolean fallbackUsed = false;
        boolean branchFallback = false;
        // Audio order: first the primary language; then the language resolveKind derives from the
        // subtitle language, when subtitles are on, the code is not flagged and that language is
        // not the default target; then the default target.
        int audioIndex = resolveTarget(primary, type, this.branchState);
        Language audioLanguage = audioIndex == -1 ? null : primary;
        int altIndex = -1;
        Language altChosen = Language.ENGLISH;
        boolean secondaryEnabled = false;
        if (audioIndex == -1) {
            fallbackUsed = true;
            if (subtitlesOn && !this.host.isFlaggedAt(subtitleCode) && !altLanguage.equals(getDefaultTarget())) {
                Language fallbackLang = this.host.resolveKind(altLanguage, getInfo().getStreams());
                audioIndex = resolveTarget(fallbackLang, type, this.branchState);
                audioLanguage = fallbackLang;
            }
            if (audioIndex != -1) {
                // Marks that the audio came from the subtitle language, which skips the subtitle
                // lookup below.
                branchFallback = true;
            }
        }
        if (audioIndex == -1) {
            audioIndex = resolveTarget(getDefaultTarget(), type, this.branchState);
            audioLanguage = getDefaultTarget();
        }
        if (subtitlesOn && !this.host.isFlaggedAt(subtitleCode) && !branchFallback) {
            altIndex = lookupTarget(altLanguage, type, this.branchState);
            altChosen = altLanguage;
        }
        // When the audio could not use the primary language, the subtitle falls back to the
        // secondary kind mapped from that primary language.
        if (altIndex == -1 && fallbackUsed) {
            Language subtitleFallback = this.host.mapSecondaryKind(primary);
            altIndex = lookupTarget(subtitleFallback, type, this.branchState);
            altChosen = subtitleFallback;
        }
        // Cantonese audio never keeps a Simplified Chinese subtitle at this step. The later lookup
        // from the audio language may still pick one.
        if (audioLanguage.equals(Language.CANTONESE) && altChosen.equals(Language.SIMPLIFIED_CHINESE)) {
            altIndex = -1;
        }
        // Applies when the chosen audio is the stream the default target gives. The language
        // derived from the subtitle setting then wins, and the subtitle is cleared, if that
        // language has an audio track and host.findStreamIndex reports no NORMAL stream for it.
        if (audioIndex == resolveTarget(getDefaultTarget(), type, this.branchState)) {
            Language candidate = this.host.resolveKind(altLanguage, getInfo().getStreams());
            int candidateIndex = resolveTarget(candidate, type, this.branchState);
            if (this.host.findStreamIndex(candidate, AudioTrackKind.NORMAL, -1) == -1 && candidateIndex != -1) {
                audioIndex = candidateIndex;
                audioLanguage = candidate;
                altIndex = -1;
            }
        }
        // Any subtitle still missing is looked up from the chosen audio language. In the loading
        // kind, a flagged and enabled JAPANESE subtitle setting is looked up directly, and
        // JAPANESE primary audio with subtitles off gets no subtitle.
        if (altIndex == -1) {
            if (this.host.isLoadingKind()) {
                if (!this.host.isFlaggedAt(subtitleCode) || !subtitlesOn || !altLanguage.equals(Language.JAPANESE)) {
                    altIndex = primary.equals(Language.JAPANESE) && !subtitlesOn ? -1 : lookupTargetIndex(this.host.mapSecondaryKind(audioLanguage));
                } else {
                    altIndex = lookupTargetIndex(altLanguage);
                }
            } else {
                altIndex = lookupTargetIndex(this.host.mapSecondaryKind(audioLanguage));
            }
        }
        // Worked: the primary language is UKRAINIAN, the audio resolved to a RUSSIAN stream, and
        // the subtitle is missing or not in the requested language. The UKRAINIAN subtitle track
        // is then taken, unless that track is itself RUSSIAN.
        if (primary.equals(Language.UKRAINIAN) && audioIndex != -1 && getAudioStream(audioIndex).getLanguage().equals(Language.RUSSIAN) && (altIndex == -1 || !getSubtitleStream(altIndex).getLanguage().equals(altLanguage))) {
            int fallbackAlt = lookupTarget(Language.UKRAINIAN, type, this.branchState);
            if (fallbackAlt != -1 && !getSubtitleStream(fallbackAlt).getLanguage().equals(Language.RUSSIAN)) {
                altIndex = fallbackAlt;
            }
        }
        // Stream 1 is the last resort for both audio and subtitle. secondaryEnabled stays false
        // when no subtitle was found, so stream 1 is set with subtitles off.
        if (audioIndex == -1) {
            audioIndex = 1;
        }
        if (altIndex == -1) {
            altIndex = 1;
        } else {
            secondaryEnabled = true;
        }
        set(audioIndex, altIndex, secondaryEnabled);
    }

    
    protected void chooseFallback() {
        AudioTrackKind trackKind = isInBranch() ? AudioTrackKind.COMMENTARY : AudioTrackKind.NORMAL;
        // Prefers JAPANESE audio with the JAPANESE subtitle from lookupTargetIndex. Without
        // JAPANESE audio, it plays the default target with a JAPANESE subtitle found by kind and
        // key.
        int audioIndex = resolveTarget(Language.JAPANESE, trackKind, this.branchState);
        int altIndex = -1;
        boolean secondaryEnabled = true;
        if (audioIndex == -1) {
            audioIndex = resolveTarget(getDefaultTarget(), isInBranch() ? AudioTrackKind.COMMENTARY : AudioTrackKind.NORMAL, this.branchState);
            altIndex = lookupTarget(Language.JAPANESE, isInBranch() ? AudioTrackKind.COMMENTARY : AudioTrackKind.NORMAL, this.branchState);
        } else {
            altIndex = lookupTargetIndex(Language.JAPANESE);
        }
        if (audioIndex == -1) {
            audioIndex = 1;
        }
        // No subtitle found: stream 1 is set with subtitles turned off.
        if (altIndex == -1) {
            altIndex = 1;
            secondaryEnabled = false;
        }
        set(audioIndex, altIndex, secondaryEnabled);
    }

    public boolean isInBranch() {
        return this.branchState != 0;
    }

    public void setResumePending(boolean resume) {
        this.resumePending = resume;
    }

    public void commitButton() {
        if (this.host.isTrackedPlaylist(getInfo().getNumber())) {
            if (!this.host.isAltFlag()) {
                this.host.setAltFlag(false);
            } else {
                this.host.setAltFlag(true);
            }
        }
        // Register 1 holds the audio stream number. Values outside 1 to the stream count,
        // including 0, leave the current choice unchanged.
        int audioNumber = PlayerRegisters.getRegister1();
        if (audioNumber > 0 && audioNumber <= getInfo().getStreams().length) {
            setAudioIndex(audioNumber);
        }
        // The low 12 bits of register 2 hold the subtitle number, checked against the extras
        // count. The top bit of register 2 turns subtitles on or off.
        int subtitleNumber = PlayerRegisters.getRegister2Low12();
        if (subtitleNumber > 0 && subtitleNumber <= getInfo().getExtras().length) {
            setSubtitleIndex(subtitleNumber);
            setSubtitlesOn(PlayerRegisters.isRegister2TopBitSet());
        }
        super.commitButton();
        // Clears the resume state and stops the language poll after the inherited commit has run.
        this.resumePending = false;
        this.host.cancel(this);
    }

    
    public void runNext() {
        // When a load is pending and no saved branch is being resumed, the next action is the
        // selection stored for this code and the current audio language. If no selection is
        // stored, there is no next action.
        if (this.loadPending && (!this.resumePending || this.savedBranch == null)) {
            // getAudioIndex is 1-based, hence the -1 into the streams array.
            TimedSelection stop = this.host.getState().findSelection(getCode(), getInfo().getStreams()[getAudioIndex() - 1].getLanguage());
            if (stop != null) {
                setNext(stop);
            } else {
                setNext((ChainedAction) null);
            }
        }
        // A non-interactive host chains to the default button action when its current playlist
        // equals the active listener's code.
        if (!this.host.isInteractive() && ((PlaybackHost) this.host).getCurrentPlaylist() == this.host.getActiveListener().getCode()) {
            setNext(findDefaultAction());
        }
        // The next action is saved so that a one-time jump to savedBranch can be undone after
        // super.runNext.
        ChainedAction next = getNext();
        if (this.resumePending && this.savedBranch != null) {
            setNext(this.savedBranch);
            this.savedBranch.resumePending = true;
        }
        this.host.cancel(this);
        if (this.host.isTrackedPlaylist(getInfo().getNumber())) {
            this.host.setAltFlag(true);
        }
        if (this.host.isLoopFlag() && getType() == 3) {
            this.host.setLoopFlag(true);
        }
        super.runNext();
        // Restores the next action saved above, so the savedBranch override applies to this run
        // only.
        if (this.resumePending) {
            this.resumePending = false;
            setNext(next);
        }
    }

    private ChainedAction findDefaultAction() {
        ChainedAction action = null;
        // Looks up button 44 for the host's valid kind, with ENGLISH as the second choice. Its own
        // next link is cleared before it is returned.
        action = this.host.getState().findButton((byte) 44, this.host.getValidKind());
        if (action == null) {
            action = this.host.getState().findButton((byte) 44, Language.ENGLISH);
        }
        action.setNext(null);
        return action;
    }

    public void onTimeout() {
        if (!this.suspended) {
            // Checks the audio language every 1000 ms. While suspended, the poll stops renewing
            // itself.
            syncTimer();
            this.host.schedule(1000L, this);
        }
    }

    public int getBranchPlaylist() {
        // Maps the current audio language to a playlist number through the PositionIndex.
        // getAudioIndex first syncs with the player, so changes made on the player are seen.
        return ((PositionIndex) getInfo()).getPlaylistFor(getAudioStream(getAudioIndex()).getLanguage());
    }

    private void syncTimer() {
        int playlist = getBranchPlaylist();
        // Restarts only on a playlist change before the minimum common duration, resuming at the
        // current media time. branchPlaylist is updated even when not playing, so a change seen
        // while paused is not applied later by this poll.
        if (playlist != this.branchPlaylist && !isDurationReached()) {
            this.branchPlaylist = playlist;
            if (isActive()) {
                this.suspended = true;
                BlurayControl.startPlaylist(this.branchPlaylist, BlurayControl.getMediaTime(), this);
            }
        }
    }

    public boolean isDurationReached() {
        long playTime = BlurayControl.getMediaTime();
        // A media time of -1 means unknown and counts as not reached.
        return playTime != -1L && playTime >= getInfo().getDuration();
    }

    public int getAudioIndex() {
        // While active, the player's current audio stream number replaces the stored one when it
        // lies in 1 to the stream count. This lets syncTimer see audio changes made outside
        // chooseBranch.
        if (isActive()) {
            int target = BlurayControl.getAudioStreamNumber();
            if (target > 0 && target <= getInfo().getStreams().length) {
                setAudioIndex(target);
            }
        }
        return super.getAudioIndex();
    }

    public void setLoadPending(boolean pending) {
        this.loadPending = pending;
    }
}
