/* Stand-in for the Blu-ray player: part of the BD-J API that the player provides on a real disc player. */
package javax.tv.xlet;

/** Implemented by the player for each Xlet it runs. */
public interface XletContext {
    String ARGS = "javax.tv.xlet.args";

    void notifyDestroyed();

    Object getXletProperty(String key);
}
