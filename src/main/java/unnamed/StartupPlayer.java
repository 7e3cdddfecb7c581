package unnamed;

public class StartupPlayer extends Button
{
	protected TimeoutListener timeoutAction = new StopRequestPoll(this);
	
    
	private boolean started = false;
    private boolean ended = false;
    private final BlurayApp player;
    public static final Object lock = new Object();
    private MenuButton startItem;
    private boolean stopped = false;
    
    public StartupPlayer(BlurayApp controller, PlayItem modelItem)
    {
        super(controller, modelItem);
        player = controller;
    }

    public void setStartItem(MenuButton item)
	{
		startItem = item;
	}
	
	/**
	 * After scheduling the timeout, waits 500 ms before redrawing. Without selected streams,
	 * playback and the image sources start, and the app is initialized on a thread of its own
	 * (the app thread's pump is already running the queue). Otherwise the start item is activated only
	 * on the first call.
	 */
	public void commit()
	{
		super.commit();
		scheduleTimeout();
		Display.sleep(500L);
		Display.refreshGraphics();
		if(player.isModal()){
			player.setMediaFlag(true);
		}
		if(!player.streamsSelected)
		{   
		    player.pauseChapter();
		    player.startItems();
		    new Thread(new PlaybackRunnable(this)).start();
		}else{
			if(!started)
				player.showState(startItem, 0);
			started = true;
			if(!player.isMenuOpen())
				player.openMenu();
		}
	}

    protected void scheduleTimeout()
    {
		// The first timeout fires after 2500 ms, and later ones after 1000 ms.
		if(!started){
			player.schedule(2500L, timeoutAction);
		}else{
			player.schedule(1000L, timeoutAction);
		}
    }
	
	
	public void stop()
	{
		if(started)
		{
			player.stopItems();
			player.stopChapter();
		}
		
		// Wakes every thread waiting on the shared static lock.
		synchronized(lock)
		{
			lock.notifyAll();
		}
	}
	
	public void runNext()
	{
		if(started)
		{
			player.stopItems();
			player.stopChapter();
		}
		synchronized(lock)
		{
			lock.notifyAll();
		}
		// Teardown follows the wake-up: action, timer, selection timeout, then the menu is restored.
		detachAction();
		clearTimer();
		cancelSelectionTimeout();
		player.restoreMenu();
		player.finishPlayback();
		if(player.getController() != null)
			player.getController().notifyReset();
		if(getListener() != null)
			getListener().notifyHide();
	}
	public void commitButton()
	{
		if(player.isModal())
		{
			player.setMediaFlag(false);
		}
		super.commitButton();
	}

	public void onFocusIndex(int i)
	{
		System.out.println(new StringBuffer().append(" on mark reached ").append(i).toString());
	    // Mark 3 activates the start item once. Mark 4 stops if a stop was requested, and
	    // otherwise rearms the timeout so the check repeats.
	    if(i == 3)
	    {
			// Before the start sequence has set the start item (the first pass of the loop, under
			// the language prompt) there is nothing to show yet.
			if(!started && startItem != null)
			{
				player.showState(startItem, 0);
	            started = true;
	            if(!player.isMenuOpen())
	                player.openMenu();
			}
		}else if(i == 4){
	        if(player.isStopRequested()){
			player.selectPrevious();
			if(player.isModal())
			{
				player.setMediaFlag(false);
			}
			// The start sequence that runNext wakes waits for isStopped, so stopped is set first.
			stopped = true;
			runNext();
	        }else
	        {
	            scheduleTimeout();
	        }
		}
	}

	public boolean isStopped()
	{
	    return stopped;
	}
	
	
	public void setStopped(boolean bool)
	{
		stopped = bool;
	}
	
	public boolean hasEnded()
	{
        return ended;
    }

}
