/*
 * Turns the disc's play items into navigation buttons and decides what plays next and which audio
 * and subtitle streams are chosen. setItems builds one button per item from its kind code and
 * picks the feature playlist for the selected variant. It then has buildMenuSet append extra
 * buttons from the StreamEntryFactory, and links the start chain from a kind 31 branch action
 * through the feature, a stream dialog, a disclaimer and a warning to the top menu. waitFor and
 * stop act on the action code that setPendingAction stored. Stream choices pass through
 * selectIndex, jumpTo and applyChoice, which copy the feature's audio and subtitle indices into
 * the renderer's saved state and consult the static seenJapanese and seenEnglish flags; elementMap
 * ties buttons to the menu items that take focus when they activate. Most lookups need setItems to
 * have run first, since buttons and featurePlaylist are only set there.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

import javax.tv.xlet.XletContext;

public class NavigationController implements PlaybackController, MenuState {

	protected final BlurayApp app;
	/**
	 * Action code read by waitFor and stop, with -1 meaning none; waitFor does not reset it, so a
	 * handled action stays stored until setPendingAction replaces it.
	 */
	protected int pendingType = -1;
	/**
	 * Argument for pendingType; its meaning depends on the code, e.g. a branch mark index for code
	 * 0, a seek index for 2, a timeout for 3, a selection for 5.
	 */
	protected long pendingValue;
	/**
	 * Set by setItems from the kind 2 item; waitFor and finishPlayback execute it, and it is also
	 * the key under which elementMap keeps the current element.
	 */
	protected SelectableButton topMenu;
	/**
	 * featurePlaylist is one of playlistA to playlistE or defaultPlaylist, picked by the selected
	 * variant; defaultPlaylist is the last kind 1 or 70 item whose language is English, and each
	 * of A to E is the last item of kinds 71 to 75.
	 */
	protected PlayerController featurePlaylist, defaultPlaylist, playlistA, playlistB, playlistC, playlistD, playlistE;
	/**
	 * Head of the chain that wireMenuButtons links; startPlayerScreen runs it when the feature has
	 * no resume time.
	 */
	protected ChainedAction startAction;
	/**
	 * buttons holds initialButtons followed by extraButtons, in that order; every findButton-style
	 * lookup scans buttons from index 0 and returns the first match.
	 */
	protected Button[] buttons, initialButtons;
	/**
	 * Rebuilt from scratch on each buildMenuSet call.
	 */
	protected ArrayList extraButtons;
	/**
	 * elementMap maps a Button (or topMenu) to the NavigableItem that owns it; each playlistCodes
	 * map takes a Language to the Integer code of the feature-kind item for one variant, and
	 * indexFor reads them.
	 */
	protected HashMap elementMap, playlistCodes, playlistCodesA, playlistCodesB, playlistCodesC, playlistCodesD, playlistCodesE;
	private StreamEntryFactory factory;
	/**
	 * Static, so shared by every controller; indexed by audio stream number minus one, which
	 * limits stream numbers to 1 to 32. An entry turns true the first time that stream is chosen
	 * in the loading kind, and resetFlags replaces both arrays with fresh all-false ones.
	 */
	private static boolean[] seenJapanese = new boolean[32], seenEnglish = new boolean[32];
	private final XletContext context;
	// set while a saved selection is re-applied, so the next selectIndex skips the automatic subtitle choice
	private boolean skipNext = false;
	protected boolean busy = false;
	private boolean enabled = true;
	/**
	 * Static but written through this in the constructor, so each new controller replaces the
	 * value every other one sees.
	 */
	public static OverlayListener overlayListener;
	/**
	 * The most recently constructed controller, for code that has no app at hand.
	 */
	public static NavigationController instance;

	public NavigationController(BlurayApp app, OverlayListener overlayListener, XletContext context) {
		this.app = app;
		this.overlayListener = overlayListener;
		// A later construction replaces this reference.
		instance = this;
		this.context = context;
		elementMap = new HashMap();
		// The factory must exist before setItems, since buildMenuSet uses it.
		createHelper();
		// Outside the first run the buttons are not built here, so setItems must be called before
		// any lookup, which would otherwise meet a null buttons array.
		if (app.isFirstRun())
			setItems(app.getInitialItems());
	}

	public BlurayApp getPlayer() {
		return app;
	}

	public void setPendingAction(int type, long value) {
		this.pendingType = type;
		this.pendingValue = value;
	}

	/**
	 * Dispatches on id: 0 starts navigation, 1 and 2 run the pending action, 3 stops, 4 and 6
	 * clear the flags before continuing, and any other id hands a pending action to app.onRequest.
	 */
	public void waitFor(int id) {
		if (id == 0) {
			// Playback has begun once the loader built the menus (initialize); before that the
			// top menu title starts the loader.
			if (!app.streamsSelected) {
				// Before stream selection the first run executes the English kind 0 button; later
				// runs only update the indicator from register 604.
				if (app.isFirstRun())
					getFirstMenuDg().execute();
				else
					app.applyIndicator(app.isAlternateLayout() || app.isDualMode(), Registers.readReg604());
			} else {
				if (RendererHolder.getRenderer().isMenuRequested())
					if (app.isMenuScreen())
						((MenuScreen2) app).setMenuVisible(true);
				topMenu.execute();
			}
		} else if (id == 1) {
			// Codes handled here: 1 opens the feature screen, 2 seeks, 3 sets a timeout, 0
			// executes the branch whose code is the value, 4 opens the kind 40 menu, 6 executes
			// the kind 5 button, 14 restarts, 7 refreshes, 8 plays a step with timeout, 11 runs
			// the disclaimer; any other code but -1 goes to app.onRequest.
			if (pendingType == 1) {
				MenuScreen3.pendingSelect = true;
				startPlayerScreen();
			} else if (pendingType == 2) {
				seekIndex((int) pendingValue);
			} else if (pendingType == 3) {
				setTimeout(pendingValue);
			} else if (pendingType == 0) {
				executeButton((int) pendingValue);
			} else if (pendingType == 4) {
				getMagicInHdPlaylist().open();
			} else if (pendingType == 6) {
				findButton((byte) 5).execute();
			} else if (pendingType == 14) {
				app.restartTitle();
			} else if (pendingType == 7) {
				app.refreshCurrent();
			} else if (pendingType == 8) {
				playWithTimeout((int) pendingValue);
			} else if (pendingType == 11) {
				runDefault((int) pendingValue);
			} else if (pendingType != -1)
				app.onRequest(pendingType, pendingValue);
			// Refreshes the menu screen after every id 1 call, including one with nothing pending.
			if (app.isMenuScreen())
				((MenuScreen2) app).refreshState();
		} else if( id == 2){
			// Code 9 runs the first timer and 10 the second, each on the button with the pending
			// value as index; other codes go to app.onRequest.
			if(pendingType == 9){
				runFirstTimer((int)pendingValue);
			} else if( pendingType == 10){
				runSecondTimer((int)pendingValue);
			} else if( pendingType != -1){
				app.onRequest(pendingType, pendingValue);
			}
			if (app.isMenuScreen())
				((MenuScreen2) app).refreshState();
		} else if (id == 3) {
			stopPlayback();
		} else if (id == 4) {
			resetFlags();
			// Code 12 goes to the app's access action; anything else clears the element and
			// selects 0.
			if (pendingType == 12) {
				app.handleAccessAction();
			} else {
				setSelection(0);
			}
		} else if (id == 6) {
			resetFlags();
			// Step mode plays the step whose value is the app's counter instead of opening the
			// menu.
			if (app.isStepMode())
				playWithTimeout(app.getCounter());
			else
				app.startMenu();
		} else if (pendingType != -1)
			app.onRequest(pendingType, pendingValue);
	}

	public void stopPlayback() {
		app.stopChapter();
	}

	/**
	 * Before a restart, what plays is stopped.
	 */
	public void finish() {
		stopPlayback();
	}

	/**
	 * Restarts navigation from the top: the pending action is dropped and the top menu title is
	 * started, whose start builds the menus again.
	 */
	public void restart() {
		setPendingAction(-1, 0L);
		setSelection(0);
	}

	public void resetFlags() {
		Registers.setFlag600(false);
		Registers.setFlag601(false);
		Registers.setFlag602(false);
		Registers.setFlag603(false);
		seenEnglish = new boolean[32];
		seenJapanese = new boolean[32];
	}
	
	/**
	 * Clears the feature's done flag for every track number; only track 1 also clears the
	 * resume-pending flag of the type 3 branches.
	 */
	public void setTrack(int i){
		featurePlaylist.setDone(false);
		if( i == 1)
			stopDubCards();
	}

	/**
	 * Clears the app's current element first so no stale focus survives the selection.
	 */
	public void setSelection(int n) {
		app.setElement((NavigableItem) null);
		MenuSelection.select(n);
	}

	public Language getLanguage() {
		return app.mapKind(app.getKind());
	}

	/**
	 * Does nothing until streams are selected, and nothing in dual mode while register 604 reads
	 * 4.
	 */
	public void stop() {
		if (app.streamsSelected && (!app.isDualMode() || Registers.readReg604() != 4)) {
			if (app.isFirstRun()) {
				if (app.streamsSelected)
					app.stopChapter();
				
				// Code 5 is swapped for code 13 before the selection starts, so the next waitFor
				// sees 13; e.g. pending (5, 3) becomes (13, 0) and setSelection(3) runs.
				if (pendingType == 5) {
					int selection = (int) pendingValue;
					setPendingAction(13, 0);
					setSelection(selection);
				} else if ((pendingType == 1 && pendingValue == 1) || (RendererHolder.getRenderer().isFeatureSelected() && Registers.isFlag618()))
					app.startMenu();
				else
					finishPlayback();
			} else if ((RendererHolder.getRenderer().isFeatureSelected() && Registers.isFlag618()))
				app.startMenu();
			else
				finishPlayback();
		}
	}
	
	/**
	 * Builds one button per item in the same slot, keyed on the item kind; a later item of the
	 * same kind and language overwrites the earlier code in its playlistCodes map. After the loop
	 * the order matters: buildMenuSet must create buttons before the wiring steps look anything
	 * up, and the feature playlist must be chosen before wiring and restoreState use it.
	 */
	public void setItems( PlayItem[] result){
		initialButtons = new Button[result.length];
		playlistCodes = new HashMap();
		playlistCodesA = new HashMap();
		playlistCodesB = new HashMap();
		playlistCodesC = new HashMap();
		playlistCodesD = new HashMap();
		playlistCodesE = new HashMap();
		for (int i = 0; i < result.length; i++) {
			PlayItem k = result[i];
			// Kinds 1 and 70 feed playlistCodes. The one whose style is English becomes
			// defaultPlaylist, the fallback feature below.
			if (k.getKind() == 1 || result[i].getKind() == 70) {
				initialButtons[i] = (app.newPlayerController(k));
				if( initialButtons[i].getLanguage().equals(Language.ENGLISH))
					defaultPlaylist = (PlayerController)initialButtons[i]; 
				playlistCodes.put(initialButtons[i].getLanguage(), new Integer(initialButtons[i].getCode()));
			} else if (result[i].getKind() == 71) {
				// Kinds 71 to 75 each fill one variant playlist field and its own code map, while
				// kinds 1 and 70 share playlistCodes.
				playlistA = (app.newPlayerController(k));
				initialButtons[i] = playlistA;
				playlistCodesA.put(initialButtons[i].getLanguage(), new Integer(initialButtons[i].getCode()));
			} else if (result[i].getKind() == 72) {
				playlistB = (app.newPlayerController(k));
				initialButtons[i] = playlistB;
				playlistCodesB.put(initialButtons[i].getLanguage(), new Integer(initialButtons[i].getCode()));
			} else if (result[i].getKind() == 73) {
				playlistC = (app.newPlayerController(k));
				initialButtons[i] = playlistC;
				playlistCodesC.put(initialButtons[i].getLanguage(), new Integer(initialButtons[i].getCode()));
			} else if (result[i].getKind() == 74) {
				playlistD = (app.newPlayerController(k));
				initialButtons[i] = playlistD;
				playlistCodesD.put(initialButtons[i].getLanguage(), new Integer(initialButtons[i].getCode()));
			} else if (result[i].getKind() == 75) {
				playlistE = (app.newPlayerController(k));
				initialButtons[i] = playlistE;
				playlistCodesE.put(initialButtons[i].getLanguage(), new Integer(initialButtons[i].getCode()));
			} else if (k.getKind() == 2)
				initialButtons[i] = (topMenu = app.newSelectableButton(k));
			else if (k.getKind() == 3 || k.getKind() == 76) {
				initialButtons[i] = app.newBranchingPlayer(k);
			} else if (k.getKind() == 62) {
				// Receives the array still being filled, so slots after i are only set later in
				// this loop.
				initialButtons[i] = (app.newTimedSelection(k, initialButtons));
			} else if (k.getKind() == 5) {
				initialButtons[i] = (app.newSpecialButton(k));
			} else if (k.getKind() == 31) {
				initialButtons[i] = (new Button(app, k));
			} else if (k.getKind() == 9) {
				initialButtons[i] = (new Button(app, k));
			} else if (k.getKind() == 40) {
				// The class chosen here must agree with the cast in getMagicInHdPlaylist, which
				// tests hasChapters the same way.
				if (app.hasChapters())
					initialButtons[i] = (new ChapterNumberMenu(app, k));
				else
					initialButtons[i] = (new MagicMenu(app, k));
			} else if (k.getKind() == 35) {
				initialButtons[i] = (new MenuSelector(app, k));
			} else if (k.getKind() == 39) {
				initialButtons[i] = (new KeyNavigator(app, k, true));
			} else if (k.getKind() == 38) {
				initialButtons[i] = (new KeyNavigator(app, k, false));
			} else if (k.getKind() == 8) {
				initialButtons[i] = (app.newFocusButton(k));
			} else if (k instanceof ValueOption && k.getKind() == 65) {
				initialButtons[i] = (app.newPlaybackStep((ValueOption) k));
			} else if (app.isFirstRun()) {
				if (k.getKind() == 13) {
					initialButtons[i] = (app.newButton(k));
				} else if (k.getKind() == 4)
					initialButtons[i] = (app.newMenuButton(k));
				else if (k.getKind() == 23)
					initialButtons[i] = (app.newActionButton(k));
				else if (k.getKind() == 22)
					initialButtons[i] = (app.newMenuButtonAlt(k));
				else if (k.getKind() == 42)
					initialButtons[i] = app.newKeyState(k);
				else if (k.getKind() == 44)
					initialButtons[i] = app.newBranchingPlayer(k);
				else if (app.isAlternateLayout())
					initialButtons[i] = createButton(k);
				else {
					if (k.getKind() == 42)
						initialButtons[i] = app.newKeyState(k);
					else if (k.getKind() == 44)
						initialButtons[i] = app.newBranchingPlayer(k);
					else
						initialButtons[i] = (createButton(k));
				}
			}
		}
		// Variants 2 to 6 map to playlistA to playlistE, and any other value to defaultPlaylist;
		// e.g. variant 4 gives playlistC, variant 1 gives defaultPlaylist. indexFor uses the same
		// mapping for the code maps.
		if (app.getSelectedVariant() == 2)
			featurePlaylist = playlistA;
		else if (app.getSelectedVariant() == 3)
			featurePlaylist = playlistB;
		else if (app.getSelectedVariant() == 4)
			featurePlaylist = playlistC;
		else if (app.getSelectedVariant() == 5)
			featurePlaylist = playlistD;
		else if (app.getSelectedVariant() == 6)
			featurePlaylist = playlistE;
		else
			featurePlaylist = defaultPlaylist;
		buildMenuSet();
		wireMenuButtons();
		wirePostFeatureBranch();
		reportMissingPlaylists();
		featurePlaylist.restoreState();
	}
	
	/**
	 * Collects the languages to build for, then appends buttons the factory creates beyond the
	 * disc's own items and joins both lists into buttons.
	 */
	public void buildMenuSet(){
		Language[] langs;
		KeyHandlingState list = app.getKeyHandlingState();
		if (list == null) {
			// With no key-handling state only one language is used: the start kind, or the current
			// kind when the start kind is null.
			Language k = app.getStartKind() == null ? app.getKind() : app.getStartKind();
			langs = (new Language[] { k });
		} else {
			// One language per button of the key-handling screen, resolved by position.
			langs = (new Language[list.getScreen().getButtonCount()]);
			for (int i = 0; i < langs.length; i++)
				langs[i] = (list.resolve(i));
		}
		extraButtons = new ArrayList();
		extraButtons.add( new PlaybackLauncher( getPlayer(), factory.createAudioStreams() ) );
		if( app.isFirstRun() ){
			extraButtons.add( new StartupPlayer( getPlayer(), factory.createStream2() ) );
			extraButtons.add( new PlaybackMenuScreen( getPlayer(), factory.createStream15() ) );
		}
		if (getPlayer().getRegion().equals(RegionCode.USA_D1) || getPlayer().getRegion().equals(RegionCode.CAN)) {
			// The factory is called once to test for a stream of this type and again to build the
			// button from it.
			if( factory.createStreamByType( (byte) 4 ) != null )
				extraButtons.add((app.newMenuButton( factory.createStreamByType( (byte) 4 ) ) ) );
			if( factory.createStreamByType( (byte) 22 ) != null )
				extraButtons.add((app.newMenuButtonAlt( factory.createStreamByType( (byte) 22 ) ) ) );
		}
		if (factory.createStreamByType( (byte) 23 ) != null){
			extraButtons.add((app.newActionButton( factory.createStreamByType( (byte) 23 ) )));
		}
		// Each language adds two buttons on the first run and three on later runs.
		for( int i = 0; i < langs.length; i++){
			if (app.isFirstRun()) {
				extraButtons.add ( new Button( getPlayer(), factory.createDolbyAc3Entry(langs[i], getPlayer().getStreamRole())));
				extraButtons.add ( app.newButton( factory.createStream13(langs[i], getPlayer().getStreamRole())));
			} else {
				extraButtons.add( app.newKeyState( factory.createSecondaryStream( langs[i]) ) );
				extraButtons.add( app.newBranchingPlayer(  factory.createStream44( langs[i]) ) );
				extraButtons.add( app.newButton( factory.createDolbyStream( langs[i] ) ) );
			}
		}
		// The extra navigators are added only outside the first run, in the alternate layout and
		// with the DEFAULT stream role.
		if (!app.isFirstRun() && app.isAlternateLayout() && app.getStreamRole().equals(StreamRole.DEFAULT)) {
			extraButtons.add(app.newNavigator( factory.createStream35() ));
			for (int i = 0; i < langs.length; i++) {
				Language k = langs[i];
				// ENGLISH_RNIB is built with the plain English streams.
				if (langs[i].equals(Language.ENGLISH_RNIB))
					k = Language.ENGLISH;
				if (app.hasChapters())
					extraButtons.add(app.newChapterNavigator(factory.createPrimaryStream(k)));
				else
					extraButtons.add((app.createPrimaryMenuButton(factory.createPrimaryStream(k))));
				PlayItem[] pair = factory.createPairStreams( k );
				// The first stream of the pair is optional and skipped when null; the second is
				// always added.
				if (pair[0] != null)
					extraButtons.add(app.newFlippedNavigator(pair[0]));
				extraButtons.add(app.newNavigator(pair[1]));
			}
		}
		// Extras follow the disc items, so when both match a lookup the disc item is found first;
		// e.g. 10 disc items and 5 extras give 15 buttons with the extras at 10 to 14.
		buttons = new Button[initialButtons.length + extraButtons.size()];
		System.arraycopy(initialButtons, 0, buttons, 0, initialButtons.length);
		for (int i = 0; i < extraButtons.size(); i++)
			buttons[initialButtons.length + i] = ((Button) extraButtons.get(i));
	}
	
	/**
	 * Fallback for first-run items of kinds not handled in setItems; being protected, a subclass
	 * can return another button type.
	 */
	protected Button createButton(PlayItem item){
		return app.newDefaultButton(item);
	}
	
	/**
	 * Only prints to standard output and carries on; findButton by kind alone matches any
	 * language.
	 */
	protected void reportMissingPlaylists(){
		if (topMenu == null)
			System.out.println("There is no Top Menu Playlist specified");
		if (featurePlaylist == null)
			System.out.println("There is no Feature Playlist specified");
		if (findButton( (byte) 5) == null)
			System.out.println("There is no MagicInHD Playlist specified");
		if (findButton( (byte) 3) == null)
			System.out.println("There are no Vam Playlists specified");
		if (findButton( ( (byte) 9 ) ) == null)
			System.out.println("There are no DubCard Playlists specified");
		if (findButton( ( (byte) 13 ) ) == null)
			System.out.println("There are no Post Feature Warning Playlists specified");
		if (findButton( ( (byte) 42 ) ) == null)
			System.out.println("There are no Stay Tuned Playlists specified");
		if (findButton( ( (byte) 8 ) ) == null)
			System.out.println("There are no PTBs specified");
		if (findButton( ( (byte) 44 ) ) == null)
			System.out.println("There are no Commentary Disclaimers specified");
	}
	
	/**
	 * Called from the constructor because buildMenuSet reads factory.
	 */
	protected void createHelper(){
		factory = new StreamEntryFactory( getPlayer() );
	}
	
	/**
	 * Links the start chain: istart, then the feature unless in step mode, then the kind 9 stream
	 * selector, then a disclaimer and the warning loop before the top menu, with the exact path
	 * picked by run mode and language.
	 */
	protected void wireMenuButtons(){
		// wiring
		ChainedAction loop = findWarningPlaylist();
		ChainedAction istart = app.newBranchAction( this, (byte) 31 );
		ChainedAction disclaimer = null;
		ChainedAction defaultDialog = app.newStreamSelector(this, (byte) 9);
		if (app.isFirstRun()) {
			// Disclaimer is kind 21 on the first run and kind 44 otherwise, tried in the current
			// language, then English, then Japanese.
			disclaimer = findButton( ( ( byte ) 21 ), app.getKind() );
			if (disclaimer == null)
				disclaimer = findButton( ( ( byte ) 21 ), Language.ENGLISH );
			if (disclaimer == null)
				disclaimer = findButton( ( ( byte ) 21 ), Language.JAPANESE );
		} else{
			disclaimer = findButton( ( ( byte ) 44 ), app.getKind() );
			if (disclaimer == null)
				disclaimer = findButton( ( ( byte ) 44 ), Language.ENGLISH );
			if (disclaimer == null)
				disclaimer = findButton( ( ( byte ) 44 ), Language.JAPANESE );
		}
		startAction = (istart);
		if( app.isStepMode() )
			istart.setNext( (ChainedAction) null );
		else
			istart.setNext( getFeaturePlaylist() );
		getFeaturePlaylist().setNext(defaultDialog);
		if (app.isFirstRun()) {
			// With Japanese the warning loop is skipped and the disclaimer leads straight to the
			// top menu.
			if (app.getValidKind().equals( Language.JAPANESE ) ){
				defaultDialog.setNext(disclaimer);
				disclaimer.setNext(getTopMenu());
			} else if (isFeatureMenu()) {
				// In the US and Canadian English case the selector leads to the English kind 22
				// button instead of the disclaimer; the cast relies on newStreamSelector returning
				// a BranchAction.
				Button featureAccess = findButton( (byte) 22, Language.ENGLISH );
				( (BranchAction) defaultDialog ).setFallback( new ActionFocusRetryTask( this, featureAccess) );
				defaultDialog.setNext(featureAccess);
				disclaimer.setNext(loop);
				loop.setNext(getTopMenu());
			} else {
				defaultDialog.setNext(disclaimer);
				disclaimer.setNext(loop);
				loop.setNext(getTopMenu());
			}
		} else if (getPlayer().isExtended()) {
			if (app.getValidKind().equals(Language.JAPANESE) ){
				defaultDialog.setNext(disclaimer);
				disclaimer.setNext(getTopMenu());
			} else if (isFeatureMenu()) {
				Button featureAccess = findButton( (byte) 22, Language.ENGLISH );
				( (BranchAction) defaultDialog ).setFallback( new ActionFocusTask( this, featureAccess) );
				defaultDialog.setNext(featureAccess);
				disclaimer.setNext(loop);
				loop.setNext(getTopMenu());
			} else {
				defaultDialog.setNext(disclaimer);
				disclaimer.setNext(loop);
				loop.setNext(getTopMenu());
			}
		} else {
			// Without the first run or extended mode no disclaimer is used; with the feature menu
			// the loop gets a sprite refresh callback instead of a link to the top menu.
			if( app.getValidKind().equals( Language.JAPANESE ) )
				defaultDialog.setNext(getTopMenu());
			else {
				defaultDialog.setNext(loop);
				if( isFeatureMenu() )
					( (Button) loop ).setActivateCallback( new SpriteRefreshTask( this ) );
				else
					loop.setNext(getTopMenu());
			}
		}
	}
	
	protected boolean isFeatureMenu(){
		return (app.getRegion().equals( RegionCode.USA_D1 ) || app.getRegion().equals( RegionCode.CAN) ) && app.getValidKind().equals( Language.ENGLISH );
	}
	
	/**
	 * Kind 13 looked up for the current kind's secondary language, then Cantonese when that is the
	 * current kind, then English; a DefaultTimeout is the last resort, so the result is never
	 * null.
	 */
	public ChainedAction findWarningPlaylist(){
		ChainedAction loop = findButton( ( (byte) 13 ), app.mapSecondaryKind( app.getKind() ) );
		if (loop == null && app.getKind().equals(Language.CANTONESE))
			loop = findButton( ( (byte) 13 ), Language.CANTONESE );
		if (loop == null)
			loop = findButton( ( (byte) 13 ), Language.ENGLISH );
		if (loop == null)
			loop = new DefaultTimeout();
		return loop;
	}
	
	/**
	 * Without a kind 40 menu nothing is linked; otherwise the kind 35 selector and the kind 38 and
	 * 39 key navigators, each in the current language or else English, are joined to the menu in
	 * both directions.
	 */
	protected void wirePostFeatureBranch(){
		MagicMenu magic = getMagicInHdPlaylist();
		if (magic == null){
			return;
		}
		MenuSelector magicSelect = (MenuSelector) findButton( (byte) 35 );
		KeyNavigator invisibleZero = (KeyNavigator) findButton( (byte) 38, getLanguage() );
		if (invisibleZero == null)
			invisibleZero = (KeyNavigator) findButton( (byte) 38, Language.ENGLISH );
		KeyNavigator invisibleOne = (KeyNavigator) findButton( (byte) 39, getLanguage() );
		if (invisibleOne == null){
			invisibleOne = (KeyNavigator) findButton( (byte) 39, Language.ENGLISH );
		}
		magic.link(magicSelect, invisibleZero, invisibleOne);
		magicSelect.setMenu(magic);
		invisibleZero.setMenu(magic);
		// Only the kind 39 navigator is allowed to be missing here.
		if (invisibleOne != null)
			invisibleOne.setMenu(magic);
	}
	
	public RegisterButton getFeaturePlaylist() {
		return featurePlaylist;
	}

	public SelectableButton getTopMenu() {
		return topMenu;
	}

	/**
	 * Reads the code map of the selected variant; a language with no entry falls back to the
	 * feature's own item number. E.g. variant 3 and a language absent from playlistCodesB yield
	 * featurePlaylist.getInfo().getNumber().
	 */
	public int indexFor(Language k) {
		HashMap map;
		if (app.getSelectedVariant() == 2)
			map = playlistCodesA;
		else if (app.getSelectedVariant() == 3)
			map = playlistCodesB;
		else if (app.getSelectedVariant() == 4)
			map = playlistCodesC;
		else if (app.getSelectedVariant() == 5)
			map = playlistCodesD;
		else if (app.getSelectedVariant() == 6)
			map = playlistCodesE;
		else
			map = playlistCodes;
		Integer i = ( (Integer) map.get( k ) );
		if (i == null)
			i = ( (Integer) featurePlaylist.getInfo().getNumber() );
		return i.intValue();
	}

	public MagicMenu getMagicInHdPlaylist() {
		// Looks in the current language, then English; returns null when neither has a kind 40
		// button.
		Button magic = findButton( ( ( byte ) 40 ), getLanguage() );
		if (magic == null)
			magic = findButton( ( ( byte ) 40 ), Language.ENGLISH );
		// The cast follows the same usesChapterNavigator switch that chose the class for kind 40
		// in setItems.
		if( app.hasChapters() )
			return ( (ChapterNumberMenu) magic );
		return (MagicMenu) magic;
	}

	/**
	 * Every button of kinds 1 and 70 to 75 is replaced by the given controller, so lookups by kind
	 * find it afterwards; initialButtons, the variant fields and the code maps stay as they were.
	 */
	public void setFeaturePlaylist(PlayerController feature) {
		this.featurePlaylist = feature;
		for (int i = 0; i < buttons.length; i++) {
			if (buttons[i].getInfo().getKind() == 1 || buttons[i].getInfo().getKind() == 70
					|| buttons[i].getInfo().getKind() == 71 || buttons[i].getInfo().getKind() == 72
					|| buttons[i].getInfo().getKind() == 73 || buttons[i].getInfo().getKind() == 74
					|| buttons[i].getInfo().getKind() == 75)
				buttons[i] = feature;
		}
	}

	public Button findButton(byte b) {
		for (int i = 0; i < buttons.length; i++)
			if (buttons[i].getInfo().getKind() == b)
				return buttons[i];
		return null;
	}

	public Button findButton(byte b, Language k) {
		for (int i = 0; i < buttons.length; i++) {
			if (buttons[i].getInfo().getKind() == b
					&& buttons[i].getInfo().getMode().equals(k)) {
				return buttons[i];
			}
		}
		return null;
	}

	public Button findButton(byte b, Language k, int value) {
		for (int i = 0; i < buttons.length; i++) {
			if (buttons[i].getInfo().getKind() == b
					&& buttons[i].getInfo().getMode().equals(k)
					&& buttons[i].getInfo().getSubIndex() == value) {
				return buttons[i];
			}
		}
		return null;
	}

	/**
	 * Buttons with no subtitle streams are skipped before subtitle stream 1 is read; streams here
	 * are numbered from 1.
	 */
	public Button findButton(byte b, Language k, Language m) {
		for (int i = 0; i < buttons.length; i++)
			if (buttons[i].getInfo().getKind() == b
					&& buttons[i].getInfo().getMode().equals(k)
					&& buttons[i].getSubtitleStreamCount() > 0
					&& buttons[i].getSubtitleStream( 1).getLanguage().equals(m)) {
				return buttons[i];
			}
		return null;
	}

	public int findStreamIndex(Language language, AudioTrackKind kind, int kindNo) {
		return featurePlaylist.queryStreamValue(language, kind, kindNo);
	}

	public int getTotalCount() {
		return featurePlaylist.getAudioStreamCount();
	}

	public int getSecondaryCount() {
		return featurePlaylist.getSubtitleStreamCount();
	}

	/**
	 * In dual mode with register 604 at 3 or 4 the renderer's saved audio and subtitle are
	 * reapplied as they were; otherwise the audio and subtitle are worked out from the language
	 * settings.
	 */
	public void restoreSavedState() {
		if (app.isDualMode()
				&& (Registers.readReg604() == 3 || Registers
						.readReg604() == 4)) {
			int savedAudio = RendererHolder.getRenderer().getSavedAudio();
			int savedSubtitle = RendererHolder.getRenderer().getSavedSubtitle();
			boolean subtitleOn = RendererHolder.getRenderer().isSubtitleOn();
			selectIndex(savedAudio);
			if (!subtitleOn)
				applyChoice(false);
			else
				jumpTo(savedSubtitle);
		} else {
			int index = -1;
			// A stream matching the current kind is looked up only when the default kind is
			// English or equals the current kind; the loading kind with an audio override discards
			// it.
			if (app.getDefaultKind().equals(Language.ENGLISH) || app.getDefaultKind().equals(app.getKind()))
				index = featurePlaylist.queryStreamValue(app.resolveKind(app.getKind(), featurePlaylist.getInfo().getStreams()), AudioTrackKind.NORMAL, -1);
			if (app.isLoadingKind() && app.hasAudioOverride())
				index = -1;
			// E.g. default kind German and current kind French: index stays -1, German NORMAL
			// audio is selected, then the subtitle for the secondary language mapped from French
			// if one exists.
			if (index == -1) {
				selectIndex(featurePlaylist
						.queryStreamValue(app.getDefaultKind(), AudioTrackKind.NORMAL, -1));
				int subtitleIndex = featurePlaylist.queryRawValue(app.mapSecondaryKind(app.getKind()), AudioTrackKind.NORMAL, -1);
				if (subtitleIndex != -1)
					jumpTo(subtitleIndex);
			} else {
				// Ukrainian users given Russian audio get Ukrainian subtitles when the feature has
				// them, and subtitles off otherwise.
				if (app.getKind().equals( Language.UKRAINIAN ) && getAudioLanguage(index).equals( Language.RUSSIAN )) {
					selectIndex(index);
					int subtitleIndex = featurePlaylist.queryRawValue(Language.UKRAINIAN, AudioTrackKind.NORMAL, -1);
					if (subtitleIndex != -1) jumpTo(subtitleIndex);
					else applyChoice(false);
				} else {
					selectIndex(index);
					applyChoice(false);
				}
			}
		}
	}

	/**
	 * Audio comes from primary, kind and kindNo on the given feature; when nothing matches, the
	 * default kind's NORMAL audio on featurePlaylist is used.
	 */
	public void applyStreamSelection(Language primary, AudioTrackKind kind,
			int kindNo, Language secondary, boolean p, AudioTrackKind secondaryKind,
			boolean s, int secondaryKindNo, PlayerController feature) {
		int audioIndex = feature.queryStreamValue(primary, kind, kindNo);
		int subtitleIndex = feature.queryRawValue(secondary, secondaryKind, kindNo);
		if (audioIndex == -1)
			audioIndex = featurePlaylist.queryStreamValue(app.getDefaultKind(), AudioTrackKind.NORMAL, -1);
		// s and p together take the subtitle count for secondary; s false with secondaryKindNo -1
		// takes the count for primary; s false otherwise gives no subtitle; s true with p false
		// keeps the queried value.
		if (s && p)
			subtitleIndex = feature.countStreams(secondary);
		else if (s == false && secondaryKindNo == -1)
			subtitleIndex = feature.countStreams(primary);
		else if (s == false) {
			subtitleIndex = -1;
		}
		if (app.isLoadingKind()) {
			if (getAudioLanguage(audioIndex).equals(Language.JAPANESE)) {
				// seenJapanese and seenEnglish are indexed by stream number minus one, so
				// audioIndex must lie between 1 and 32. The first time a Japanese audio stream is
				// chosen it is only marked, and the subtitle from above stands. Only later choices
				// of the same stream revisit the subtitle.
				if (seenJapanese[audioIndex - 1]) {
					int defaultSubtitle = featurePlaylist.countStreams(primary);
					if (subtitleIndex != -1 && getSubtitleLanguage(subtitleIndex).equals( Language.JAPANESE ) 
							&& p && s )
						subtitleIndex = defaultSubtitle;
					else if (s == false)
						subtitleIndex = -1;
				} else
					seenJapanese[audioIndex - 1] = true;
			} else {
				if (isMainLanguage(getAudioLanguage(audioIndex))) {
					// Same first-time rule for English audio, tracked separately in seenEnglish. On
					// a repeat choice the subtitle is re-derived from the flags and the default
					// subtitles for the primary language and for Japanese.
					if (seenEnglish[audioIndex - 1]) {
						int defaultSubtitle = featurePlaylist.countStreams(primary);
						int japaneseSubtitle = featurePlaylist
								.countStreams(Language.JAPANESE);
						// Checked in order; e.g. a repeat choice with defaultSubtitle 3, no
						// Japanese subtitle and s true gives subtitle 3.
						if (defaultSubtitle != -1 && japaneseSubtitle == -1 && s)
							subtitleIndex = defaultSubtitle;
						else if (s && p && secondary == Language.JAPANESE)
							subtitleIndex = japaneseSubtitle;
						else if (s && p)
							subtitleIndex = defaultSubtitle;
						else if (defaultSubtitle != -1 && isFullSubtitle(subtitleIndex) == false && isMainLanguage( primary )
								&& (s == true || (s == false && secondaryKindNo == -1 ) ) )
							subtitleIndex = defaultSubtitle; 
						else if (s == false)
							subtitleIndex = -1;
					} else
						seenEnglish[audioIndex - 1] = true;
				} else if (secondary.equals(Language.JAPANESE) && p && s)
					subtitleIndex = featurePlaylist.countStreams(Language.JAPANESE);
			}
		}
		// A missing subtitle is sent to the player as stream 1 with subtitles disabled, the same
		// convention playNextItem uses, so set never receives -1.
		boolean setSecondary = true;
		if (subtitleIndex == -1) { // no subtitle stream found
			setSecondary = false;
			subtitleIndex = 1;
		}
		// Commentary choices are applied to the player but never saved, so the renderer keeps the
		// last non-commentary audio and subtitle.
		if (isCommentaryAudio(audioIndex) == false)
			RendererHolder.getRenderer().setSavedAudio(audioIndex);
		if (isCommentarySubtitle(subtitleIndex) == false && isCommentaryAudio(audioIndex) == false) {
			RendererHolder.getRenderer().setSavedSubtitle(subtitleIndex);
			RendererHolder.getRenderer().setSubtitleOn(setSecondary);
		}
		feature.set(audioIndex, subtitleIndex, setSecondary);
	}

	/**
	 * Compares by identity against four English variants only.
	 */
	public boolean isMainLanguage(Language k) {
		return k == Language.ENGLISH || k == Language.ENGLISH_RNIB || k == Language.US_ENGLISH
				|| k == Language.UK_ENGLISH;
	}

	public void syncRegisters() {
		// Registers are written only during playback, once initialize has chosen the streams.
		if (app.streamsSelected) {
			// Flag 618 is cleared before the active audio and subtitle languages are written and
			// committed together.
			Registers.clearFlag618();
			Registers.setMode605(getActiveAudioLanguage());
			Registers.setMode606(getActiveSubtitleLanguage());
			app.commitRegisters();
		}
	}

	/**
	 * Matches the button code, not the item number that getItem uses.
	 */
	public Button findButtonByIndex(int no) {
		for (int i = 0; i < buttons.length; i++)
			if (buttons[i].getCode() == no)
				return buttons[i];
		return null;
	}

	public BranchingPlaylistPlayer findBranch(int index) {
		for (int i = 0; i < buttons.length; i++)
			if ((buttons[i] instanceof BranchingPlaylistPlayer)
					&& buttons[i].getCode() == index)
				return (BranchingPlaylistPlayer) buttons[i];
		return null;
	}

	public TimedSelection findSelection(int time, Language K) {
		for (int i = 0; i < buttons.length; i++)
			if ((buttons[i] instanceof TimedSelection)
					&& ( (TimedSelection) buttons[i]).getTime() == time
					&& ( (TimedSelection) buttons[i]).getSelection().equals(K))
				return (TimedSelection) buttons[i];
		return null;
	}

	public PlaybackStep findPlaybackStep(int value) {
		// The cast assumes every PlaybackStep carries a ValueOption as its info, as setItems
		// creates them.
		for (int i = 0; i < buttons.length; i++)
			if ((buttons[i] instanceof PlaybackStep)
					&& ((ValueOption) ((PlaybackStep) buttons[i]).getInfo()).getValue() == value)
				return (PlaybackStep) buttons[i];
		return null;
	}

	/**
	 * Runs for Japanese audio in the loading kind. The first choice of this stream marks it and
	 * turns on Japanese subtitles, or turns subtitles off when there are none. On a repeat choice
	 * the current subtitle stays if it is on and neither narrative nor commentary, or if it is a
	 * Japanese non-commentary one; otherwise subtitles go off.
	 */
	protected void resolveFirst(int index) {
		int subtitleIndex = featurePlaylist.countStreams(Language.JAPANESE);
		if (seenJapanese[index - 1]) {
			if (areSubtitlesOn() && isNarrativeSubtitle(getSubtitleIndexValue()) == false
					&& isCommentarySubtitle(getSubtitleIndexValue()) == false)
				return;
			else if (getSubtitleLanguage(getSubtitleIndexValue()).equals(Language.JAPANESE)
					&& isCommentarySubtitle(getSubtitleIndexValue()) == false)
				return;
			else
				subtitleIndex = -1;
		} else
			seenJapanese[index - 1] = true;
		if (subtitleIndex == -1)
			playNextItem();
		else
			jumpTo(subtitleIndex);
	}

	/**
	 * Runs for English audio in the loading kind. The first choice marks the stream and turns on
	 * the Japanese NORMAL subtitle, or off when missing. On a repeat choice the English subtitle
	 * is taken when the current one is narrative or subtitles are off; a non-commentary subtitle
	 * is kept; a commentary one is switched off.
	 */
	protected void resolveSecond(int index) {
		int subtitleIndex = featurePlaylist.queryRawValue(
				Language.JAPANESE, AudioTrackKind.NORMAL, -1);
		if (seenEnglish[index - 1]) {
			int eng = featurePlaylist.countStreams(Language.ENGLISH);
			if ((eng != -1 && isNarrativeSubtitle(getSubtitleIndexValue())) || areSubtitlesOn() == false) {
				subtitleIndex = eng;
			} else if (isCommentarySubtitle(getSubtitleIndexValue()) == false)
				return;
			else
				subtitleIndex = -1;
		} else
			seenEnglish[index - 1] = true;
		if (subtitleIndex == -1)
			playNextItem();
		else
			jumpTo(subtitleIndex);
	}

	public int getCurrentIndex() {
		return featurePlaylist.getAudioIndex();
	}

	public void selectIndex(int index) {
		featurePlaylist.setAudioIndex(index);
		syncState();
		// Returns before skipNext is cleared, with the new audio already saved to the renderer.
		if (app.isMediaFlag())
			return;
		if (!skipNext) {
			// In the loading kind Japanese and English audio follow the first-time rules instead
			// of the general ones below.
			if (app.isLoadingKind() && !isCommentaryAudio(index)) {
				if (getAudioLanguage(index).equals(Language.JAPANESE)) {
					resolveFirst(index);
					return;
				}
				if (getAudioLanguage(index).equals(Language.ENGLISH) || getAudioLanguage(index).equals(Language.ENGLISH_RNIB)) {
					resolveSecond(index);
					if (isNarrativeSubtitle(featurePlaylist.getSubtitleIndex()))
						applyChoice(false);
					return;
				}
			}
			// Both checks can fire in one call: first for subtitles that are off or narrative,
			// then for a commentary subtitle unless state is being restored.
			if (!isCommentaryAudio(index) && (!areSubtitlesOn() || isNarrativeSubtitle(featurePlaylist.getSubtitleIndex())))
				applyChoice(false);
			if (isCommentarySubtitle(featurePlaylist.getSubtitleIndex()) && !app.isRestoringState())
				applyChoice(false);
		}
		skipNext = false;
	}

	public int getSubtitleIndexValue() {
		return featurePlaylist.getSubtitleIndex();
	}

	/**
	 * A -1 index hands over to applyChoice(true); that does not loop, because applyChoice calls
	 * jumpTo only with a found stream.
	 */
	public void jumpTo(int index) {
		if (index != -1) {
			featurePlaylist.setSubtitleIndex(index);
			featurePlaylist.setSubtitlesOn(true);
			syncState();
		} else
			applyChoice(true);
	}

	public boolean areSubtitlesOn() {
		return featurePlaylist.isSubtitlesOn();
	}

	/**
	 * Commentary audio is not saved, and the subtitle is saved only when neither stream is
	 * commentary.
	 */
	public void syncState() {
		int audioIndex = featurePlaylist.getAudioIndex();
		int subtitleIndex = featurePlaylist.getSubtitleIndex();
		boolean subtitlesOn = featurePlaylist.isSubtitlesOn();
		if (isCommentaryAudio(audioIndex) == false)
			RendererHolder.getRenderer().setSavedAudio(audioIndex);
		if (isCommentarySubtitle(subtitleIndex) == false
				&& isCommentaryAudio(audioIndex) == false) {
			RendererHolder.getRenderer().setSavedSubtitle(subtitleIndex);
			RendererHolder.getRenderer().setSubtitleOn(subtitlesOn);
		}
	}

	/**
	 * Subtitles are switched off with stream 1 left selected, the same pair applyStreamSelection
	 * sends for a missing subtitle; the renderer is not updated here.
	 */
	protected void playNextItem() {
		getFeaturePlaylist().setSubtitlesOn(false);
		getFeaturePlaylist().setSubtitleIndex(1);
	}

	/**
	 * Picks a subtitle to follow the current audio. In the loading kind, switchOff with Japanese
	 * audio turns subtitles off. Otherwise the subtitle language is Simplified Chinese for
	 * Mandarin audio under Cantonese, or the secondary language mapped from the audio language; it
	 * is selected when the feature has it, and subtitles go off when it is missing or state is
	 * being restored.
	 */
	public void applyChoice(boolean switchOff) {
		Language action = getAudioLanguage(getFeaturePlaylist().getAudioIndex());
		if (app.isLoadingKind() && switchOff == true
				&& action.equals(Language.JAPANESE)) {
			playNextItem();
			syncState();
			return;
		}
		Language second;
		if (action.equals(Language.MANDARIN_PRC)
				&& app.currentKind.equals(Language.CANTONESE))
			second = Language.SIMPLIFIED_CHINESE;
		else
			second = app.mapSecondaryKind(action);
		if (app.isRestoringState() == false) {
			int streamWanted = featurePlaylist.countStreams(second);
			if (streamWanted != -1)
				jumpTo(streamWanted);
			else
				playNextItem();
		} else
			playNextItem();
		syncState();
	}

	public Button getSomeDg() {
		return findButton( ( ( byte ) 60 ), Language.ENGLISH );
	}

	public StartupPlayer getFirstPlaylist() {
		return (StartupPlayer) findButton( ( ( byte ) 41 ), Language.ENGLISH );
	}

	public Button getFirstMenuDg() {
		return findButton( ( (byte) 0 ), Language.ENGLISH );
	}

	/**
	 * Stores the action to run when the next title starts (waitFor); requestPlayback then starts
	 * that title.
	 */
	public void startPlayerScreen(int action, long value) {
		setPendingAction(action, value);
	}

	public void startPlayerScreen() {
		// The feature's code comes from getTargetIndex, so it plays the variant item listed for
		// the active audio language.
		featurePlaylist.setCode(getTargetIndex());
		app.buildChapterTable();
		if (app.getChapters() != null) {
			((ProgressBarControl)((TitleSelectState) app.getChapters()).getSelectedTitle()).rebuildLayout();
		}
		// As BlurayApp.applyPlayerState ends: the pop-up key on the feature opens the menu base.
		registerButton(featurePlaylist, app.getMenuBase());
		// A feature with no resume time starts with the start chain (its intro); a feature with
		// one (left before its end, or its bookmark read back) plays on from that time.
		if (!featurePlaylist.hasResumeTime()) {
			startAction.execute();
		} else
			featurePlaylist.setTimeout(RendererHolder.getRenderer().getResumeTime());
	}
	
	/**
	 * Every type 3 button is cast to BranchingPlaylistPlayer and has its resume-pending flag
	 * cleared.
	 */
	public void stopDubCards(){
		for( int i = 0; i < buttons.length; i++)
			if( buttons[i].getType() == 3)
				( (BranchingPlaylistPlayer) buttons[i] ).setResumePending(false);
	}
	
	/**
	 * Returns the element stored by setCurrentElement under the topMenu key, or null before one is
	 * stored.
	 */
	public NavigableItem getCurrentPlaylistState(){
		return ((NavigableItem)elementMap.get(topMenu) );
	}

	public boolean hasAlternate() {
		// True while the feature has switched to another playlist (syncToTime) and that playlist
		// has not committed yet.
		return featurePlaylist.isDone();
	}

	public Language getCurrentAudioLanguage() {
		return getAudioLanguage(getFeaturePlaylist().getAudioIndex());
	}

	/**
	 * While restoring, both active-language getters read the renderer's saved indices instead of
	 * the feature's live ones.
	 */
	public Language getActiveAudioLanguage() {
		if( app.isRestoringState() ){
			return getAudioLanguage( RendererHolder.getRenderer().getSavedAudio() );
		} else 
			return (getAudioLanguage(getFeaturePlaylist().getAudioIndex()));
	}

	public Language getActiveSubtitleLanguage() {
		if( app.isRestoringState() ){
			return (getSubtitleLanguage( RendererHolder.getRenderer().getSavedSubtitle( ) ));
		} else
			return (getSubtitleLanguage(getFeaturePlaylist().getSubtitleIndex()));
	}

	public StreamEntryFactory getHelper() {
		return factory;
	}

	/**
	 * Mandarin audio under Traditional Chinese uses the English code; otherwise, while restoring
	 * outside Japan the saved audio language is used, else the live one.
	 */
	public int getTargetIndex() {
		if (getActiveAudioLanguage().equals( Language.MANDARIN_PRC ) 
				&& app.getKind().equals( Language.TRADITIONAL_CHINESE )
				)
			return indexFor(Language.ENGLISH);
		if (app.isRestoringState() && app.getRegion() != RegionCode.JPN)
			return (indexFor(getActiveAudioLanguage()));
		else
			return (indexFor(getCurrentAudioLanguage()));
	}

	/**
	 * Works out the commentary subtitle language before selectIndex runs, because selectIndex
	 * saves the new audio to the renderer. A saved audio whose secondary language is English keeps
	 * the saved subtitle's language only when subtitles are on and it is not narrative, otherwise
	 * no commentary subtitle is wanted. The loading kind always asks for Japanese.
	 */
	public void advanceMenu(int index) {
		syncState();
		Language commentary = getAudioLanguage( RendererHolder.getRenderer().getSavedAudio() );
		commentary = app.mapSecondaryKind( commentary );
		if (commentary.equals( Language.ENGLISH ) || commentary.equals( Language.ENGLISH_RNIB ) ) {
			if ( RendererHolder.getRenderer().isSubtitleOn() && 
					isNarrativeSubtitle( RendererHolder.getRenderer().getSavedSubtitle() ) == false)
				commentary = getSubtitleLanguage( RendererHolder.getRenderer().getSavedSubtitle());
			else
				commentary = null;
		}
		selectIndex(index);
		int count = getAudioChannel(index);
		if (app.isLoadingKind()) commentary = Language.JAPANESE;
		// Looks for a COMMENTARY subtitle in that language whose number matches the new audio
		// stream's channel; with none, subtitles go off.
		int channel = commentary != null ? featurePlaylist.queryRawValue( commentary,
				AudioTrackKind.COMMENTARY, count ) : - 1;
		if (channel != -1)
			jumpTo(channel);
		else
			playNextItem();
	}

	/**
	 * Same derivation as advanceMenu, without changing the feature's selection or the renderer;
	 * the result is sent to the given playlist, with stream 1 and subtitles off when no commentary
	 * subtitle matches.
	 */
	public void applyIndex( int index, PlayerController playlist ) {
		Language commentary = getAudioLanguage( RendererHolder.getRenderer().getSavedAudio() );
		commentary = app.mapSecondaryKind( commentary );
		if (commentary.equals( Language.ENGLISH ) || commentary.equals( Language.ENGLISH_RNIB ) ) {
			if ( RendererHolder.getRenderer().isSubtitleOn() && 
					isNarrativeSubtitle( RendererHolder.getRenderer().getSavedSubtitle() ) == false)
				commentary = getSubtitleLanguage( RendererHolder.getRenderer().getSavedSubtitle());
			else
				commentary = null;
		}
		int count = getAudioChannel(index);
		if (app.isLoadingKind()) commentary = Language.JAPANESE;
		int channel = commentary != null ? featurePlaylist.queryRawValue( commentary,
				AudioTrackKind.COMMENTARY, count ) : - 1;
		boolean fail = true;
		if( channel == -1 ){
			channel = 1;
			fail = false;
		}
		playlist.set( index, channel, fail );
	}

	/**
	 * Only acts when the feature still plays audio index; the saved subtitle or its absence is
	 * applied, then skipNext makes the following selectIndex keep it.
	 */
	public void reapplySavedSelection(int index) {
		if (featurePlaylist.getAudioIndex() != index)
			return;
		if (RendererHolder.getRenderer().isSubtitleOn())
			jumpTo(RendererHolder.getRenderer().getSavedSubtitle());
		else
			applyChoice(true);
		skipNext = true;
		selectIndex(RendererHolder.getRenderer().getSavedAudio());
	}

	public void seekIndex(int index) {
		featurePlaylist.seekToIndex(index);
	}

	public void setTimeout(long value) {
		featurePlaylist.setTimeout(value);
	}

	public int getRegisterIndex() {
		return featurePlaylist.getRegisterIndexValue();
	}

	/**
	 * The branch is found by its code; the call assumes one exists.
	 */
	public void executeButton(int markIndex) {
		findBranch(markIndex).execute();
	}

	/**
	 * Executes the disclaimer, kind 21 on the first run and kind 44 otherwise, in the current
	 * language or else English; the call assumes one exists.
	 */
	public void runDefault(int index) {
		ChainedAction loop = null;
		if( app.isFirstRun() ){
			loop = findButton( ( ( byte ) 21 ), app.getKind() );
			if (loop == null)
				loop = findButton( ( ( byte ) 21 ), Language.ENGLISH );
		} else{
			loop = findButton( ( ( byte ) 44 ), app.getKind() );
			if (loop == null )
				loop = findButton( ( ( byte ) 44 ), Language.ENGLISH );
		}
		loop.execute();
	}

	/**
	 * Starts the step through a kind 31 branch action. With user data enabled and no restart
	 * support a seek task resumes at the stored position when it belongs to this step and is above
	 * 0; with restart support a sync task is used when the step has a timeout and the app is not
	 * stepping. The two cases exclude each other, so at most one fallback is set.
	 */
	public void playWithTimeout(int index) {
		PlaybackStep timed = findPlaybackStep(index);
		ChainedAction loop = app.newBranchAction( this, (byte) 31 );
		loop.setNext(timed);
		if (app.getUserData().isEnabled() && app.isRestartSupported() == false) {
			long time = app.getUserData().getPosition();
			if (app.getUserData().getIndex() == index && time > 0)
				( (BranchAction) loop ).setFallback( new PlaybackSeekTask(
						this, timed, time ) );
		}
		if (app.isRestartSupported() && timed.getTimeout() > -1 && app.isStepping() == false )
			( (BranchAction) loop ).setFallback( new PlaybackSyncTask(
					this, timed ) );
		loop.execute();
	}

	public void selectAndStart(int index, boolean setTimeout) {
		if (app.getUserData().isEnabled())
			playWithTimeout(index);
		else {
			PlaybackStep timed = findPlaybackStep(index);
			// Without user data, a positive stored position starts the step there, and 0 or less
			// starts it from the beginning.
			if (setTimeout) {
				long time = app.getUserData().getPosition();
				if (time > 0)
					timed.setTimeout(time);
				else
					timed.execute();
			} else
				timed.execute();
		}
	}

	public void finishPlayback() {
		app.setFinished(true);
		// With PSR 0 the top menu plays directly; otherwise, in locked step mode the feature's
		// value and the current timeout are saved to the app first, then selection 0 starts.
		if (Registers.readPsr() == 0)
			topMenu.execute();
		else {
			if (app.isStepMode() && app.isStateLocked()) {
				app.setCounter(( (ValueOption) getFeaturePlaylist().getInfo()).getValue());
				( (PlaybackStep) app.getActiveListener()).setTimeoutField(MenuSelection.getTimeout());
			}
			setSelection(0);
		}
	}

	/**
	 * A selected feature is played again: in step mode from the user data index (dual mode without
	 * restart support) or from the counter, otherwise through startPlayerScreen; with no feature
	 * selected playback finishes.
	 */
	public void handleSelect() {
		if (RendererHolder.getRenderer().isFeatureSelected()) {
			if (app.isStepMode()) {
				if (app.isDualMode() && app.isRestartSupported() == false)
					selectAndStart(app.getUserData().getIndex(), true);
				else
					playWithTimeout(app.getCounter());
			} else
				startPlayerScreen();
		} else
			finishPlayback();
	}
	
	/**
	 * Does nothing here; a subclass can override it.
	 */
	public void onReady(){
		//hook
	}

	public Button[] getAllButtons() {
		return buttons;
	}

	/**
	 * Keeps the order of buttons; returns an empty array when no button has the kind.
	 */
	public Button[] listButtons(byte type) {
		ArrayList list = new ArrayList();
		for (int i = 0; i < buttons.length; i++)
			if (buttons[i].getInfo().getKind() == type)
				list.add(buttons[i]);
		return (Button[]) list.toArray( new Button[list
				.size()] ) ;
	}

	public Button getItem(int id) {
		for (int i = 0; i < buttons.length; i++)
			if (buttons[i].getInfo().getNumber() == id)
				return buttons[i];
		return null;
	}

	/**
	 * In step mode the menu counts as shown when the active button's info is a ValueOption, and
	 * not when there is no active button.
	 */
	public boolean isInMenu() {
		if (app.isStepMode()) {
			if ( app.getActiveButton() == null )
				return false;
			return ( app.getActiveButton().getInfo() instanceof ValueOption );
		} else
			return featurePlaylist.isMenuShown();
	}

	/**
	 * A missing stream counts as not commentary, so an out-of-range index never throws here.
	 */
	public boolean isCommentaryAudio(int audioIndex) {
		if (featurePlaylist.getAudioStream(audioIndex) == null)
			return false;
		return featurePlaylist.getAudioStream(audioIndex).getKind().equals( AudioTrackKind.COMMENTARY );
	}
	
	public boolean isCommentarySubtitle(int index) {
		if (featurePlaylist.getSubtitleStream(index) == null)
			return false;
		return featurePlaylist.getSubtitleStream(index).getKind().equals( AudioTrackKind.COMMENTARY );
	}

	/**
	 * Unlike getAudioLanguage, this expects the stream to exist.
	 */
	public int getAudioChannel(int audioIndex) {
		return featurePlaylist.getAudioStream(audioIndex).getIndex();
	}

	public Language getAudioLanguage(int audioIndex) {
		if (featurePlaylist.getAudioStream(audioIndex) == null)
			return null;
		return featurePlaylist.getAudioStream(audioIndex).getLanguage();
	}

	public Language getSubtitleLanguage(int subtitleIndex) {
		return featurePlaylist.getSubtitleStream(subtitleIndex).getLanguage();
	}

	/**
	 * Both subtitle-mode checks treat -1 or a missing stream as false.
	 */
	public boolean isNarrativeSubtitle(int subtitleIndex) {
		if( subtitleIndex == -1 )
			return false;
		if (featurePlaylist.getSubtitleStream(subtitleIndex) == null)
			return false;
		return featurePlaylist.getSubtitleStream(subtitleIndex).getTarget().equals(SubtitleMode.NARRATIVE);
	}

	public boolean isFullSubtitle(int subtitleIndex) {
		if( subtitleIndex == -1 )
			return false;
		if (featurePlaylist.getSubtitleStream(subtitleIndex) == null)
			return false;
		return featurePlaylist.getSubtitleStream(subtitleIndex).getTarget().equals(SubtitleMode.FULL);
	}
	
	public void attach(NavigableItem parent, NavigableItem child, int index){
		child.setSelectedIfChanged(index);
		child.onChildChanged(parent, index);
	}
	
	/**
	 * A former parent that is the direct parent of the new parent is fully deactivated; any other
	 * former parent only gets onDeactivate. The new parent then takes the index and is notified
	 * with -1 as the old index.
	 */
	public void detach(NavigableItem formerParent, NavigableItem parent, int index){
		if( formerParent != null ){
			if( isChildOf(formerParent, parent) )
				formerParent.deactivate();
			else
				formerParent.onDeactivate();
		}
		parent.setSelectedIfChanged( index );
		parent.onIndexChanged( index );
		parent.onSizeChanged( -1, index );
	}
	
	/**
	 * True only for a direct parent link: parent.getParent() must be formerParent, and either
	 * argument being null gives false.
	 */
	public boolean isChildOf(NavigableItem formerParent, NavigableItem parent){
		return formerParent != null && parent != null && parent.getParent() == formerParent;
	}
	
	/**
	 * Navigates out from the element's own current selection.
	 */
	public void reselect(NavigableItem element, int index){
		final int selected = element.getSelected();
		element.navigateOut(selected);
	}
	
	/**
	 * The menu base or stop prompt with no parent is released without redraw instead of entered.
	 * Otherwise c is entered, and its parent takes the index and is told the old and new index:
	 * onSizeUpdate when c is a direct child of parent, onSizeChanged when not.
	 */
	public void moveFocus(NavigableItem c, NavigableItem parent, int index){
		boolean isTopLevel = parent == null && ( c == app.getMenuBase() || c == app.getStopPrompt() );
		if( isTopLevel ){
			releaseElement(c, false);
		} else {
			c.onEnter();
			if( parent != null ){
				final int oldIndex = parent.getSelected();
				parent.setSelectedIfChanged( index );
				if( isChildOf(parent, c) )
					parent.onSizeUpdate( oldIndex, index );
				else
					parent.onSizeChanged( oldIndex, index );
			}
		}
	}

	/**
	 * An open menu on a MenuScreen2 is hidden even when c is null; the app refreshes c only when
	 * it sits under the menu base.
	 */
	public void releaseElement(NavigableItem c, boolean redraw) {
		if (app.isMenuScreen())
			if (app.isMenuOpen())
				( (MenuScreen2) app).setMenuVisible( false );
		if (c == null)
			return;
		c.refreshAll();
		if( isUnderRoot(c) ){
			app.refreshItem( c );
		}
	}
	
	public void runFirstTimer(int index){
		app.getButton( index ).execute();
	}

	public void runSecondTimer(int index) {
		app.getButton( index ).execute();
	}

	public void linkDefault(NavigableItem item) {
		registerButton(featurePlaylist, item);
	}

	public void linkAt(NavigableItem item, int timePosition, int duration) {
		registerButtonAt(topMenu, item, timePosition, duration);
	}
	
	public void setCurrentElement(NavigableItem element){
		elementMap.put(topMenu, element);
	}
	
	/**
	 * The item itself counts as under the root when it is the menu base; expects a non-null item.
	 */
	public boolean isUnderRoot(NavigableItem item){
		do{
			if( item == app.getMenuBase()){
				return true;
			}
			item = item.getParent();
		}while(item != null );
		return false;
	}
	
	/**
	 * Kinds 3, 76 and 44 are registered under parent; in dual mode kind 65 steps go under the menu
	 * base instead.
	 */
	public void registerElements(NavigableItem parent) {
		Button[] items = listButtons( (byte) 3);
		for (int i = 0; i < items.length; i++)
			registerButton(items[i], parent);
		items = listButtons( (byte) 76);
		for (int i = 0; i < items.length; i++)
			registerButton(items[i], parent);
		items = listButtons( (byte) 44);
		for (int i = 0; i < items.length; i++)
			registerButton(items[i], parent);
		if( app.isDualMode() ){
			items = listButtons( (byte) 65);
			for (int i = 0; i < items.length; i++)
				registerButton(items[i], app.getMenuBase() );
		}
	}

	public void registerButton(Button button, NavigableItem owner) {
		// MenuScreen2 uses half the idle timeout of other screens: the time after which a
		// selected button closes its selection again.
		if (app instanceof MenuScreen2)
			button.setSelectable( 15000 );
		else
			button.setSelectable( 30000 );
		// Type 65 buttons are always owned by the menu base, whatever owner is passed.
		if (button.getType() == 65) {
			elementMap.put(button, app.getMenuBase());
		} else
			elementMap.put(button, owner);
	}

	public void registerButtonAt(Button button, NavigableItem owner,
			int timePosition, int duration) {
		// Focus is taken from mark timePosition on, and the selection closes after duration ms.
		button.setHighlightIndex(timePosition);
		button.setSelectable(duration);
		elementMap.put(button, owner);
	}

	/**
	 * An active sub-selector with a pending item overrides the registered owner, refreshes it and
	 * resets the renderer index to 0; a button with no owner changes nothing.
	 */
	public void activateButton(Button button) {
		NavigableItem c = (NavigableItem) elementMap.get(button);
		if( app.hasSubSelector() && app.isSubSelectorActive() && ((SubSelectorScreen) app).getPendingItem() != null ){
			c = ((SubSelectorScreen) app).getPendingItem();
			app.refreshItem(c);
			RendererHolder.getRenderer().setIndex(0);
		}
		if( c != null)
			app.setElement( c );
	}

	public void focusButton(Button button) {
		// The feature and playback steps focus the item at the app's focus row and column,
		// selected at the value stored there, instead of a registered owner.
		if (button.equals(featurePlaylist) || (button instanceof PlaybackStep)) {
			NavigableItem loader = app.getItemAtPosition(app.getFocusRow(), app.getFocusColumn());
			loader.setSelectedIfChanged(app.getValueAt(
					app.getFocusRow(), app.getFocusColumn() ));
			app.setElement( loader );
		} 
		else {
			NavigableItem c = (NavigableItem) elementMap.get(button);
			if (c != null)
				app.setElement( c);
		}
	}
	
	public void clearButtonFocus(Button button){
		if( hasActiveElement(button) )
			app.clearFocus();
	}
	
	/**
	 * True only when the button has a registered owner and the app reports that owner as focused.
	 */
	public boolean hasActiveElement(Button button){
		NavigableItem c = (NavigableItem) elementMap.get(button);
		return c != null && app.isFocused(c);
	}
	
}
