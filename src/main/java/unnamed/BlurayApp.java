/*
 * Abstract base of a Blu-ray Java disc menu application. It runs the disc's start-up sequence,
 * then sends the viewer to the feature, a resume prompt or the top menu through the
 * NavigationController playback, the player status register and general-purpose registers.
 * initPlayback builds the chapter table and playback, then takes one of three start paths:
 * runStartSequence on the first run, startNoDisc in the current mode, startWithoutKind otherwise.
 * Each blocking start-up step executes a helper, starts the EventPumpThread worker, waits on the
 * helper class's static lock until the helper reports done or aborted is set, and stops the worker
 * again; destroyXlet and requestExit set aborted and notify all four of those locks. After
 * start-up, resumeOrMenu, onResumeRequest and requestPlayback choose the player screen and PSR
 * mode, the new* factories build the menu's button objects, and the Language helpers map the
 * viewer's language onto what the disc supports.
 */
package unnamed;

import peltaRex.remotes.MenuRemote;
import peltaRex.remotes.UnboundRemote;

import ralviLix.DisneyMenuRemote;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.tv.xlet.XletStateChangeException;

import org.bluray.system.RegisterAccess;
import org.bluray.ti.CodingType;
import org.bluray.ti.DiscManager;
import org.dvb.io.ixc.IxcRegistry;

/**
 * The subclasses supply the disc's languages, regions, layouts, screens and item indices through
 * the abstract methods, and may override the defaults that return false, 0 or null here, such as
 * isExtended, getTrackCount and getSubTrackIndex.
 */
public abstract class BlurayApp extends BaseScreen {
   /**
    * One RegisterAccess serves the whole class; GPR 632, 636 and 637 are read and written through
    * it, while other register access goes through the Registers helper.
    */
   private static final RegisterAccess registers = RegisterAccess.getInstance();
   /**
    * Read once, when the object is built; initialize tests flag 615 again at its own time, so a
    * flag set after construction still posts the StartupTask even though this field stays false.
    */
   protected final boolean restoringState = Registers.isFlag615();
   protected final int defaultIndex = 0;
   private final Object lock = new Object();
   /**
    * The same listener is scheduled by scheduleTimeout and setValue and cancelled by every key
    * press that keyPressed accepts.
    */
   private final TimeoutListener timeoutListener = new KeyTimeoutListener(this);
   /**
    * The type-42 button for the menu language, or the English one when there is none;
    * prepareButtons sets it, and updateIndicator, hideIndicator and the start paths call enter on
    * it, so they need prepareButtons to have run.
    */
   protected TimedKeyState keyState;
   protected PersistentUserData userData;
   /**
    * keyPressed ignores any key event stamped more than this many milliseconds before the moment
    * it is handled.
    */
   protected long keyWindowMs = 500L;
   /**
    * currentKind is the language as chosen; validKind is the same language when getSupportedList
    * holds it and ENGLISH otherwise, so the two differ only for an unsupported language.
    */
   protected Language currentKind;
   protected Language validKind;
   /**
    * Cleared by stopWorker before it joins the pump thread; other classes of the package read it
    * through isRunning.
    */
   private boolean running;
   /**
    * Only one pump thread exists at a time: every wait in the start paths calls startWorker before
    * it and stopWorker after it.
    */
   private Thread worker;
   private Layout layout;
   /**
    * Created in the constructor and bound under the IXC name menuResumeRemote by bindRemote.
    */
   private MenuRemote menuRemote;
   /**
    * Created only on the first run, in initPlayback; setKind, runStartSequence and shouldShowMenu
    * use it only behind an isFirstRun test.
    */
   protected FlowTrackStore trackStore;
   // Set once initialize has selected the feature's streams (restoreSavedState); the intro
   // playlist's first commit starts initialize, later commits show the start item.
   public boolean streamsSelected;
   /**
    * Set by startState and released by stopState; applyKind releases it so the next initialize can
    * load one for the new language.
    */
   private CompositeLifecycle lifecycle;
   private ColoredRect background;
   private boolean mediaFlag;
   private boolean engaged;
   private boolean paused;
   private boolean pending;
   private boolean stepping;
   private boolean pendingFlag;
   private KeyEvent currentKey;
   private boolean loopFlag;
   private boolean altFlag;
   /**
    * Parallel arrays filled by buildChapterTable: chapterTimes[i] is chapter i's time parsed
    * against the first chapter id, chapterNames[i] its formatted text.
    */
   private int[] chapterTimes;
   private String[] chapterNames;
   /**
    * startTimeMs is -1 when the start id equals the first chapter id; otherwise it and endTimeMs
    * both hold what TimeSource.toTicks returns.
    */
   private long startTimeMs;
   private long endTimeMs;
   private boolean started;
   private boolean prepared;
   private boolean forcedLoad;
   /**
    * Public so the start-up helpers can read it; destroyXlet and requestExit set it under
    * KeyHandlingState.lock, and every start-up wait loop tests it.
    */
   public boolean aborted;
   protected KeyHandlingState keyHandlingState;
   /**
    * Raw list of boxed item numbers that newTimedSelection appends and isTrackedPlaylist searches.
    */
   ArrayList selectedIds;
   protected Button activeButton;
   /**
    * Always 2: the constructor is the only writer of this final field.
    */
   protected final int playMode;
   StartupPlayer player;
   /**
    * Set by startItems under StartupPlayer.lock; runStartSequence clears it before building new
    * image sources.
    */
   public boolean screenReady;
   protected TimeoutScreen screen;
   protected ImageSource[] imageSources;
   /**
    * Written through setPendingAction; runStartSequence reads it after the start screen and again
    * when it chooses between resume and the menu.
    */
   protected int pendingAction;
   protected long pendingTime;
   private boolean pendingFlagReg;
   private boolean latched;
   /**
    * hasStartItem and startItemIndex form a one-shot request: applyPlayerState applies the index
    * once, then resets them to false and -1.
    */
   private boolean hasStartItem;
   private int startItemIndex;
   private int counter;
   private PlaybackStep selectedStep;
   private boolean closing;
   private boolean menuOpen;
   private int pauseCounter;
   private boolean skipRequested;
   /**
    * ACTION_1 to ACTION_6 are final fields that the constructor sets to 1 through 6.
    */
   public final int ACTION_1;
   public final int ACTION_2;
   public final int ACTION_3;
   public final int ACTION_4;
   public final int ACTION_5;
   public final int ACTION_6;

   // members the menu flow and the playback buttons call on the app (members-C)

   public abstract void hideOverlay();

   private boolean restorePending;
   private SelectableButton currentButton;
   private boolean finished;

   /**
    * GPR 632 is the play-all flag: set while the chapters play one after another, cleared when
    * play-all is stopped.
    */
   public boolean isPlayAllActive() {
      return registers.getGPR(632) == 1;
   }

   /**
    * Plays the item with the given index (the one GPR 616 keeps), like refreshCurrent.
    */
   public void playTitle(int index) {
      // setElement(null) clears the shown element first; while the chapter navigator is active
      // that also resets the task scheduler and re-enables the feature gate.
      this.setElement(null);
      // Under the simulator only the element is cleared and no title is dispatched.
      if (!SimulatorFlag.isSimulating()) {
         this.startAt(this.getSubTrackIndex(index), index);
      }
   }

   public boolean isRestorePending() {
      return this.restorePending;
   }

   public void setRestorePending(boolean restorePending) {
      this.restorePending = restorePending;
   }

   /**
    * The button the next selection starts from (resume, default or blank button).
    */
   public void setCurrentButton(SelectableButton button) {
      this.currentButton = button;
   }

   /**
    * Set when the feature's playback ended (NavigationController.finishPlayback).
    */
   public void setFinished(boolean finished) {
      this.finished = finished;
   }

   // end of members-C

   protected boolean isMenuDisabled() {
      // 65535 is the same PSR value for which the start paths and resetPlayback reset the audio
      // and subtitle streams.
      return Registers.readPsr() == 65535;
   }

   protected boolean isRestartSupported() {
      return false;
   }

   public abstract Language getStartKind();

   public abstract KeyHandlingState createKeyHandlingState();

   public abstract ImageSource createImageSource();

   public void setKind(Language kind) {
      // The renderer receives the normalized language, while currentKind keeps the value as
      // passed.
      RendererHolder.getRenderer().setKind(LanguageCodes.normalize(kind));
      this.currentKind = kind;
      // validKind has to be derived after currentKind is stored; setMode3003 then receives the
      // supported language, not the raw one.
      this.validKind = this.toValidKind(this.currentKind);
      Registers.setMode3003(this.validKind);
      // Only the first run records the choice in trackStore, the only run on which the store
      // exists; the two other values are passed as -1.
      if (this.isFirstRun()) {
         this.trackStore.update(1, kind, -1, -1);
      }

   }

   public Language getKind() {
      return this.currentKind;
   }

   public Language getValidKind() {
      return this.validKind;
   }

   protected void startWorker() {
      // A daemon thread, so a pump thread that is still running does not keep the virtual machine
      // alive.
      this.worker = new EventPumpThread(this);
      this.worker.setDaemon(true);
      // running is set before start, and Thread.start makes that write visible to the new thread.
      this.running = true;
      this.worker.start();
   }

   protected void stopWorker() {
      // running is cleared before the join, which then waits for the pump thread to end; an
      // interrupt ends the wait early and is ignored. Must follow startWorker, since the join is
      // called on worker without a null test.
      this.running = false;

      try {
         this.worker.join();
      } catch (InterruptedException e) {
      }

      this.worker = null;
   }

   public CodingType getCodingType(Language kind) {
      // kind is not used: the first run always gets atmosHdAudio, later runs get dtsHd51Audio for
      // the COMPACT stream role and dtsHd71Audio for any other role.
      return (CodingType)(this.isFirstRun() ? AudioCodingType.atmosHdAudio : (!this.getStreamRole().equals(StreamRole.COMPACT) ? AudioCodingType.dtsHd71Audio : AudioCodingType.dtsHd51Audio));
   }

   protected void initPlayback() throws InterruptedException {
      // The chapter table is built before the playback controller; applyPlayerState rebuilds it
      // whenever a feature's streams are applied.
      this.buildChapterTable();
      super.playback = this.createPlayback();
      // Cleared so that a prompt from an earlier start does not pass the start paths'
      // keyHandlingState != null && isFinished() tests.
      this.keyHandlingState = null;
      PathFinder.setMenu(this);
      // Every start has image sources, which the exit releases (MenuScreen2.onExit); the splash
      // builds new ones for its own pass.
      this.imageSources = this.createImageSources();
      // The store exists only on the first run, and every use of it here sits behind isFirstRun.
      if (this.isFirstRun()) {
         this.trackStore = this.createTrackStore();
      }

      // The first run takes precedence; otherwise isCurrentMode chooses between startNoDisc and
      // startWithoutKind.
      if (this.isFirstRun()) {
         this.runStartSequence();
      } else if (this.isCurrentMode()) {
         this.startNoDisc();
      } else {
         this.startWithoutKind();
      }

   }

