/*
 * Reads player status registers through RegisterAccess and returns 0 when no instance is
 * available. Some results are masked to a fixed width: 8 bits for registers 1, 13 and 20, 12 bits
 * for register 2 and 16 bits for register 4. isFlagSet tests a flag against the low byte of
 * register 20.
 */
package unnamed;

import org.bluray.system.RegisterAccess;

public class PlayerRegisters {
    
    public static int getRegister5() {
        return readRegister(5);
    }
    
    public static int getRegister13() {
        return readRegister(13) & 0xff;
    }
    
    public static boolean isFlagSet(int flag) {
        return ((getRegister20() & flag) != 0);
    }
    
    public static int getRegister20() {
        return readRegister(20) & 0xff;
    }
    
    public static int getRegister1() {
        return readRegister(1) & 0xff;
    }
    
    public static int getRegister2Low12() {
        return readRegister(2) & 0xfff;
    }
    
    public static boolean isRegister2TopBitSet() {
        // Tests bit 31, which is the sign bit of the int.
        return ((readRegister(2) & 0x80000000) != 0);
    }
    
    public static int readRegister(int index) {
        RegisterAccess access;
        
        access = RegisterAccess.getInstance();
        if (access != null)
        {
            return access.getPSR(index);
        }
        else
            return 0;
        
    }
    
    public static int getRegister4() {
        return readRegister(4) & 0xffff;
    }
    
}
