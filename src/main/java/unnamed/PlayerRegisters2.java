/*
 * Reads general-purpose register 650 through the Blu-ray RegisterAccess singleton.
 */
package unnamed;

import org.bluray.system.RegisterAccess;

public class PlayerRegisters2 {
    public PlayerRegisters2() {
    }

    public static int readGpr() {
        return RegisterAccess.getInstance().getGPR(650);
    }
}