   protected void runStartSequence() throws InterruptedException {
      // A failed region test dispatches title getRegionErrorCode (5 in this class) and ends
      // start-up before register 633 is enabled.
      if (!this.isRegisterOk()) {
         BlurayControl.dispatch(this.getRegionErrorCode(), 0, null);
         return;
      }

      // When restoring (flag 615 set at start), the whole start-screen sequence is skipped.
      // Execution goes straight to enabling register 633 and the pending-action handling.
      if (!this.restoringState) {
         // A stored timestamp takes the short path in the else branch further down: the saved
         // language is reused, with no language prompt and no first playlist.
         if (!this.trackStore.isTimestampSet()) {
            // Every wait in the start paths follows this pattern: execute the helper, start the
            // pump thread, wait on the helper class's static lock until the helper reports done or
            // aborted is set, then stop the pump. The loop re-tests its condition after each
            // wake-up, so a notifyAll from destroyXlet or a spurious wake-up ends the wait only
            // when that condition holds.
            FrameWaiter frameWaiter = new FrameWaiter(200);
            frameWaiter.execute();
            this.startWorker();
            synchronized(FrameWaiter.lock) {
               while(!frameWaiter.isFinished() && !this.aborted) {
                  FrameWaiter.lock.wait();
               }
            }

            this.stopWorker();
            // screenReady is cleared before the new image sources exist, so only a startItems that
            // has loaded these sources can end the next wait early.
            this.screenReady = false;
            this.imageSources = this.createImageSources();
            // The first playlist's wait ends when the player has ended, when startItems has loaded
            // every image source, or on abort.
            this.player = ((NavigationController)super.playback).getFirstPlaylist();
            this.player.execute();
            this.startWorker();
            synchronized(StartupPlayer.lock) {
               while(!this.player.hasEnded() && !this.screenReady && !this.aborted) {
                  StartupPlayer.lock.wait();
               }
            }

            this.stopWorker();
            Language startKind = this.getStartKind();
            // With no start language from the subclass the viewer is asked: a key-handling state
            // is shown and waited on.
            if (startKind == null) {
               this.keyHandlingState = this.createKeyHandlingState();
               // Audio stream 2 is selected only when the prompt reports itself valid; subtitle
               // stream 1 is selected in either case.
               if (this.keyHandlingState.isValid()) {
                  BlurayControl.selectAudioStream(2);
               }

               BlurayControl.selectSubtitleStream(1);
               Display.sleep(500L);
               this.showState(this.keyHandlingState, 0);
               this.startWorker();
               synchronized(KeyHandlingState.lock) {
                  while(!this.keyHandlingState.isDone() && !this.aborted) {
                     KeyHandlingState.lock.wait();
                  }
               }

               this.stopWorker();
               // A finished prompt ends start-up at once: saved streams restored, subtitle stream
               // 2, a 3 s pause, the PSR 65535 reset, then the prompt's title. Register 633 is not
               // enabled on this path.
               if (this.keyHandlingState != null && this.keyHandlingState.isFinished()) {
                  ((NavigationController)super.playback).restoreSavedState();
                  BlurayControl.selectSubtitleStream(2);
                  Display.sleep(3000L);
                  this.resetPlayback();
                  BlurayControl.playTitle(this.keyHandlingState.getCode());
                  return;
               }

               if (this.aborted) {
                  return;
               }
            } else {
               // A known start language is applied without any prompt.
               this.setKind(startKind);
            }

            // Outer test: (no extended register and no stored resume) or a JAPANESE valid
            // language. Example: extended register present, no resume, valid language FRENCH gives
            // false, so the else branch shows the start screen with subtitle stream 3.
            if (!this.isExtendedRegister() && !this.trackStore.isResumeSet() || this.getValidKind().equals(Language.JAPANESE)) {
               if (!this.isExtendedRegister() && !this.trackStore.isResumeSet()) {
                  int setIndex = this.getSetIndex(this.getKind());
                  // The render timer is given the legacy type code of the chosen language, taken
                  // from getSetIndex.
                  RenderTimer renderTimer = new RenderTimer(this, setIndex);
                  renderTimer.execute();
                  this.startWorker();
                  synchronized(RenderTimer.lock) {
                     while(!renderTimer.isFinished() && !this.aborted) {
                        RenderTimer.lock.wait();
                     }
                  }

                  this.stopWorker();
               }

               if (this.getValidKind().equals(Language.JAPANESE)) {
                  // Only a JAPANESE valid language adds this wait, on a FrameWaiter built with
                  // 105.
                  FrameWaiter loadingWaiter = new FrameWaiter(105);
                  loadingWaiter.execute();
                  this.startWorker();
                  synchronized(FrameWaiter.lock) {
                     while(!loadingWaiter.isFinished() && !this.aborted) {
                        FrameWaiter.lock.wait();
                     }
                  }

                  this.stopWorker();
               }

               // The start screen for the language becomes the player's start item before the
               // player's code is dispatched with 3; the wait ends when the player stops, when
               // setPreparing(true) marks it prepared, or on abort.
               this.screen = this.createScreen(this.getKind());
               this.player.setStartItem(this.screen);
               int playbackId = this.player.getCode();
               BlurayControl.dispatch(playbackId, 3, this.player);
               Display.sleep(1000L);
               this.startWorker();
               synchronized(StartupPlayer.lock) {
                  while(!this.player.isStopped() && !this.isPrepared() && !this.aborted) {
                     StartupPlayer.lock.wait();
                  }
               }

               this.stopWorker();
            } else {
               // Same start screen and wait, but subtitle stream 3 is selected instead of
               // dispatching the player's code.
               this.screen = this.createScreen(this.getKind());
               this.player.setStartItem(this.screen);
               BlurayControl.selectSubtitleStream(3);
               Display.sleep(1000L);
               this.startWorker();
               synchronized(StartupPlayer.lock) {
                  while(!this.player.isStopped() && !this.isPrepared() && !this.aborted) {
                     StartupPlayer.lock.wait();
                  }
               }

               this.stopWorker();
            }

            if (this.aborted) {
               return;
            }

            // The finished-prompt test runs again after the start screen, with the same steps as
            // above; keyHandlingState is non-null here only when the viewer was prompted.
            if (this.keyHandlingState != null && this.keyHandlingState.isFinished()) {
               ((NavigationController)super.playback).restoreSavedState();
               BlurayControl.selectSubtitleStream(2);
               Display.sleep(3000L);
               this.resetPlayback();
               BlurayControl.playTitle(this.keyHandlingState.getCode());
               return;
            }

            if (this.aborted) {
               return;
            }

            // Only the long path applies the queued quick-start action, which picks the player
            // screen.
            this.applyPendingAction(this.pendingAction, this.pendingTime);
         } else {
            // Short path: the language saved in trackStore is applied, then the same render-timer
            // and JAPANESE waits as on the long path run.
            this.setKind(this.trackStore.getSelected());
            if (!this.isExtendedRegister() && !this.trackStore.isResumeSet()) {
               int setIndex = this.getSetIndex(this.getKind());
               RenderTimer renderTimer = new RenderTimer(this, setIndex);
               renderTimer.execute();
               this.startWorker();
               synchronized(RenderTimer.lock) {
                  while(!renderTimer.isFinished() && !this.aborted) {
                     RenderTimer.lock.wait();
                  }
               }

               this.stopWorker();
            }

            if (this.getValidKind().equals(Language.JAPANESE)) {
               FrameWaiter loadingWaiter = new FrameWaiter(105);
               loadingWaiter.execute();
               this.startWorker();
               synchronized(FrameWaiter.lock) {
                  while(!loadingWaiter.isFinished() && !this.aborted) {
                     FrameWaiter.lock.wait();
                  }
               }

               this.stopWorker();
            }

            // The FrameWaiter(200) wait runs here only with an extended register, no stored resume
            // and a valid language other than JAPANESE.
            if (this.isExtendedRegister() && !this.trackStore.isResumeSet() && !this.getValidKind().equals(Language.JAPANESE)) {
               FrameWaiter frameWaiter = new FrameWaiter(200);
               frameWaiter.execute();
               this.startWorker();
               synchronized(FrameWaiter.lock) {
                  while(!frameWaiter.isFinished() && !this.aborted) {
                     FrameWaiter.lock.wait();
                  }
               }

               this.stopWorker();
            }

            ((NavigationController)super.playback).startPlayerScreen(5, 3L);
         }
      }

      // Reached by the restoring path and by both start paths that did not return early. Action
      // 100 resumes from index 0 with user data enabled in extended mode and otherwise goes
      // through resumeOrMenu; 200 and every other value switch to mode 0.
      Registers.enable633();
      if (this.pendingAction == 100) {
         if (this.isExtendedMode()) {
            this.getUserData().setEnabled(true);
            this.onResumeRequest(0);
         } else {
            this.resumeOrMenu();
         }
      } else if (this.pendingAction == 200) {
         this.setMode(0);
      } else {
         this.setMode(0);
      }

   }

   protected void startNoDisc() throws InterruptedException {
      // The menu remote is bound before anything else, so it is in place whichever branch follows.
      this.bindRemote();
      // The language question is asked only on a fresh start with register 604 at 0.
      if (!this.restoringState && Registers.readReg604() == 0) {
         Language startKind = this.getStartKind();
         if (startKind != null) {
            ((NavigationController)super.playback).setItems(this.getInitialItems());
            this.setKind(startKind);
         } else {
            // The prompt's images load before the prompt shows and are released after the wait,
            // whether the prompt finished or the app was aborted.
            ImageSource imageSource = this.createImageSource();
            imageSource.waitForLoad();
            this.keyHandlingState = this.createKeyHandlingState();
            if (this.keyHandlingState.isValid()) {
               BlurayControl.selectAudioStream(2);
            }

            BlurayControl.selectSubtitleStream(1);
            Display.sleep(1500L);
            this.showState(this.keyHandlingState, 0);
            ((NavigationController)super.playback).setItems(this.getInitialItems());
            this.startWorker();
            synchronized(KeyHandlingState.lock) {
               while(!this.keyHandlingState.isDone() && !this.aborted) {
                  KeyHandlingState.lock.wait();
               }
            }

            this.stopWorker();
            imageSource.releaseImages();
         }
      }

      if (this.aborted) {
         return;
      }
      // Three gates, in this order: profile registers (title 4), region (title 5), then the
      // feature gate, whose failure dispatches the stream type code of the current language.
      if (!this.hasRegisterSupport()) {
         BlurayControl.dispatch(this.getProfileErrorCode(), 0, null);
      } else if (!this.isRegisterOk()) {
         BlurayControl.dispatch(this.getRegionErrorCode(), 0, null);
      } else if (this.isHandlingFeature() && !FeatureGate.isEnabled()) {
         BlurayControl.dispatch(this.findKind(this.currentKind), 0, null);
      } else {
         if (Registers.readPsr() == 65535) {
            BlurayControl.resetAudio();
            BlurayControl.resetSubtitles();
         }

         // Register 604 at 3 or 4 builds the menu and plays title 0; 4 also gives keyState a
         // RefreshTask, whose cast needs this app to be a MenuScreen2.
         if (Registers.readReg604() == 3) {
            ((NavigationController)super.playback).setItems(this.getInitialItems());
            this.prepareButtons();
            this.startRenderer();
            BlurayControl.playTitle(0);
         } else if (Registers.readReg604() == 4) {
            ((NavigationController)super.playback).setItems(this.getInitialItems());
            this.prepareButtons();
            this.startRenderer();
            this.keyState.setActivateCallback(new RefreshTask((MenuScreen2)this));
            BlurayControl.playTitle(0);
         } else if (this.keyHandlingState != null && this.keyHandlingState.isFinished()) {
            ((NavigationController)super.playback).restoreSavedState();
            // After the saved streams are restored, the three gates are checked again before the
            // prompt's title plays.
            if (!this.hasRegisterSupport()) {
               BlurayControl.dispatch(this.getProfileErrorCode(), 0, null);
            } else if (!this.isRegisterOk()) {
               BlurayControl.dispatch(this.getRegionErrorCode(), 0, null);
            } else if (this.isHandlingFeature() && !FeatureGate.isEnabled()) {
               BlurayControl.dispatch(this.findKind(this.currentKind), 0, null);
            } else {
               BlurayControl.playTitle(this.keyHandlingState.getCode());
            }
         } else {
            // Without a prompt the items are set here, a second time when a start language was
            // given.
            if (this.keyHandlingState == null) {
               ((NavigationController)super.playback).setItems(this.getInitialItems());
            }

            // A restored app executes getFirstMenuDg(); a fresh one builds its buttons and
            // renderer and then picks its first step from the PSR.
            if (this.restoringState) {
               ((NavigationController)super.playback).getFirstMenuDg().execute();
            } else {
               this.prepareButtons();
               this.startRenderer();
               // PSR 1 enters the key state, visible unless register 604 is 1; PSR 0 shows the
               // indicator; any other value leads to mode 0, the JAPANESE notice button, mode 0
               // for the DIRECT role, or player screen 6 in mode 1, tested in that order.
               if (Registers.readPsr() == 1) {
                  if (Registers.readReg604() == 1) {
                     this.keyState.enter(false);
                  } else {
                     this.keyState.enter(true);
                  }
               } else if (Registers.readPsr() == 0) {
                  this.updateIndicator(true);
               } else if (!this.isCurrentMode() && !this.isExtended()) {
                  this.setMode(0);
               } else if (this.getValidKind().equals(Language.JAPANESE)) {
                  Button specialButton = this.findButton((byte)13, Language.JAPANESE);
                  specialButton.setActivateCallback(new DiscStartTask(this));
                  specialButton.execute();
               } else if (this.getStreamRole().equals(StreamRole.DIRECT)) {
                  this.setMode(0);
               } else {
                  this.requestPlayback(1, 6, -1L);
               }

            }
         }
      }
   }

