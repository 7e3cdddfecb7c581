package unnamed;

public class PlaybackLauncher extends Button
{
    private final BlurayApp app;

    public PlaybackLauncher(BlurayApp app, PlayItem item)
    {
        super(app, item);
        this.app = app;
    }

    /**
     * Tears down in this order: action, timer, selection timeout (a no-op here). Only then is the
     * listener pushed and the app state reset.
     */
    public void runNext()
    {
        this.detachAction();
        this.clearTimer();
        this.cancelSelectionTimeout();
        this.app.pushListener();
        this.app.resetState();
    }
    
    /**
     * Registers as the active listener and waits for the display to settle before committing the
     * controller and listener. InitTask runs on its own thread, so this returns before
     * initialisation ends.
     */
    public void commit()
    {
        this.applySettings();
        this.app.setActiveListener(this);
        Display.sleep(500L);
        Display.refreshGraphics();
        Display.waitForResolution();

        if (this.app.getController() != null)
            this.app.getController().commit();

        if (this.getListener() != null)
            this.getListener().commit();

        // The busy flag is set only when the app is available, matching the clear in commitButton.
        if (this.app.isAvailable())
            RendererHolder.getRenderer().setBusy(true);

        this.app.startRenderer();
        this.app.startItems();
        (new Thread((new InitTask(this)))).start();
    }

    /**
     * Undoes commit: loading is hidden and the busy flag cleared before the button's own commit.
     */
    public void commitButton()
    {
        this.endLoading();
        super.commitButton();
    }

    /**
     * The menus are built: when they interrupt the loader (commitButton), or once they are built
     * after the loader ended by itself (InitTask).
     */
    void endLoading()
    {
        this.app.stopItems();
        this.app.stopRenderer();

        if (this.app.isAvailable())
            RendererHolder.getRenderer().setBusy(false);
    }

    public void startSelectionTimeout()
    {
    }

    public void cancelSelectionTimeout()
    {
    }

    static BlurayApp getApp(PlaybackLauncher launcher)
    {
        return launcher.app;
    }
}
