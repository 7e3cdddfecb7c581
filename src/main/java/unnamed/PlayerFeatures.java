package unnamed;

import org.bluray.system.RegisterAccess;

public class PlayerFeatures {
    /**
     * True if bluray Profile6 is supported.
     *
     * @return true if profile 6 is supported
     */
    public static boolean isProfile6() {
        // Only the exact string "YES" counts; a missing property gives false.
        return "YES".equals(getSystemProperty("bluray.profile.6"));
    }

    /**
     * Get the value of register 26 bit 0.
     *
     * @return value of register 26 bit 0
     */
    public static boolean isRegister26Bit0() {
        return (getRegister(26) & 0x00000001) == 0x00000001;
    }

    /**
     * Get the value of register 26 bit 1.
     *
     * @return value of register 26 bit 1
     */
    public static boolean isRegister26Bit1() {
        return (getRegister(26) & 0x00000002) == 0x00000002;
    }

    /**
     * Get the value of register 26 bit 2.
     *
     * @return value of register 26 bit 2
     */
    public static boolean isRegister26Bit2() {
        return (getRegister(26) & 0x00000004) == 0x00000004;
    }

    /**
     * True if profile 6 is supported and bit 1 of register 25 is set.
     *
     * @return profile6 flag
     */
    public static boolean isProfile6Flag() {
        // Needs profile 6 as well as bit 1 (mask 0x2) of register 25.
        return isProfile6() && (getRegister(25) & 0x00000002) == 0x00000002;
    }

    /**
     * Get the contents of a player status register.
     *
     * @param num player status register to read
     * @return contents of the player status register
     */
    public static int getRegister(int num) {
        RegisterAccess ra = RegisterAccess.getInstance();
        // Without a RegisterAccess instance every register reads 0, so all bit checks give false.
        return (ra != null) ? ra.getPSR(num) : 0;
    }

    /**
     * Get the specified system property.
     *
     * @param key property key
     * @return the system property or {@code null}
     */
    public static String getSystemProperty(String key) {
        try {
            // Exceptions such as SecurityException give null.
            return System.getProperty(key);
        } catch (Exception ignore) {}
        return null;
    }
}
