/*
 * A task that applies the current language from the registers to the owner through applyKind.
 */
package unnamed;

class LocaleRefresher implements Runnable
{
    private final BlurayApp owner;

    LocaleRefresher(BlurayApp owner)
    {
        this.owner = owner;
    }

    public void run()
    {
        this.owner.applyKind(Registers.currentLanguage());
    }
}