   protected void startWithoutKind() throws InterruptedException {
      // Unlike startNoDisc, the prompt is kept in this local variable, so the keyHandlingState
      // field stays null, and subtitle stream 1 is selected before the prompt's images load.
      KeyHandlingState state = null;
      if (!this.restoringState && Registers.readReg604() == 0) {
         Language startKind = this.getStartKind();
         if (startKind != null) {
            ((NavigationController)super.playback).setItems(this.getInitialItems());
            this.setKind(startKind);
         } else {
            BlurayControl.selectSubtitleStream(1);
            Display.sleep(1500L);
            ImageSource imageSource = this.createImageSource();
            imageSource.waitForLoad();
            state = this.createKeyHandlingState();
            this.showState(state, 0);
            ((NavigationController)super.playback).setItems(this.getInitialItems());
            this.startWorker();
            synchronized(KeyHandlingState.lock) {
               while(!state.isDone() && !this.aborted) {
                  KeyHandlingState.lock.wait();
               }
            }

            this.stopWorker();
            imageSource.releaseImages();
         }
      } else {
         ((NavigationController)super.playback).setItems(this.getInitialItems());
      }

      if (this.isAborted()) {
         return;
      }
      // The same three gates, in the same order, as in startNoDisc.
      if (!this.hasRegisterSupport()) {
         BlurayControl.dispatch(this.getProfileErrorCode(), 0, null);
      } else if (!this.isRegisterOk()) {
         BlurayControl.dispatch(this.getRegionErrorCode(), 0, null);
      } else if (this.isHandlingFeature() && !FeatureGate.isEnabled()) {
         BlurayControl.dispatch(this.findKind(this.currentKind), 0, null);
      } else {
         if (Registers.readPsr() == 65535) {
            BlurayControl.resetAudio();
            BlurayControl.resetSubtitles();
         }

         // A finished prompt sets the items once more and checks the gates again before its title
         // plays.
         if (state != null && state.isFinished()) {
            ((NavigationController)super.playback).setItems(this.getInitialItems());
            if (!this.hasRegisterSupport()) {
               BlurayControl.dispatch(this.getProfileErrorCode(), 0, null);
            } else if (!this.isRegisterOk()) {
               BlurayControl.dispatch(this.getRegionErrorCode(), 0, null);
            } else if (this.isHandlingFeature() && !FeatureGate.isEnabled()) {
               BlurayControl.dispatch(this.findKind(this.currentKind), 0, null);
            } else {
               BlurayControl.playTitle(state.getCode());
            }
         } else {
            // A restored app executes getFirstMenuDg(); a fresh one sets the items, builds buttons
            // and renderer, and lets activateMenu choose the first screen.
            if (this.restoringState) {
               ((NavigationController)super.playback).getFirstMenuDg().execute();
            } else {
               ((NavigationController)super.playback).setItems(this.getInitialItems());
               this.prepareButtons();
               this.startRenderer();
               this.activateMenu();
            }

         }
      }
   }

   protected boolean isEarlyMenu() {
      // True for USA_D1 with ENGLISH, or for GERMAN under any stream role but DIRECT.
      return this.getRegion().equals(RegionCode.USA_D1) && this.getKind().equals(Language.ENGLISH) || !this.getStreamRole().equals(StreamRole.DIRECT) && this.getKind().equals(Language.GERMAN);
   }

   protected void activateMenu() {
      // isEarlyMenu holds only for PRIMARY or SECONDARY kinds, so one of the two lookups below
      // always runs. It may still find no button; then resume or the menu follows at once.
      if (this.isEarlyMenu()) {
         // activeButton is cleared first, so a button from an earlier call never survives a failed
         // lookup.
         this.activeButton = null;
         if (this.getKind().equals(Language.ENGLISH)) {
            this.activeButton = this.findButton((byte)4, Language.ENGLISH);
         } else if (this.getKind().equals(Language.GERMAN)) {
            this.activeButton = this.findButton((byte)23, Language.GERMAN);
         }

         if (this.activeButton == null) {
            new ResumeOrMenuTask(this).run();
         } else {
            // A found button plays first and runs ResumeOrMenuTask when it is activated.
            this.activeButton.setActivateCallback(new ResumeOrMenuTask(this));
            this.activeButton.execute();
         }
      } else if (this.getValidKind().equals(Language.JAPANESE)) {
         Button specialButton = this.findButton((byte)13, Language.JAPANESE);
         specialButton.setActivateCallback(new ResumeOrMenuAltTask(this));
         specialButton.execute();
      } else if (this.isNavigating()) {
         this.requestPlayback(1, 14, -1L);
      } else {
         this.requestPlayback(1, 6, -1L);
      }

   }

   public void applyFlags(boolean enabled, boolean reset) {
      // Only apps that handle the feature gate touch it. Enabling with reset also selects entry 0,
      // disabling restores the start type, and enabling without reset changes only the enabled
      // state.
      if (this.isHandlingFeature()) {
         FeatureGate.setEnabled(enabled);
         if (enabled && reset) {
            FeatureGate.select(0, true);
         } else if (!enabled) {
            FeatureGate.restore(this.getStartType());
         }
      }

   }

   public void updateState(boolean active) {
      if (this.isHandlingFeature()) {
         // The gate follows the inverse of active: true disables it, false enables it again.
         this.applyFlags(!active, false);
      }

      if (this.isFirstRun()) {
         // The first run also passes active on to updateDolby.
         this.updateDolby(active);
      }

   }

   public void removeListener(Button button) {
      // Removing a listener counts as active, so the gate is disabled before the superclass
      // removes it.
      this.updateState(true);
      super.removeListener(button);
   }

   public void notifyListener(Button button) {
      // A player controller at a rate other than 1.0 is notified without updateState, so the gate
      // keeps its state.
      if (button instanceof PlayerController && BlurayControl.getRate() != 1.0F) {
         super.notifyListener(button);
      } else {
         super.notifyListener(button);
         this.updateState(false);
      }
   }

   public void setElement(NavigableItem item) {
      super.setElement(item);
      // Clearing the element while the chapter navigator is active also resets the scheduler and
      // re-enables the gate.
      if (item == null && this.getChapters() != null && this.getChapters().isActive()) {
         this.taskScheduler.reset();
         this.updateState(false);
      }
   }

   public void releaseFocus() {
      super.releaseFocus();
      // The same gate re-enable as in setElement, applied when the chapter navigator is active.
      if (this.getChapters() != null && this.getChapters().isActive()) {
         this.updateState(false);
      }

   }

   /**
    * aborted is set while holding KeyHandlingState.lock, and notifyAll is called on that lock and
    * on the locks of the other start-up waits, which all test aborted: a start-up thread waiting
    * for a key-handling state or a playlist wakes up and sees the abort. The feature gate is
    * released before the superclass tears down.
    */
   public void destroyXlet(boolean unconditional) throws XletStateChangeException {
      synchronized(KeyHandlingState.lock) {
         this.aborted = true;
         if (this.isHandlingFeature()) {
            FeatureGate.release();
         }

         KeyHandlingState.lock.notifyAll();
      }

      // Called after KeyHandlingState.lock is released, so this method holds only one of these
      // locks at a time.
      wakeStartupWaits();
      super.destroyXlet(unconditional);
   }

   /**
    * The app's own exit ends the start-up waits as a destroy does: they test aborted, and the run
    * loop that sees the exit starts only after them.
    */
   public void requestExit() {
      synchronized(KeyHandlingState.lock) {
         this.aborted = true;
         KeyHandlingState.lock.notifyAll();
      }

      wakeStartupWaits();
      super.requestExit();
   }

   private static void wakeStartupWaits() {
      // notifyAll must be called while holding that object's monitor, hence a synchronized block
      // for each lock; the woken threads re-test their conditions and see aborted.
      Object[] locks = new Object[]{FrameWaiter.lock, StartupPlayer.lock, RenderTimer.lock};

      for(int i = 0; i < locks.length; ++i) {
         synchronized(locks[i]) {
            locks[i].notifyAll();
         }
      }

   }

   protected Layout createMenuHandler() {
      // The layout is built for the playback's language, not for currentKind.
      return this.createLayout(super.playback.getLanguage(), this.taskScheduler);
   }

   protected abstract Layout createLayout(Language kind, OverlayListener scheduler);

   public boolean hasRegisterSupport() {
      // Any one set flag is enough. Example: flags 1 and 2 clear and flag 4 set gives true; an
      // empty array gives false.
      int[] requiredRegisters = this.getRequiredRegisters();

      for(int i = 0; i < requiredRegisters.length; ++i) {
         if (PlayerRegisters.isFlagSet(requiredRegisters[i])) {
            return true;
         }
      }

      return false;
   }

   public boolean isRegisterOk() {
      // A clear flag 1 passes. With flag 1 set, a supported language matching the renderer passes;
      // otherwise register 13 must reach getSubIndexLimit, so a limit of 3 passes for 3 or 5 and
      // fails for 2.
      if (PlayerRegisters.isFlagSet(1)) {
         if (this.isLanguageMatched()) {
            return true;
         } else {
            return PlayerRegisters.getRegister13() >= this.getSubIndexLimit();
         }
      } else {
         return true;
      }
   }

   protected boolean isLanguageMatched() {
      Language[] kinds = this.getSupportedKinds();
      // A null or empty list never matches, so with the base getSupportedKinds only the register
      // 13 test can pass. Each entry is normalized and compared with == against the renderer's
      // language.
      if (kinds != null && kinds.length != 0) {
         for(int i = 0; i < kinds.length; ++i) {
            if (LanguageCodes.normalize(kinds[i]) == RendererHolder.getRenderer().getKind()) {
               return true;
            }
         }

         return false;
      } else {
         return false;
      }
   }

   protected int[] getRequiredRegisters() {
      // Base requirement: any one of flags 1, 2 or 4.
      return new int[]{1, 2, 4};
   }

   protected abstract int getSubIndexLimit();

   public int getProfileErrorCode() {
      // Dispatched as a title number by the start paths when hasRegisterSupport fails.
      return 4;
   }

   public int getRegionErrorCode() {
      // Dispatched as a title number by the start paths when isRegisterOk fails.
      return 5;
   }

   public int findKind(Language kind) {
      return ((NavigationController)super.playback).getHelper().getStreamTypeCode(kind);
   }

   protected Language[] getSupportedKinds() {
      return new Language[0];
   }

   protected void prepareButtons() {
      // Current mode chains the item buttons behind the key state; other modes only give the key
      // state a PauseTask.
      if (this.isCurrentMode()) {
         this.buildButtonChain();
      } else {
         this.buildSimpleButtons();
      }

   }

   protected void buildButtonChain() {
      int[] indices = this.getItemIndices(this.getKind());
      // A null index list is handled as an empty one.
      if (indices == null) {
         indices = new int[0];
      }

      Button[] buttons = new Button[indices.length];

      // Each button is linked to the next one as it is looked up; the cast needs findButtonByIndex
      // to return a ChainedAction for every index.
      for(int i = 0; i < buttons.length; ++i) {
         buttons[i] = ((NavigationController)super.playback).findButtonByIndex(indices[i]);
         if (i > 0) {
            buttons[i - 1].setNext((ChainedAction)buttons[i]);
         }
      }

      // The type-42 button for the language after mapKind, so a Mandarin audio language finds the
      // Chinese menu button, or the English one when none matches.
      this.keyState = (TimedKeyState)((NavigationController)super.playback).findButton((byte)42, this.mapKind(this.getKind()));
      if (this.keyState == null) {
         this.keyState = (TimedKeyState)((NavigationController)super.playback).findButton((byte)42, Language.ENGLISH);
      }

      // Example with indices {3, 7}: the type-5 button, then keyState, item 3, item 7, then the
      // top menu's blank button. With no indices the type-5 button runs ResumeTask instead and
      // keyState is not linked.
      Button firstButton = super.playback.findButton((byte)5);
      if (buttons.length > 0) {
         firstButton.setNext((ChainedAction)this.keyState);
         this.keyState.setNext((ChainedAction)buttons[0]);
         buttons[buttons.length - 1].setNext((ChainedAction)this.getBlankButton());
      } else {
         firstButton.setActivateCallback(new ResumeTask(this));
      }

   }

