/*
 * Fixed set of named region codes, each a code string with a restricted flag; the constructors are
 * private, so these constants are the only instances. Equality and hash use only the code string,
 * so the restricted flag plays no part in comparisons.
 */
package unnamed;

/**
 * Common region/country codes wrapper.
 */
public class RegionCode {
    /**
     * Of these 22 constants, 15 pass true and are restricted; USA_D1, TWN, JPN, ALA, CAN, CHN and
     * BRA use the one-argument constructor and are not.
     */
    public final static RegionCode USA_D1 = new RegionCode("USA_D1");
    public final static RegionCode LIC1 = new RegionCode("LIC1", true);
    public final static RegionCode LIC2 = new RegionCode("LIC2", true);
    public final static RegionCode LIC3 = new RegionCode("LIC3", true);
    public final static RegionCode GBR = new RegionCode("GBR", true);
    public final static RegionCode AUS = new RegionCode("AUS", true);
    public final static RegionCode SCX = new RegionCode("SCX", true);
    public final static RegionCode SCY = new RegionCode("SCY", true);
    public final static RegionCode ESP = new RegionCode("ESP", true);
    public final static RegionCode TWN = new RegionCode("TWN");
    public final static RegionCode JPN = new RegionCode("JPN");
    public final static RegionCode DEU = new RegionCode("DEU", true);
    public final static RegionCode ALA = new RegionCode("ALA");
    public final static RegionCode CAN = new RegionCode("CAN");
    public final static RegionCode FRA = new RegionCode("FRA", true);
    public final static RegionCode CHN = new RegionCode("CHN");
    public final static RegionCode BRA = new RegionCode("BRA");
    public final static RegionCode ITA = new RegionCode("ITA", true);
    public final static RegionCode FRE = new RegionCode("FRE", true);
    public final static RegionCode NDX = new RegionCode("NDX", true);
    public final static RegionCode NDY = new RegionCode("NDY", true);
    public final static RegionCode HOL = new RegionCode("HOL", true);
    private String code;
    private boolean restricted;
    
    /**
     * Leaves the code unrestricted.
     */
    private RegionCode(String code) {
        this.code = code;
        restricted = false;
    }

    private RegionCode(String code, boolean isRegion) {
        this.code = code;
        restricted = isRegion;
    }
    
    public boolean isRestricted() {
        return restricted;
    }
    
    public boolean equals(Object other) {
        return other instanceof RegionCode && ((RegionCode)other).code.equals(code);
    }
    
    public String toString() {
        return code;
    }
    
    /**
     * Matches equals, so codes with the same string hash alike and work as HashMap keys.
     */
    public int hashCode() {
        return code.hashCode();
    }
}
