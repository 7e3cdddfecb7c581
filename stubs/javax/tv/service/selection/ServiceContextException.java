/* Stand-in for the Blu-ray player: part of the BD-J API that the player provides on a real disc player. */
package javax.tv.service.selection;

public class ServiceContextException extends Exception {
    public ServiceContextException() {
        super();
    }

    public ServiceContextException(String s) {
        super(s);
    }
}