   protected void buildSimpleButtons() {
      this.keyState = (TimedKeyState)((NavigationController)super.playback).findButton((byte)42, this.mapKind(this.getKind()));
      if (this.keyState == null) {
         this.keyState = (TimedKeyState)((NavigationController)super.playback).findButton((byte)42, Language.ENGLISH);
      }

      // Activating the key state runs PauseTask; no chain is built here.
      this.keyState.setActivateCallback(new PauseTask(this));
   }

   public void updateIndicator(boolean visible) {
      // The key state always links to the top menu button; a non-current app with the COMPACT role
      // in JPN always enters visible, any other app enters as visible says.
      this.keyState.setNext((ChainedAction)this.getBlankButton());
      if (!this.isCurrentMode() && this.getStreamRole().equals(StreamRole.COMPACT) && this.getRegion().equals(RegionCode.JPN)) {
         this.keyState.enter(true);
      } else {
         this.keyState.enter(visible);
      }

   }

   public void applyIndicator(boolean visible, int mode) {
      // An extended app in mode 4 enters visible whatever visible says.
      if (this.isExtended() && mode == 4) {
         this.keyState.enter(true);
      } else {
         this.updateIndicator(visible);
      }

   }

   public void initialize() {
      try {
         // First run only: saved streams, the menu set, menu button wiring and the post-feature
         // branch, in that order.
         if (this.isFirstRun()) {
            ((NavigationController)super.playback).restoreSavedState();
            ((NavigationController)super.playback).buildMenuSet();
            ((NavigationController)super.playback).wireMenuButtons();
            ((NavigationController)super.playback).wirePostFeatureBranch();
            this.streamsSelected = true;
         }

         // The menu tree is built from the language's layout factory, so that factory comes first.
         this.startState(super.playback.getLanguage());
         // onPrepare and onReady are empty hooks for subclasses, run before and after the menu is
         // placed.
         this.onPrepare();
         // User data is created once and only for extended apps; getUserData returns null
         // otherwise.
         if (this.isExtended() && this.userData == null) {
            this.userData = this.createUserData();
         }

         // Black rectangle covering 1920 by 1080 pixels.
         this.background = new ColoredRect(this.taskScheduler, 0, 0, 1920, 1080, Color.black, 1000);
         this.afterLoad();
         this.moveElement(this.getMenuBase(), 1, 2);
         // The top menu's playlist gives the focus to the menu base, unless a saved item replaces it.
         this.setCurrentItem(this.getMenuBase());
         this.restoreCurrentItem();
         this.focusElement(this.getMenuBase());
         this.removeElement(this.getAnimation());
         // Registers the key sequence that handleSpecialKey acts on as -2.
         this.setupKeyCodes();
         this.onReady();
         // The field holds flag 615 at construction, the call its value now; either one set posts
         // a StartupTask.
         if (this.restoringState || Registers.isFlag615()) {
            this.postMessage(new StartupTask(this));
         }
      } catch (InterruptedException e) {
         // An interrupted load ends the app.
         this.requestExit();
      }

   }

   public void startRenderer() {
      // The layout is built only while none exists; an interrupted start leaves layout null so the
      // next call tries again.
      if (this.layout == null) {
         try {
            this.layout = (Layout)this.createMenuHandler();
            this.layout.startAll();
         } catch (InterruptedException e) {
            this.layout = null;
         }
      }

   }

   public void stopRenderer() {
      if (this.layout != null) {
         this.layout.stopAll();
         // Nulled so that a later startRenderer builds a fresh layout.
         this.layout = null;
      }

   }

   public void pauseRenderer() {
      // Without a layout, pause and resume do nothing.
      if (this.layout != null) {
         this.layout.pauseAll();
      }

   }

   public void resumeRenderer() {
      if (this.layout != null) {
         this.layout.resumeAll();
      }

   }

   public void startTimerThread() {
      // A thread object is made on every call, but started is private and set only here, so at
      // most one timer thread starts per app.
      Thread timerThread = new TimerThread(this);
      if (this.started) {
         return;
      }

      this.started = true;
      timerThread.start();
   }

   public abstract ModeSwitcher getModeSwitcher();

   protected void applyHighlightDelay() {
      // Each type-8 button is registered with the mode switcher and setSelectable(5000) is called
      // on it; with no type-8 buttons nothing happens.
      Button[] buttons = super.playback.listButtons((byte)8);
      if (buttons == null) {
         return;
      }

      ModeSwitcher modeSwitcher = this.getModeSwitcher();

      for(int i = 0; i < buttons.length; ++i) {
         super.playback.registerButton(buttons[i], modeSwitcher);
         buttons[i].setSelectable(5000);
      }

   }

   public abstract int[] getItemIndices(Language kind);

   public abstract int[] getChildIndices(Language kind);

   public boolean isStarted() {
      return this.started;
   }

   public boolean isPrepared() {
      return this.prepared;
   }

   protected void cleanupAll() {
      // Lifecycle images first, then the start images (first run only), then the layout.
      this.stopState();
      if (this.isFirstRun()) {
         this.stopItems();
      }

      this.stopRenderer();
   }

   protected void startState(Language kind) throws InterruptedException {
      // Blocks until the lifecycle for that language has loaded; an interrupt goes to the caller.
      this.lifecycle = this.createLifecycle(kind);
      this.lifecycle.waitForLoad();
   }

   public void stopState() {
      if (this.lifecycle != null) {
         this.lifecycle.releaseImages();
      }

   }

   protected void restoreCurrentItem() {
      // Flag 618 means register 619 holds an item to restore. createItem may return null, which
      // also clears the current item, and then no value is selected.
      if (Registers.isFlag618()) {
         int index = Registers.readReg619();
         NavigableItem item = this.createItem(index);
         this.setCurrentItem(item);
         if (item != null) {
            item.setSelected(this.getItemValue(index));
         }
      }

   }

   protected void onPrepare() {
   }

   protected void onReady() {
   }

   protected abstract NavigableItem createItem(int index);

   protected abstract int getItemValue(int index);

   public CompositeLifecycle getLifecycle() {
      return this.lifecycle;
   }

   public TimedKeyState newKeyState(PlayItem item) {
      // Extended mode takes precedence over current mode; outside both, the COMPACT role in JPN
      // gets SpecialNavigator and anything else PlaybackTimer.
      if (this.isExtendedMode()) {
         return new ExtendedKeyState(this, item);
      } else if (this.isCurrentMode()) {
         return new TimedKeyState(this, item);
      } else {
         return (TimedKeyState)(this.getStreamRole().equals(StreamRole.COMPACT) && this.getRegion().equals(RegionCode.JPN) ? new SpecialNavigator(this, this, item) : new PlaybackTimer(this, item));
      }
   }

   public PlayerController newPlayerController(PlayItem item) {
      return new PlayerController(this, item);
   }

   /**
    * A group id (the item's sub index, the playlist it follows) of 0 means no grouping. With buttons,
    * every BranchingPlaylistPlayer playing that playlist loads its TimedSelection at its end. Without buttons, the item number is appended to selectedIds, and repeats are
    * kept.
    */
   public TimedSelection newTimedSelection(PlayItem item, Button[] buttons) {
      if (item.getSubIndex() != 0) {
         if (buttons != null) {
            for(int i = 0; i < buttons.length; ++i) {
               if (buttons[i] instanceof BranchingPlaylistPlayer) {
                  BranchingPlaylistPlayer loopPlayer = (BranchingPlaylistPlayer)buttons[i];
                  if (loopPlayer.getCode() == item.getSubIndex()) {
                     loopPlayer.setLoadPending(true);
                  }
               }
            }
         } else {
            // Boxed so the raw ArrayList can hold it; isTrackedPlaylist finds it again through
            // Integer.equals.
            this.selectedIds.add(new Integer(item.getNumber()));
         }
      }

      return new TimedSelection(this, item);
   }

   public SelectableButton newSelectableButton(PlayItem item) {
      return new SelectableButton(this, item);
   }

   public Button newIndexedButton(PlayItem item) {
      return new IndexedScreen(this, item);
   }

   public Button newSelectionMenu(PlayItem item) {
      return new SelectionMenuScreen(this, item);
   }

   public Button newButton(PlayItem item) {
      return new Button(this, item);
   }

   public Button newNavigator(PlayItem item) {
      return new KeyNavigator(this, item, false);
   }

   public Button newFlippedNavigator(PlayItem item) {
      return new KeyNavigator(this, item, true);
   }

   public Button newChapterNavigator(PlayItem item) {
      return new ChapterNumberMenu(this, item);
   }

   public Button newSpecialButton(PlayItem item) {
      return new SpecialButton(this, item);
   }

   public Button newGlButton(PlayItem item) {
      return new GlButton(this, item);
   }

   public Button newMenuButton(PlayItem item) {
      if (this.isExtendedMode()) {
         return new OverlayHost(this, item);
      } else {
         // Outside current mode newDefaultButton builds the button, so a subclass changes both
         // menu-button factories by overriding that one method.
         return (Button)(!this.isCurrentMode() ? this.newDefaultButton(item) : new ActionButton(this, item));
      }
   }

   public Button newMenuButtonAlt(PlayItem item) {
      if (this.isExtendedMode()) {
         return new OverlayHost(this, item);
      } else {
         return (Button)(!this.isCurrentMode() ? this.newDefaultButton(item) : new ActionButton(this, item));
      }
   }

   public Button newDefaultButton(PlayItem item) {
      return new Button(this, item);
   }

   public Button newActionButton(PlayItem item) {
      // Extended mode builds an OverlayHost, any other mode an ActionButton.
      return (Button)(this.isExtendedMode() ? new OverlayHost(this, item) : new ActionButton(this, item));
   }

   public BranchingPlaylistPlayer newBranchingPlayer(PlayItem item) {
      // Item kind 10 gets the looping player, every other kind the branching one.
      return (BranchingPlaylistPlayer)(item.getKind() == 10 ? new LoopPlaylistPlayer(this, item) : new BranchingPlaylistPlayer(this, item));
   }

   protected PlaybackStep newPlaybackStep(ValueOption option) {
      return new PlaybackStep(this, option);
   }

   protected BranchAction newBranchAction(NavigationController controller, byte type) {
      return new BranchAction(controller, type);
   }

   public BranchAction newStreamSelector(NavigationController controller, byte type) {
      return new StreamSelector(this, controller, type);
   }

