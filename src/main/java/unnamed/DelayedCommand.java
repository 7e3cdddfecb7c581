package unnamed;

/**
 * Sends command 1, 8 with the given code to the player.
 */
class DelayedCommand implements Runnable
{
    private final int code;
    private final BlurayApp player;

    DelayedCommand(BlurayApp player, int code)
    {
        this.player = player;
        this.code = code;
    }

    /**
     * Sends the stored code with the fixed arguments 1 and 8.
     */
    public void run()
    {
        player.requestPlayback(1, 8, (long)code);
    }
}
