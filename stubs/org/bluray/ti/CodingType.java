/* Stand-in for the Blu-ray player: part of the BD-J API that the player provides on a real disc player. */
package org.bluray.ti;

/** Stream coding types; compared by identity. Subclassable through the protected constructor. */
public class CodingType {
    public static final CodingType DOLBY_AC3_AUDIO = new CodingType("DOLBY_AC3_AUDIO");
    public static final CodingType LPCM_AUDIO = new CodingType("LPCM_AUDIO");

    private final String name;

    protected CodingType(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