   public void applyPlayerState(PlayerController controller) {
      // The audio language, track kind and channel and the subtitle language, kind, on state and
      // narrative flag are read first; the channel is 0 unless isIndexValid holds for the player's
      // audio index.
      Language kind = this.getKindAt(this.getAudioIndex());
      AudioTrackKind trackKind = this.getPlayerController().getAudioStream(this.getAudioIndex()).getKind();
      int subIndex = this.isIndexValid(this.getPlayerController().getAudioIndex()) ? ((NavigationController)this.getState()).getAudioChannel(this.getPlayerController().getAudioIndex()) : 0;
      Language secondaryKind = this.getSecondaryKindAt(this.getSubtitleIndex());
      AudioTrackKind secondaryTrackKind = this.getPlayerController().getSubtitleStream(this.getSubtitleIndex()).getKind();
      boolean secondaryEnabled = this.isSubtitlesOn();
      boolean special = this.isSpecialAt(this.getSubtitleIndex());
      // Position of getDefaultKind in the player's stream info.
      int defaultPosition = PathFinder.findIndexByType(this.getPlayerController().getInfo(), this.getDefaultKind());
      // an unset track kind falls back to the renderer's current streams
      if (trackKind == AudioTrackKind.UNSET) {
         // The fallback takes the renderer's saved audio and subtitle numbers, the DEFAULT track
         // kind and channel 0.
         kind = this.getKindAt(RendererHolder.getRenderer().getSavedAudio());
         trackKind = AudioTrackKind.DEFAULT;
         subIndex = 0;
         secondaryKind = this.getSecondaryKindAt(RendererHolder.getRenderer().getSavedSubtitle());
         special = this.isSpecialAt(RendererHolder.getRenderer().getSavedSubtitle());
         secondaryTrackKind = this.getPlayerController().getSubtitleStream(RendererHolder.getRenderer().getSavedSubtitle()).getKind();
         secondaryEnabled = RendererHolder.getRenderer().isSubtitleOn();
      }

      ((NavigationController)this.getState()).setFeaturePlaylist(controller);
      ((NavigationController)this.getState()).applyStreamSelection(kind, trackKind, subIndex, secondaryKind, special, secondaryTrackKind, secondaryEnabled, defaultPosition, controller);
      // The start item is applied at most once and then cleared.
      if (this.hasStartItem) {
         ((NavigationController)this.getState()).applyIndex(this.startItemIndex, controller);
         this.hasStartItem = false;
         this.startItemIndex = -1;
      }

      ((NavigationController)this.getState()).wireMenuButtons();
      // The chapter table and the progress bar layout are rebuilt for the new streams; the casts
      // need getChapters to be a TitleSelectState whose selected title is a ProgressBarControl.
      this.buildChapterTable();
      if (this.getChapters() != null) {
         ((ProgressBarControl)((TitleSelectState)this.getChapters()).getSelectedTitle()).rebuildLayout();
      }

      // Last step: the feature playlist is registered under the menu base.
      super.playback.registerButton(super.playback.getFeaturePlaylist(), this.getMenuBase());
   }

   protected Button newFocusButton(PlayItem item) {
      return new Button(this, item);
   }

   public PlaybackController createPlayback() {
      return new NavigationController(this, this.taskScheduler, this.getContext());
   }

   protected PersistentUserData createUserData() {
      return new PersistentUserData(this);
   }

   public PersistentUserData getUserData() {
      return this.userData;
   }

   public String getDiscId() {
      return DiscManager.getDiscManager().getCurrentDisc().getId();
   }

   public void bindRemote() {
      // Only extended apps outside the simulator bind; any failure, not only a duplicate name, is
      // reported as already bound.
      if (this.isExtended() && !SimulatorFlag.isSimulating()) {
         try {
            IxcRegistry.bind(this.getContext(), "menuResumeRemote", this.menuRemote);
         } catch (Exception e) {
            System.out.println("Menu already bound.");
         }
      }

   }

