package unnamed;

class InitTask implements Runnable
{

    /**
     * The owner is resolved through getOwner, then initialized on the running thread.
     */
    InitTask(PlaybackLauncher playbackservice)
    {
        this.owner = playbackservice;
    }

    public void run()
    {
        PlaybackLauncher.getApp(owner).initialize();
        final BlurayApp app = PlaybackLauncher.getApp(owner);
        // The menus are built: on the app thread, the title that played the loader to build them
        // (NavigationController.waitFor) runs its action again, the top menu title its top menu,
        // which ends the loader (commitButton hides the loading).
        app.postMessage(new com.lormevio.bluray.msg.Message() {
            public void dispatch()
            {
                app.enterMode(Registers.readPsr());
                // A loader that already ended is not interrupted by the menus: its loading ends here.
                if (!app.isActiveListener(owner))
                    owner.endLoading();
            }

            public String toString()
            {
                return "menus built";
            }
        });
    }

    private final PlaybackLauncher owner;
}
