package unnamed;

import org.bluray.system.RegisterAccess;

public class GprAccess {

    // reads and writes the player's general purpose registers
    static public void setGpr(int regnum, int value){
        RegisterAccess.getInstance().setGPR(regnum, value);
    }

    /**
     * Each call reads the register from RegisterAccess. Nothing is cached.
     */
    static public int getGpr(int regnum){
        return RegisterAccess.getInstance().getGPR(regnum);
    }

}