   public void unbindRemote() {
      // Only extended apps outside the simulator unbind; a failure is printed and start-up or exit
      // goes on.
      if (this.isExtended() && !SimulatorFlag.isSimulating()) {
         try {
            IxcRegistry.unbind(this.getContext(), "menuResumeRemote");
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

   }

   private String getOrgId() {
      // The organisation id the xlet runs under, from the standard dvb.org.id property.
      return (String)this.getContext().getXletProperty("dvb.org.id");
   }

   public UnboundRemote lookupUnboundRemote() {
      // The IXC lookup is retried every 300 ms until a remote is found or 3 s have passed, so
      // about ten tries at most; a found remote still waits out one more sleep, and null is
      // returned on timeout.
      String path = "/" + this.getOrgId() + "/" + "4662" + "/" + "unboundHandler";
      UnboundRemote remote = null;
      long deadline = System.currentTimeMillis() + 3000L;

      while(System.currentTimeMillis() < deadline && remote == null) {
         try {
            remote = (UnboundRemote)IxcRegistry.lookup(this.getContext(), path);
         } catch (Exception e) {
            e.printStackTrace();
         }

         try {
            Thread.sleep(300L);
         } catch (InterruptedException e) {
            e.printStackTrace();
         }
      }

      return remote;
   }

   // members the menus and playback buttons call on the app (members-B)

   public abstract boolean isReady();

   public abstract void resetState();

   /**
    * The alternate feature cut that plays: 2 to 6 select the playlists of kinds 71 to 75, any other
    * value the default feature. A disc without alternate cuts keeps 0.
    */
   public int getSelectedVariant() {
      return 0;
   }

   /**
    * The chapter menu's highlight navigator. It is optional (every caller checks for null), and
    * this app has none.
    */
   public HighlightNavigator getNavigator() {
      return null;
   }

   /**
    * Step mode: the feature is split into getTrackCount() steps, ValueOption items played by
    * PlaybackStep buttons; counter holds the current step.
    */
   public boolean isStepMode() {
      return this.getTrackCount() > 0;
   }

   public boolean isMenuScreen() {
      return this instanceof MenuScreen2;
   }

   public boolean isCompact() {
      return this.getStreamRole().equals(StreamRole.COMPACT);
   }

   /**
    * A kind-40 item without the chapter navigator gets the magic menu, as in initStreams.
    */
   public Button createPrimaryMenuButton(PlayItem item) {
      return new MagicMenu(this, item);
   }

   /**
    * The menu panel's backdrop (ScreenPanel, behind the menu), shown when a start screen is left.
    */
   public ColoredRect getBackdrop() {
      return ((ScreenPanel)this.getMenuBase().getScreen()).backdrop;
   }

   /**
    * Playlists that newTimedSelection recorded in selectedIds.
    */
   public boolean isTrackedPlaylist(int number) {
      return this.selectedIds.contains(new Integer(number));
   }

   /**
    * GPR 632 is set while the setup sequence plays.
    */
   public boolean isSetupActive() {
      // Reads the same GPR 632 as isPlayAllActive, but through Registers instead of
      // RegisterAccess.
      return Registers.readGpr(632) == 1;
   }

   /**
    * The index restored into the current button: the value of the item kept in register 619, as
    * restoreCurrentItem applies it.
    */
   public int getRestoreIndex() {
      return this.getItemValue(Registers.readReg619());
   }

   /**
    * Pending type 14, requested when a resume point exists: resume, ask, or open the menu.
    */
   public void restartTitle() {
      this.resumeOrMenu();
   }

   /**
    * The chapter chosen in the chapter menu: the feature plays from it (title 1, pending 2).
    */
   public void setCurrentIndex(int index) {
      this.requestStop(index);
   }

   public boolean hasStartItem() {
      return this.hasStartItem;
   }

   /**
    * The top menu's button to return to (setCurrentButton).
    */
   public SelectableButton getCurrentButton() {
      return this.currentButton;
   }

   /**
    * The sub-selector counts as open while a sub-selector screen shows an element.
    */
   public boolean isSubSelectorActive() {
      return this instanceof SubSelectorScreen && this.hasActiveElement();
   }

   public void setSkipRequested(boolean skipRequested) {
      this.skipRequested = skipRequested;
   }

   /**
    * The stream modes just written (GPR 605/606) are committed with the renderer's settings.
    */
   public void commitRegisters() {
      RendererHolder.getRenderer().commit();
   }

   // end of members-B

   public void keyPressed(KeyEvent event) {
      // Stale keys are dropped. Example: an event stamped 1000 handled at 1600 exceeds 1000 + 500
      // and is ignored; handled at 1400 it goes on.
      if (System.currentTimeMillis() > event.getWhen() + this.keyWindowMs) {
         return;
      }
      // Each accepted key cancels the pending idle timeout.
      this.cancel(this.timeoutListener);
      int action = PrefixCache.lookup(event.getKeyCode());
      // A result of -1 means the key code has no entry in PrefixCache. Such keys skip the
      // special-key handler but still reach the normal key path below.
      if (action != -1) {
         this.handleSpecialKey(action);
      }

      // While the playback has an alternate, the normal key path is skipped; special keys above
      // still act.
      if (super.playback != null && !((NavigationController)super.playback).hasAlternate()) {
         super.keyPressed(event);
      }

      // Cleared after handling, so isCurrentKey matches only while a key is being handled.
      this.setCurrentKey(null);
   }

   public void setCurrentKey(KeyEvent event) {
      this.currentKey = event;
   }

   public boolean isCurrentKey(KeyEvent event) {
      return this.currentKey == event;
   }

   // maps this key sequence to action -2, the bookmark reset
   protected void setupKeyCodes() {
      PrefixCache.put(new int[]{-20, 52, 53, 55, 56}, -2);
   }

   protected void handleSpecialKey(int action) {
      // Only -2 acts, and only with a feature player: it clears that player's timer.
      if (action == -2 && this.getPlayerController() != null) {
         this.getPlayerController().clearTimer();
         System.out.println("Deleted bookmark file");
      }

   }

   public void jumpTo(int index) {
      ((NavigationController)super.playback).seekIndex(index);
   }

   public boolean isPlayingNow() {
      return ((NavigationController)super.playback).isCommentaryAudio(super.playback.getCurrentIndex());
   }

   public void onPlaylistChanged(int index) {
      ((NavigationController)super.playback).advanceMenu(index);
      // After the menu advances, a renderer menu that is not active returns to resume or the menu;
      // an active one rearms the idle timeout.
      if (!RendererHolder.getRenderer().isMenuActive()) {
         this.resumeOrMenu();
      } else {
         this.scheduleTimeout();
      }
   }

   public void selectForValue(int value) {
      int count = this.getCount();

      // Indices run from 1 to getCount inclusive; the first one for which isIndexValid holds and
      // whose channel equals value is chosen, and no match means nothing happens.
      for(int i = 1; i <= count; ++i) {
         if (this.isIndexValid(i) && ((NavigationController)super.playback).getAudioChannel(i) == value) {
            this.onPlaylistChanged(i);
            break;
         }
      }

   }

   public void clearForValue(int value) {
      int count = this.getCount();

      for(int i = 1; i <= count; ++i) {
         // The same search as selectForValue, but the match is removed instead of chosen.
         if (this.isIndexValid(i) && ((NavigationController)super.playback).getAudioChannel(i) == value) {
            this.removeItem(i);
            break;
         }
      }

   }

   public void removeItem(int index) {
      // The saved selection is applied again, followed by the same step as in onPlaylistChanged.
      super.playback.reapplySavedSelection(index);
      if (!RendererHolder.getRenderer().isMenuActive()) {
         this.resumeOrMenu();
      } else {
         this.scheduleTimeout();
      }
   }

   public boolean isIndexValid(int index) {
      return ((NavigationController)super.playback).isCommentaryAudio(index);
   }

   public boolean isFlaggedAt(int index) {
      return ((NavigationController)super.playback).isCommentarySubtitle(index);
   }

   public Language getKindAt(int index) {
      return ((NavigationController)super.playback).getAudioLanguage(index);
   }

   public Language getSecondaryKindAt(int index) {
      return ((NavigationController)super.playback).getSubtitleLanguage(index);
   }

   public int findStreamIndex(Language kind, AudioTrackKind trackKind, int index) {
      return ((NavigationController)super.playback).findStreamIndex(kind, trackKind, index);
   }

   public int getCount() {
      return ((NavigationController)super.playback).getTotalCount();
   }

   public int getSecondaryCount() {
      return ((NavigationController)super.playback).getSecondaryCount();
   }

   public boolean isSpecialAt(int index) {
      return ((NavigationController)super.playback).isNarrativeSubtitle(index);
   }

   public Language resolveKind(Language kind, StreamInfoElement[] streams) {
      // Example: TRADITIONAL_CHINESE with streams [MANDARIN_PRC] returns MANDARIN_PRC, and with
      // MANDARIN_TWN among them returns MANDARIN_TWN. The fallback is returned even when no stream
      // has it.
      if (kind.equals(Language.TRADITIONAL_CHINESE)) {
         for(int i = 0; i < streams.length; ++i) {
            if (streams[i].getLanguage().equals(Language.MANDARIN_TWN)) {
               return Language.MANDARIN_TWN;
            }
         }

         return Language.MANDARIN_PRC;
      } else if (kind.equals(Language.SIMPLIFIED_CHINESE)) {
         for(int i = 0; i < streams.length; ++i) {
            if (streams[i].getLanguage().equals(Language.MANDARIN_PRC)) {
               return Language.MANDARIN_PRC;
            }
         }

         return Language.MANDARIN_TWN;
      } else {
         return kind;
      }
   }

   public Language mapKind(Language kind) {
      // Mandarin audio maps to a written Chinese menu language: TWN gives SIMPLIFIED_CHINESE only
      // when the viewer chose it, PRC gives TRADITIONAL_CHINESE when the viewer chose it or
      // CANTONESE. Any other language comes back unchanged.
      if (kind.equals(Language.MANDARIN_TWN)) {
         return this.currentKind.equals(Language.SIMPLIFIED_CHINESE) ? Language.SIMPLIFIED_CHINESE : Language.TRADITIONAL_CHINESE;
      } else if (kind.equals(Language.MANDARIN_PRC)) {
         return this.currentKind.equals(Language.TRADITIONAL_CHINESE) ? Language.TRADITIONAL_CHINESE : (this.currentKind.equals(Language.CANTONESE) ? Language.TRADITIONAL_CHINESE : Language.SIMPLIFIED_CHINESE);
      } else {
         return kind;
      }
   }

   public Language mapSecondaryKind(Language kind) {
      // As mapKind, but CANTONESE itself maps to TRADITIONAL_CHINESE, and for MANDARIN_PRC a
      // CANTONESE viewer gets SIMPLIFIED_CHINESE.
      if (kind.equals(Language.CANTONESE)) {
         return Language.TRADITIONAL_CHINESE;
      } else if (kind.equals(Language.MANDARIN_TWN)) {
         return this.currentKind.equals(Language.SIMPLIFIED_CHINESE) ? Language.SIMPLIFIED_CHINESE : Language.TRADITIONAL_CHINESE;
      } else if (kind.equals(Language.MANDARIN_PRC)) {
         return this.currentKind.equals(Language.TRADITIONAL_CHINESE) ? Language.TRADITIONAL_CHINESE : Language.SIMPLIFIED_CHINESE;
      } else {
         return kind;
      }
   }

   public void buildChapterTable() {
      // ids must not be empty: ids[0] is the reference every time is parsed against.
      String[] ids = this.getChapterIds();
      this.chapterTimes = new int[ids.length];
      this.chapterNames = new String[ids.length];

      for(int i = 0; i < this.chapterTimes.length; ++i) {
         this.chapterTimes[i] = TimeSource.parseTime(ids[i], ids[0]);
         this.chapterNames[i] = TimeSource.formatTime(this.chapterTimes[i]);
      }

      // A start id equal to the first chapter id gives -1; otherwise the start is parsed against
      // the first id and converted with toTicks, and a warning is printed when the last chapter
      // time is greater.
      if (this.getStartId().equals(ids[0])) {
         this.startTimeMs = -1L;
      } else {
         this.startTimeMs = TimeSource.toTicks(TimeSource.parseTime(this.getStartId(), ids[0]));
         if (this.chapterTimes[this.chapterTimes.length - 1] > TimeSource.toTicks(this.startTimeMs)) {
            System.out.println("The StartTC of the last chapter is greater than the CommonEndTime. This is generally incorrect.");
         }
      }

      this.endTimeMs = TimeSource.toTicks(TimeSource.parseTime(this.getEndId(), ids[0]));
   }

   public int getChapterCount() {
      // Valid only after buildChapterTable has run.
      return this.chapterNames.length;
   }

   public String[] getChapterNames() {
      return this.chapterNames;
   }

   public int[] getChapterTimes() {
      return this.chapterTimes;
   }

   public void requestPlayback(int mode, int action, long time) {
      ((NavigationController)super.playback).startPlayerScreen(action, time);
      // The player screen is started first; a PSR already at mode calls enterMode, any other value
      // setMode. Example: mode 1 with PSR 1 calls enterMode(1).
      if (Registers.readPsr() != mode) {
         this.setMode(mode);
      } else {
         this.enterMode(mode);
      }

   }

   protected void onRequest(int action, long time) {
   }

   public boolean isCurrentButton(Button button) {
      // Buttons are compared by code, not by identity; null on either side gives false.
      if (super.activeListener != null && button != null) {
         return super.activeListener.getCode() == button.getCode();
      } else {
         return false;
      }
   }

   public void resumeOrMenu() {
      // Outside the first run, the mode selector takes priority over the menu if it is not already
      // the listener and flag 607 is clear. It is attached to the active element and, when
      // present, the language of the active button's item picks its screen.
      if (!this.isFirstRun() && this.getModeSelector() != null && !this.isListenerOf(this.getModeSelector()) && ((PlayerController)super.playback.getFeaturePlaylist()).hasResumeTime() && Registers.isFlag607Clear()) {
         this.getModeSelector().attach(this.getActiveElement());
         if (this.getActiveButton() != null && this.getActiveButton().getInfo() != null) {
            this.getModeSelector().selectForLanguage(this.getActiveButton().getInfo().getMode());
         }

         this.showState(this.getModeSelector(), 0);
      } else if (this.shouldShowMenu()) {
         // ENGLISH, US_ENGLISH or an unsupported language uses the English type-4 button, a
         // supported GERMAN the type-23 button, any other supported language none. A found button
         // plays as screen 9 in mode 2 with its number; no button plays the feature as screen 1 in
         // mode 1.
         Button menuButton = null;
         if (!this.currentKind.equals(Language.ENGLISH) && !this.currentKind.equals(Language.US_ENGLISH) && this.currentKind.equals(this.getValidKind())) {
            if (this.currentKind.equals(Language.GERMAN)) {
               menuButton = this.findButton((byte)23, Language.GERMAN);
            }
         } else {
            menuButton = this.findButton((byte)4, Language.ENGLISH);
         }

         if (menuButton != null) {
            this.requestPlayback(2, 9, (long)menuButton.getInfo().getNumber());
         } else {
            this.requestPlayback(1, 1, -1L);
         }
      } else {
         this.requestPlayback(1, 1, -1L);
      }

   }

   protected boolean shouldShowMenu() {
      // The saved position comes from user data in extended mode and from the renderer otherwise;
      // below 1 there is nothing to resume.
      long savedTime;
      if (this.isExtendedMode()) {
         savedTime = this.getUserData().getPosition();
      } else {
         savedTime = RendererHolder.getRenderer().getResumeTime();
      }

      if (this.isFirstRun()) {
         // First run: nothing saved and either (no chapter in trackStore, region USA_D1 or CAN,
         // and ENGLISH, US_ENGLISH or an unsupported language) or (no forced load and GERMAN).
         return savedTime < 1L && (!this.trackStore.isChapterSet() && (this.getRegion().equals(RegionCode.USA_D1) || this.getRegion().equals(RegionCode.CAN)) && (this.currentKind.equals(Language.ENGLISH) || this.currentKind.equals(Language.US_ENGLISH) || !this.currentKind.equals(this.getValidKind())) || !this.isForcedLoad() && this.currentKind.equals(Language.GERMAN));
      } else {
         // Later runs: nothing saved, no forced load, and either USA_D1 or CAN with ENGLISH or
         // US_ENGLISH, an unsupported language, or GERMAN.
         return savedTime < 1L && !this.isForcedLoad() && ((this.getRegion().equals(RegionCode.USA_D1) || this.getRegion().equals(RegionCode.CAN)) && (this.currentKind.equals(Language.ENGLISH) || this.currentKind.equals(Language.US_ENGLISH)) || !this.currentKind.equals(this.getValidKind()) || this.currentKind.equals(Language.GERMAN));
      }
   }

   public void requestStop(int index) {
      // The index travels as the time argument of player screen 2.
      this.requestPlayback(1, 2, (long)index);
   }

   public void onResumeRequest(int index) {
      int subTrackIndex = this.getSubTrackIndex(index);
      // Besides resumeOrMenu's tests, the selector here needs enabled user data with a position
      // above 0 and no closing in progress.
      if (!this.isFirstRun() && this.getModeSelector() != null && !this.isListenerOf(this.getModeSelector()) && this.getUserData().isEnabled() && this.getUserData().getPosition() > 0L && !this.isClosing() && Registers.isFlag607Clear()) {
         this.getModeSelector().attach(this.getActiveElement());
         if (this.getActiveButton() != null && this.getActiveButton().getInfo() != null) {
            this.getModeSelector().selectForLanguage(this.getActiveButton().getInfo().getMode());
         }

         this.showState(this.getModeSelector(), 0);
      } else if (subTrackIndex != this.getPreloadLimit()) {
         Registers.setReg616(index);
         this.requestPlayback(1, 7, -1L);
      } else {
         Button menuButton = null;
         if (!this.currentKind.equals(Language.ENGLISH) && !this.currentKind.equals(Language.US_ENGLISH) && this.currentKind.equals(this.getValidKind())) {
            if (this.currentKind.equals(Language.GERMAN)) {
               menuButton = this.findButton((byte)23, Language.GERMAN);
            }
         } else {
            menuButton = this.findButton((byte)4, Language.ENGLISH);
         }

         // A resumable index with a menu button shows that button first, with a DelayedCommand for
         // index, and Registers.enable634 is called; otherwise screen 8 plays with index.
         // canResumeAt returns false whenever isFlag634 holds.
         if (this.canResumeAt(index) && menuButton != null) {
            menuButton.setActivateCallback(new DelayedCommand(this, index));
            Registers.enable634();
            this.requestPlayback(2, 9, (long)menuButton.getInfo().getNumber());
         } else {
            this.requestPlayback(1, 8, (long)index);
         }
      }

   }

   protected boolean canResumeAt(int index) {
      // A supported GERMAN resumes while flag 634 is clear. Otherwise it takes USA_D1 or CAN with
      // ENGLISH, or US_ENGLISH anywhere, or an unsupported language; then flag 634 must be clear,
      // disabled user data allow it, and enabled user data allow it when index differs from the
      // saved index or is 0 with a position below 1. Example: saved index 3 gives false for 3,
      // true for 2.
      if (this.getValidKind().equals(Language.GERMAN) && !Registers.isFlag634()) {
         return true;
      } else if ((this.getRegion().equals(RegionCode.USA_D1) || this.getRegion().equals(RegionCode.CAN)) && this.currentKind.equals(Language.ENGLISH) || this.currentKind.equals(Language.US_ENGLISH) || !this.currentKind.equals(this.getValidKind())) {
         if (!Registers.isFlag634()) {
            if (this.userData.isEnabled()) {
               if (index == 0 && this.userData.getPosition() < 1L) {
                  return true;
               } else {
                  return this.userData.getIndex() != index;
               }
            } else {
               return true;
            }
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   public boolean isAtLastChapter() {
      if (this.getActiveListener().getInfo() instanceof ValueOption) {
         // For a step item: USA_D1, an ENGLISH or US_ENGLISH valid language, and either not
         // closing with the saved index at the last step or user data enabled, or closing with the
         // step's value at getTrackCount() - 1. Example: 5 steps, closing, value 4 gives true.
         return this.getRegion().equals(RegionCode.USA_D1) && ((this.getUserData().getIndex() == this.getTrackCount() - 1 || this.getUserData().isEnabled()) && !this.isClosing() || this.isClosing() && ((ValueOption)this.getActiveListener().getInfo()).getValue() == this.getTrackCount() - 1) && (this.getValidKind().equals(Language.ENGLISH) || this.getValidKind().equals(Language.US_ENGLISH));
      } else {
         // Any other item only needs USA_D1 and an ENGLISH or US_ENGLISH valid language.
         return this.getRegion().equals(RegionCode.USA_D1) && (this.getValidKind().equals(Language.ENGLISH) || this.getValidKind().equals(Language.US_ENGLISH));
      }
   }

   public void refreshCurrent() {
      // Register 616 holds the index that onResumeRequest stored.
      int index = Registers.readReg616();
      this.setElement(null);
      if (!SimulatorFlag.isSimulating()) {
         this.startAt(this.getSubTrackIndex(index), index);
      }

   }

   public void startAt(int subTrackIndex, int index) {
      // Dispatches title getFallbackIndex (0 in the base class); the ChapterChangeTask carries
      // both indices.
      BlurayControl.dispatch(this.getFallbackIndex(), 0, new ChapterChangeTask(this, subTrackIndex, index));
   }

   public abstract ButtonRow createButtonRow(Language kind);

   public NavigableItem getCurrentItem() {
      return ((NavigationController)super.playback).getCurrentPlaylistState();
   }

   public void setCurrentItem(NavigableItem item) {
      ((NavigationController)super.playback).setCurrentElement(item);
   }

   public Language mapFallback(Language kind) {
      // Regional variants map to their base language; any language without a fallback gives null,
      // so callers must test for it.
      if (kind.equals(Language.US_ENGLISH)) {
         return Language.ENGLISH;
      } else if (kind.equals(Language.UK_ENGLISH)) {
         return Language.ENGLISH;
      } else if (kind.equals(Language.AUSTRALIAN_ENGLISH)) {
         return Language.ENGLISH;
      } else if (kind.equals(Language.CATALAN)) {
         return Language.CASTILIAN_SPANISH;
      } else if (kind.equals(Language.FLEMISH)) {
         return Language.DUTCH;
      } else if (kind.equals(Language.CANTONESE)) {
         return Language.TRADITIONAL_CHINESE;
      } else {
         return kind.equals(Language.KAZAKH) ? Language.RUSSIAN : null;
      }
   }

   public void setMediaFlag(boolean mediaFlag) {
      this.mediaFlag = mediaFlag;
   }

   public boolean isMediaFlag() {
      return this.mediaFlag;
   }

   /** An audio stream the viewer chose before is kept over the computed one. */
   public boolean hasAudioOverride() {
      return RendererHolder.getRenderer().getSavedAudio() > 0;
   }

   public void setEngaged(boolean engaged) {
      this.engaged = engaged;
   }

   public boolean isEngaged() {
      return this.engaged;
   }

   public void setPaused(boolean paused) {
      this.paused = paused;
   }

   public boolean isPaused() {
      return this.paused;
   }

   public void setStepping(boolean stepping) {
      this.stepping = stepping;
   }

   public boolean isStepping() {
      return this.stepping;
   }

   public void setPending(boolean pending) {
      this.pending = pending;
   }

   public boolean isPending() {
      return this.pending;
   }

   public boolean isPendingFlag() {
      return this.pendingFlag;
   }

   public PlayerController getPlayerController() {
      return (PlayerController)super.playback.getFeaturePlaylist();
   }

   public TimedSelection createTypedItem(int index, Language kind) {
      return ((NavigationController)super.playback).findSelection(index, kind);
   }

   public SelectableButton getBlankButton() {
      return ((NavigationController)super.playback).getTopMenu();
   }

   public Button getButton(int index) {
      return super.playback.getItem(index);
   }

   public Button findButton(byte type, Language kind) {
      return super.playback.findButton(type, kind);
   }

   public Button[] getButtons(byte type) {
      return super.playback.listButtons(type);
   }

   public Button getActiveButton() {
      // The first active button in getAllButtons order is returned; null when none is active.
      Button[] buttons = ((NavigationController)super.playback).getAllButtons();

      for(int i = 0; i < buttons.length; ++i) {
         if (buttons[i].isActive()) {
            return buttons[i];
         }
      }

      return null;
   }

   public int getRegisterIndex() {
      return ((PlayerController)super.playback.getFeaturePlaylist()).getRegisterIndexValue();
   }

   public void updateOnFocus() {
      if (this.getChapters() == null) {
         return;
      }

      // Acts only with a chapter navigator, the menu base not selected and the state locked. Rate
      // 0 arms the navigator, any other rate disarms it and clears seeking; then any rate but 1.0
      // tries to start it, while normal speed finishes an inactive one.
      if (!this.getMenuBase().isSelected() && this.isStateLocked()) {
         if (BlurayControl.getRate() == 0.0F) {
            this.getChapters().setArmed(true);
         } else {
            this.getChapters().setArmed(false);
            this.getChapters().clearSeeking();
         }

         if (BlurayControl.getRate() != 1.0F) {
            this.getChapters().tryStart();
         } else if (!this.getChapters().isActive()) {
            this.getChapters().finishChapter();
         }
      }

   }

   public void pauseChapter() {
      if (this.getChapters() != null) {
         this.getChapters().tryStart();
      }

   }

   public void resumeChapter() {
      if (this.getChapters() != null) {
         this.getChapters().scheduleTimeout();
      }

   }

   public void stopChapter() {
      if (this.getChapters() != null) {
         this.getChapters().finishChapter();
      }

   }

   public void setForcedLoad() {
      this.forcedLoad = true;
   }

   public boolean isForcedLoad() {
      return this.forcedLoad;
   }

   public long getStartTimeMs() {
      return this.startTimeMs;
   }

   public long getEndTimeMs() {
      return this.endTimeMs;
   }

   public void scheduleTimeout() {
      // Rearms the idle timeout with 5000 only while the state is locked; setValue rearms it
      // without that test.
      if (this.isStateLocked()) {
         this.schedule(5000L, this.timeoutListener);
      }

   }

   public TimeoutListener getTimeoutListener() {
      return this.timeoutListener;
   }

   protected abstract CompositeLifecycle createLifecycle(Language kind);

   public abstract MenuButton getMenuBase();

   public abstract ChapterNavigator getChapters();

   public abstract AnimationTrack getAnimation();

   public abstract AbstractStateListener getStateListener();

   public abstract int getStartIndex();

   public abstract int getCurrentIndex();

   public abstract ModeSelector getModeSelector();

   public abstract StopPrompt getStopPrompt();

   public abstract NavigableItem getItemAtPosition(int row, int column);

   public abstract int getValueAt(int row, int column);

   public abstract RegionCode getRegion();

   public boolean isLoadingKind() {
      // Tests getKind, while the start paths test getValidKind for JAPANESE.
      return this.getKind().equals(Language.JAPANESE);
   }

   public abstract boolean isDualMode();

   public abstract boolean isActive();

   public abstract boolean isAvailable();

   public abstract boolean isInteractive();

   public abstract boolean isCurrentMode();

   public abstract boolean isWide();

   public abstract boolean isDualAudio();

   public abstract boolean hasChapters();

   /**
    * A saved position of 1 or more, read where shouldShowMenu reads it, is something to resume.
    */
   public boolean isNavigating() {
      long savedTime;
      if (this.isExtendedMode()) {
         savedTime = this.getUserData().getPosition();
      } else {
         savedTime = RendererHolder.getRenderer().getResumeTime();
      }

      return savedTime >= 1L;
   }

   public boolean isExtended() {
      return false;
   }

   public int getTrackCount() {
      return 0;
   }

   public int getSubTrackIndex(int index) {
      return 0;
   }

   public int getPreloadLimit() {
      return 0;
   }

   public int getFallbackIndex() {
      return 0;
   }

   public abstract boolean isHandlingFeature();

   public abstract boolean isFirstRun();

   public boolean isExtendedMode() {
      return false;
   }

   public abstract byte getStartType();

   public Language getDefaultKind() {
      return Language.ENGLISH;
   }

   public abstract String[] getChapterIds();

   public abstract String getStartId();

   public abstract String getEndId();

   protected abstract PlayItem[] getInitialItems();

   public Language toValidKind(Language kind) {
      // Membership is tested with equals. Example: a list [ENGLISH, FRENCH] keeps FRENCH and turns
      // GERMAN into ENGLISH.
      return this.getSupportedList().contains(kind) ? kind : Language.ENGLISH;
   }

   public abstract ArrayList getSupportedList();

   public boolean canEnter(Object target) {
      return false;
   }

   public boolean canLeave(Object target) {
      return false;
   }

   public boolean canCancel(Object target) {
      return false;
   }

   public boolean canSelect(Object target) {
      return false;
   }

   public boolean isIndexAvailable(int index) {
      int[] indices = this.getChildIndices(this.getKind());
      // A null or empty child list makes every index unavailable.
      if (indices != null && indices.length != 0) {
         for(int i = 0; i < indices.length; ++i) {
            if (index == indices[i]) {
               return true;
            }
         }

         return false;
      } else {
         return false;
      }
   }

   public void refreshState() {
      // With no active listener altFlag keeps its last value; otherwise it records whether the
      // listener's code is a child index of the current language, before the superclass refresh
      // runs.
      if (this.getActiveListener() != null) {
         if (this.isIndexAvailable(this.getActiveListener().getCode())) {
            this.setAltFlag(true);
         } else {
            this.setAltFlag(false);
         }
      }

      super.refreshState();
   }

   public boolean isAltFlag() {
      return this.altFlag;
   }

   public void setAltFlag(boolean altFlag) {
      this.altFlag = altFlag;
   }

   public void setLoopFlag(boolean loopFlag) {
      this.loopFlag = loopFlag;
   }

   public boolean isLoopFlag() {
      return this.loopFlag;
   }

   public boolean isAborted() {
      return this.aborted;
   }

   /**
    * The start-up splash loop may stop: the quick-start screen has queued its action (100 play,
    * 200 menus; setPendingAction), or the app is going.
    */
   public boolean isStopRequested() {
      return this.pendingAction == 100 || this.pendingAction == 200 || this.aborted;
   }

   public KeyHandlingState getKeyHandlingState() {
      return this.keyHandlingState;
   }

   public abstract StreamRole getStreamRole();

   public FlowTrackStore createTrackStore() {
      return new FlowTrackStore(this);
   }

   public FlowTrackStore getTrackStore() {
      return this.trackStore;
   }

   /**
    * screenReady is set only after every source has started, and wakes the start-up sequence that
    * waits for it on StartupPlayer.lock. Any exception requests exit instead.
    */
   public void startItems() {
      try {
         // Sources load one after another; any exception requests exit and leaves screenReady
         // unset, and with no image sources screenReady is not set here either.
         if (this.imageSources != null) {
            for(int i = 0; i < this.imageSources.length; ++i) {
               this.imageSources[i].waitForLoad();
            }

            synchronized(StartupPlayer.lock) {
               this.screenReady = true;
               StartupPlayer.lock.notifyAll();
            }
         }

      } catch (Exception e) {
         this.requestExit();
      }
   }

   public void stopItems() {
      // Every source's images are released, but the array itself is kept.
      if (this.imageSources != null) {
         for(int i = 0; i < this.imageSources.length; ++i) {
            this.imageSources[i].releaseImages();
         }
      }

   }

   protected void resetPlayback() {
      // The same PSR 65535 reset that the start paths perform inline.
      if (Registers.readPsr() == 65535) {
         BlurayControl.resetAudio();
         BlurayControl.resetSubtitles();
      }

   }

   public void hideIndicator() {
      // Needs prepareButtons to have set keyState.
      this.keyState.enter(false);
   }

   public void setPendingAction(int action, long time) {
      this.pendingAction = action;
      this.pendingTime = time;
   }

   protected void applyPendingAction(int action, long time) {
      // Streams are reset and the splash images released before any screen starts; 100 starts
      // screen 1 with 1, while 200 and any other action start screen 0 with -1.
      this.resetPlayback();
      this.stopItems();
      switch(action) {
      case 100:
         ((NavigationController)super.playback).startPlayerScreen(1, 1L);
         break;
      case 200:
         ((NavigationController)super.playback).startPlayerScreen(0, -1L);
         break;
      default:
         ((NavigationController)super.playback).startPlayerScreen(0, -1L);
      }

   }

   protected abstract ImageSource[] createImageSources();

   public abstract TimeoutScreen createScreen(Language kind);

   public void setPreparing(boolean prepared) {
      this.prepared = prepared;
   }

   public void startMenu() {
      (new StopTask(this, 105)).execute();
   }

   public void flushCommands() {
      ((NavigationController)super.playback).getSomeDg().execute();
   }

   public void updateDolby(boolean enabled) {
      try {
         // Acts only when the system property reads exactly "true" and a listener is active;
         // graphics priority is then enabled only for an HD_DOLBY item with enabled true and
         // disabled in every other case. Any exception, including one from System.setProperty, is
         // printed and ignored.
         String available = System.getProperty("dolbyvision.graphicspriority.available");
         if (available == null) {
            return;
         }

         if (!available.equals("true")) {
            return;
         }

         if (this.getActiveListener() == null) {
            return;
         }

         if (this.getActiveListener().getInfo().getType().equals(VideoFormat.HD_DOLBY) && enabled) {
            System.setProperty("dolbyvision.graphicspriority.enabled", "true");
            DebugOverlay.log("Enabled=true");
         } else {
            System.setProperty("dolbyvision.graphicspriority.enabled", "false");
            DebugOverlay.log("Enabled=false");
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public boolean isExtendedRegister() {
      if (this.isMenuOpen()) {
         // With the pop-up menu open, both profile tests and bits 0 and 1 of register 26 are
         // required; otherwise the two profile tests alone decide.
         return PlayerFeatures.isProfile6() && PlayerFeatures.isProfile6Flag() && PlayerFeatures.isRegister26Bit0() && PlayerFeatures.isRegister26Bit1();
      } else {
         return PlayerFeatures.isProfile6() && PlayerFeatures.isProfile6Flag();
      }
   }

   protected int getSetIndex(Language kind) {
      return ((NavigationController)this.getState()).getHelper().getLegacyTypeCode(kind, StreamRole.DEFAULT);
   }

   public StartupPlayer getPlayer() {
      return this.player;
   }

   public void applyKind(Language kind) {
      // The new language is applied and the old lifecycle released before the menu is rebuilt;
      // prepared, paused and stepping are cleared. Every language switches to mode 4, JAPANESE
      // after starting player screen 12 with 4.
      this.setKind(kind);
      this.stopState();
      this.prepared = false;
      // The top menu title then runs the loader again, whose initialize builds the menus anew.
      this.streamsSelected = false;
      this.setPaused(false);
      this.setStepping(false);
      if (this.getValidKind().equals(Language.JAPANESE)) {
         ((NavigationController)super.playback).startPlayerScreen(12, 4L);
         this.setMode(4);
      } else {
         this.setMode(4);
      }

   }

   public boolean isMenuOpen() {
      return this.menuOpen;
   }

   public void openMenu() {
      this.menuOpen = true;
   }

   public void setStateRegister(int value) {
      // GPR 636 holds a plain value; GPR 637 stores the flag as 1 or 0, and any value but 1 reads
      // as false.
      registers.setGPR(636, value);
   }

   public int getStateRegister() {
      return registers.getGPR(636);
   }

   public void setFlagRegister(boolean flag) {
      registers.setGPR(637, flag ? 1 : 0);
   }

   public boolean isFlagRegister() {
      return registers.getGPR(637) == 1;
   }

   public boolean isPendingFlagReg() {
      return this.pendingFlagReg;
   }

   public void setLatched(boolean latched) {
      this.latched = latched;
   }

   public void setCounter(int counter) {
      this.counter = counter;
   }

   public int getCounter() {
      return this.counter;
   }

   /**
    * The step that StreamSelector chose last; in play mode it is chosen again.
    */
   public void setSelectedStep(PlaybackStep step) {
      this.selectedStep = step;
   }

   public PlaybackStep getSelectedStep() {
      return this.selectedStep;
   }

   public boolean isClosing() {
      return this.closing;
   }

   // members the playback buttons and the navigation call on the app (members-A)

   private boolean menuEnabled = true;
   private boolean returnRequested;

   public abstract boolean isOverlayShown();

   public abstract void showOverlay(boolean block);

   /**
    * The pop-up menu over the feature is shown or hidden; isMenuOpen reads it.
    */
   public void setMenuVisible(boolean visible) {
      // Writes the same field as openMenu; isExtendedRegister and getPopup read it.
      this.menuOpen = visible;
   }

   /**
    * Cleared while the app leaves for another title (StopPrompt), set again when the feature ends.
    */
   public void setMenuEnabled(boolean enabled) {
      this.menuEnabled = enabled;
   }

   public boolean isCompactLayout() {
      return this.getStreamRole().equals(StreamRole.COMPACT);
   }

   /**
    * A resumed app (flag 615) takes the saved streams back instead of choosing them anew.
    */
   public boolean isRestoringState() {
      return this.restoringState;
   }

   /**
    * The element the focus grid holds, as for the feature's focus item.
    */
   public NavigableItem getDefaultElement() {
      return this.getItemAtPosition(this.getFocusRow(), this.getFocusColumn());
   }

   /**
    * The index a pending resume selects, from where isNavigating reads the saved position.
    */
   public int getResumeIndex() {
      return this.isExtendedMode() ? this.getUserData().getIndex() : RendererHolder.getRenderer().getIndex();
   }

   public int getMediaTime() {
      // The media time is converted to whole seconds by TimeSource.
      return TimeSource.toSeconds(BlurayControl.getMediaTime());
   }

   public void finishPlayback() {
      ((NavigationController)super.playback).finishPlayback();
   }

   /**
    * The item playing, or the feature when nothing plays: a 3D item takes the first chapter bar.
    */
   public AudioStreamGroup getStreamGroup() {
      Button playing = this.getActiveListener() != null ? this.getActiveListener() : super.playback.getFeaturePlaylist();
      return playing.getInfo();
   }

   public boolean hasSubSelector() {
      return this instanceof SubSelectorScreen;
   }

   /**
    * Pending action 12 comes with a change to the SPECIAL kind (applyKind): its notice button
    * runs before resume or the menu.
    */
   public void handleAccessAction() {
      this.activateMenu();
   }

   /**
    * A stored subtitle number outside the feature's subtitle streams was never set.
    */
   public boolean isSubtitleCodeUnset(int code) {
      // Example: with three subtitle streams, codes 1 to 3 are set and 0 or 4 are unset.
      return code < 1 || code > this.getSecondaryCount();
   }

   /**
    * The extra selector, primary, chapter and subtitle menus; a disc that has them overrides this.
    */
   public boolean isAlternateLayout() {
      return false;
   }

   /**
    * Cleared on every button change, like the menu and skip requests.
    */
   public void setReturnRequested(boolean requested) {
      this.returnRequested = requested;
   }

   /**
    * True while the animation track is the element shown.
    */
   public boolean isAnimating() {
      return this.getAnimation() != null && this.isListenerOf(this.getAnimation());
   }

   /**
    * The mode selector was answered outside setup: it closes and the feature plays, from the
    * start when choice 1 reset the saved state (resumeOrMenu's plain playback).
    */
   public void exitSetup() {
      this.setElement(null);
      this.requestPlayback(1, 1, -1L);
   }

   // end of members-A

   // members the stream choice calls on the app (members-E)

   /**
    * A stored audio number outside the feature's audio streams was never set, as for subtitles.
    */
   public boolean isAudioCodeUnset(int code) {
      // Example: with getCount 6, code 7 is unset and code 6 is set.
      return code < 1 || code > this.getCount();
   }

   // end of members-E

   // members the menu groups, players and stream entries call on the app (members-I)

   /**
    * The settings the main menu group reads are the app's own: isLocked and setValue below.
    */
   public BlurayApp getSettings() {
      return this;
   }

   public abstract boolean isLocked();

   /**
    * Rearms the menu idle timeout for the given number of seconds (scheduleTimeout's 5 s is
    * AbstractPlaybackScreen.timeoutSeconds).
    */
   public void setValue(int seconds) {
      // The long multiply keeps large values from overflowing int; 5 gives 5000, and unlike
      // scheduleTimeout this runs even when the state is not locked.
      this.schedule((long)seconds * 1000L, this.timeoutListener);
   }

   /**
    * The stream entries are chosen by the app's own stream selection: isPrimary and isSecondary.
    */
   public BlurayApp getStreamSelector() {
      return this;
   }

   /**
    * The language of the audio stream playing (or restored).
    */
   public boolean isPrimary(Language kind) {
      // kind must not be null; a null active language simply gives false.
      return kind.equals(((NavigationController)super.playback).getActiveAudioLanguage());
   }

   /**
    * The language of the subtitle stream shown (or restored).
    */
   public boolean isSecondary(Language kind) {
      return kind.equals(((NavigationController)super.playback).getActiveSubtitleLanguage());
   }

   /**
    * Same-language audio streams are told apart by coding type (getCodingType picks Atmos or
    * DTS-HD), so the feature groups them.
    */
   public boolean isStreamGroupingEnabled() {
      return true;
   }

   /**
    * A resumed item keeps its overlay the normal time; a disc with a quick resume overrides this.
    */
   public boolean isQuickResume() {
      return false;
   }

   /**
    * The pop-up menu starts hidden (menuOpen) and is hidden again when a playlist ends.
    */
   public boolean isMenuVisibleByDefault() {
      return false;
   }

   /**
    * The progress bar takes its focused positions while a menu element holds the focus.
    */
   public boolean isFocusMode() {
      return this.hasActiveElement();
   }

   public abstract boolean isModal();

   /**
    * No renderer observer is attached to the app.
    */
   public RendererObserver getObserver() {
      return null;
   }

   // end of members-I

   // members the playing buttons call on the app (members-D)

   /**
    * The pop-up menu shown over the playing item: the element shown while the menu is open
    * (setMenuVisible, openMenu), otherwise null.
    */
   public NavigableItem getPopup() {
      return this.isMenuOpen() ? this.getActiveElement() : null;
   }

   /**
    * The top menu's playlist ended: the button SelectableButton.onChanged made current plays
    * next, the top menu again unless a pending resume chose another.
    */
   public void showNext() {
      // setCurrentButton must have run first, since the button is used without a null test.
      this.getCurrentButton().execute();
   }

   /**
    * An app that is not interactive draws no overlay of its own: its playlist buttons run without
    * the clock, the poll and the overlay refresh.
    */
   public boolean isLegacyMode() {
      return !this.isInteractive();
   }

   // end of members-D

   static boolean isRunning(BlurayApp app) {
      // Package-level static accessors let other classes in the package read running, the
      // scheduler and playback, set prepared and call onPaused without widening those members.
      return app.running;
   }

   static TaskScheduler getScheduler(BlurayApp app) {
      return app.taskScheduler;
   }

   static boolean setPreparingOf(BlurayApp app, boolean prepared) {
      // Returns the value just assigned.
      return app.prepared = prepared;
   }

   static void invokeOnPause(BlurayApp app) {
      app.onPaused();
   }

   /**
    * The four playback accessors return the same field.
    */
   static PlaybackController getPlayback(BlurayApp app) {
      return app.playback;
   }

   static PlaybackController getPlaybackB(BlurayApp app) {
      return app.playback;
   }

   static PlaybackController getPlaybackC(BlurayApp app) {
      return app.playback;
   }

   static PlaybackController getPlaybackD(BlurayApp app) {
      return app.playback;
   }

   public BlurayApp() {
      // The language starts as the renderer's current one, normalized; field initializers such as
      // restoringState and timeoutListener have already run by this point.
      this.currentKind = LanguageCodes.normalize(RendererHolder.getRenderer().getKind());
      this.validKind = this.toValidKind(this.currentKind);
      this.running = false;
      // The menu remote is created here and bound later by bindRemote.
      this.menuRemote = new DisneyMenuRemote(this);
      this.streamsSelected = false;
      this.pendingFlag = false;
      this.started = false;
      this.prepared = false;
      this.forcedLoad = false;
      this.aborted = false;
      this.selectedIds = new ArrayList();
      this.playMode = 2;
      this.screenReady = false;
      this.pendingFlagReg = false;
      this.latched = false;
      this.hasStartItem = false;
      // -1 marks no start item and no current step.
      this.startItemIndex = -1;
      this.counter = -1;
      this.closing = false;
      this.pauseCounter = 0;
      this.ACTION_1 = 1;
      this.ACTION_2 = 2;
      this.ACTION_3 = 3;
      this.ACTION_4 = 4;
      this.ACTION_5 = 5;
      this.ACTION_6 = 6;
   }

   // members the root menu screen calls on the app (members-H)

   /**
    * The feature runs at normal speed. The root menu dims the feature under the pop-up with its
    * backdrop only while it is paused or scanning.
    */
   public boolean isPlaying() {
      return BlurayControl.getRate() == 1.0F;
   }

   // end of members-H
}
