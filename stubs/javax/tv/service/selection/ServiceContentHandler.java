/* Stand-in for the Blu-ray player: part of the BD-J API that the player provides on a real disc player. */
package javax.tv.service.selection;

/** Something that presents part of a service's content (a player, an application). */
public interface ServiceContentHandler {
}
