/* Stand-in for the Blu-ray player: part of the BD-J API that the player provides on a real disc player. */
package javax.tv.xlet;

public class XletStateChangeException extends Exception {
    public XletStateChangeException() {
        super();
    }

    public XletStateChangeException(String s) {
        super(s);
    }
}
