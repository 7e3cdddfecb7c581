/* Stand-in for the Blu-ray player: the player's titles and title selection (not part of the BD-J API). */
package standin;

import javax.tv.locator.InvalidLocatorException;
import javax.tv.locator.Locator;
import javax.tv.service.SIManager;
import javax.tv.service.Service;
import javax.tv.service.selection.ServiceContentHandler;
import javax.tv.service.selection.ServiceContext;
import javax.tv.service.selection.ServiceContextException;
import javax.tv.service.selection.ServiceContextFactory;
import javax.tv.xlet.XletContext;

import org.bluray.net.BDLocator;
import org.bluray.ti.Title;
import org.bluray.ti.selection.TitleContext;

/**
 * The disc's titles as JavaTV services, and the one title context of the player. The titles are
 * Top Menu (0), titles 1 to 999 and First Play (FFFF); each runs the title-bound Xlet.
 * Selecting a title hands the change to the player thread and returns at once.
 */
class TitleSelection extends ServiceContextFactory {
    static final int FIRST_PLAY = 0xFFFF;
    static final int MAX_TITLE = 999;

    private final DiscPlayer player;
    private final Context context = new Context();
    private final Titles titles = new Titles();

    TitleSelection(DiscPlayer player) {
        this.player = player;
    }

    SIManager getTitles() {
        return titles;
    }

    static boolean isTitle(int number) {
        return number == FIRST_PLAY || (number >= 0 && number <= MAX_TITLE);
    }

    public ServiceContext getServiceContext(XletContext ctx) throws SecurityException, ServiceContextException {
        if (!player.isRunning(ctx)) {
            throw new ServiceContextException("not an application of this player: " + ctx);
        }
        return context;
    }

    private class Context implements TitleContext {
        public void start(Title title, boolean restart) throws SecurityException {
            player.selectTitle(((DiscTitle) title).number, restart);
        }

        public void select(Service selection) throws SecurityException {
            start((Title) selection, false);
        }

        /**
         * The stand-in's titles have no playlist that the player itself presents (no auto-start
         * playlist): the applications create their playlist players, so there is no handler.
         */
        public ServiceContentHandler[] getServiceContentHandlers() throws SecurityException {
            return new ServiceContentHandler[0];
        }

        public Service getService() {
            int number = player.getCurrentTitle();
            return number < 0 ? null : new DiscTitle(number);
        }
    }

    private static class Titles extends SIManager {
        public Service getService(Locator locator) throws InvalidLocatorException, SecurityException {
            if (!(locator instanceof BDLocator)) {
                throw new InvalidLocatorException(locator, "not a bd:// locator");
            }
            int number = ((BDLocator) locator).getTitleNumber();
            if (!isTitle(number)) {
                throw new InvalidLocatorException(locator, "no such title on the disc");
            }
            return new DiscTitle(number);
        }
    }

    static class DiscTitle implements Title {
        final int number;

        DiscTitle(int number) {
            this.number = number;
        }

        public String getName() {
            return number == FIRST_PLAY ? "First Play" : number == 0 ? "Top Menu" : "Title " + number;
        }

        public Locator getLocator() {
            try {
                return new BDLocator("bd://" + Integer.toHexString(number).toUpperCase());
            } catch (org.davic.net.InvalidLocatorException e) {
                return null;
            }
        }

        public boolean equals(Object o) {
            return o instanceof DiscTitle && ((DiscTitle) o).number == number;
        }

        public int hashCode() {
            return number;
        }

        public String toString() {
            return getName();
        }
    }
}
