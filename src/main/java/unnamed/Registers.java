/*
 * Static helpers over the single RegisterAccess instance. They give named reads and writes of
 * fixed general-purpose registers (GPRs), reads of player status registers 4 and 18, and a table
 * mapping property ids to GPRs. They also build the application's persistent storage path. Boolean
 * flags are written as 1 or 0. isFlag633, 634, 615, 617 and 618 treat only 1 as set, while
 * isFlag607Clear tests for 0.
 */
package unnamed;

import java.io.File;

import org.bluray.system.RegisterAccess;

public class Registers {

	/**
	 * One shared instance serves every method, so all reads and writes go to the same player
	 * register set.
	 */
	private static final RegisterAccess registers = RegisterAccess.getInstance();
	

	public static int readGpr(int gprNumber) {
		return registers.getGPR(gprNumber);
	}
	
	public static void writeGpr(int gprNumber, int value) {
		registers.setGPR(gprNumber,value);
	}
	 
	public static int readPsr() {
		// Only PSR 4 is read here; PSR 18 is read in currentLanguage.
		return registers.getPSR(4);
	}
	
	public static void clearStatus() {
		registers.setGPR(504, 0);
	}
	
	public static void enable632() {
		registers.setGPR(632, 1);
	}
	
	public static void disable632() {
		registers.setGPR(632, 0);
	}
	
	public static void enable633() {
		registers.setGPR( 633, 1 );
	}
	
	public static boolean isFlag633() {
		return registers.getGPR( 633 ) == 1;
	}
	
	public static void setFlag633(boolean flag) {
		registers.setGPR( 633, flag? 1 : 0 );
	}
	
	public static void setFlag600(boolean flag) {
		registers.setGPR( 600, flag? 1 : 0 );
	}
	
	public static void setFlag601(boolean flag) {
		registers.setGPR( 601, flag? 1 : 0 );
	}
	
	public static void setFlag602(boolean flag) {
		registers.setGPR( 602, flag ? 1 : 0 );
	}
	
	public static void setFlag603(boolean flag) {
		registers.setGPR( 603, flag? 1 : 0 );
	}
	
	public static void setFlag613(boolean flag) {
		registers.setGPR( 613, flag? 1 : 0 );
	}
	
	public static boolean isFlag634() {
		return registers.getGPR( 634 ) == 1;
	}
	
	public static void enable634() {
		registers.setGPR( 634, 1 );
	}
	
	public static boolean isFlag618() {
		return registers.getGPR(618) == 1;
	}
	
	public static boolean isFlag617() {
		return registers.getGPR( 617 ) == 1;
	}
	
	public static boolean isFlag615() {
		return registers.getGPR(615) == 1;
	}
	
	public static int readReg619() {
		return registers.getGPR( 619 );
	}
	
	public static int readReg616() {
		return registers.getGPR(616);
	}
	
	public static int readReg620() {
		return registers.getGPR(620);
	}
	
	public static void setReg616(int value) {
		registers.setGPR( 616, value );
	}
	
	public static int readReg604() {
		return registers.getGPR(604);
	}
	
	public static void clearFlag618() {
		registers.setGPR( 618, 0 );
	}
	
	public static void setReg620(int value) {
		registers.setGPR( 620, value );
	}
	
	public static void setFlag617(boolean flag) {
		registers.setGPR( 617, flag? 1 : 0 );
	}
	public static void setFlag615(boolean flag) {
		registers.setGPR( 615, flag? 1 : 0 );
	}
	
	public static void setMode605(Language value) {
		// The language goes into the register as the index LanguageCodes assigns to it, not as its
		// letter code.
		registers.setGPR( 605, LanguageCodes.toIndex(value) );
	}
	
	public static void setMode606(Language value) {
		registers.setGPR( 606, LanguageCodes.toIndex(value) );
	}
	
	public static boolean isFlag607Clear() {
		return registers.getGPR( 607 ) == 0;
	}
	
	public static void setFlag607(boolean flag) {
		registers.setGPR( 607, flag? 1 : 0 );
	}
	
	public static void setMode3003(Language value) {
		// The code is split over two registers, the high part in 3003 and the low part in 3004;
		// both are written on every call.
		registers.setGPR( 3003, LanguageCodes.toCodeHigh(value) );
		registers.setGPR( 3004, LanguageCodes.toCodeLow(value) );
	}
	
	public static void writeRegistry(int propertyId, int value) {
		// propertyId indexes registerIds, so ids 0 to 9 map to GPRs 621 to 630; for example id 3
		// writes GPR 624. Any id outside 0 to 9 throws ArrayIndexOutOfBoundsException, and
		// readRegistry uses the same mapping.
		registers.setGPR( registerIds[propertyId], value );
	}
	
	public static int readRegistry(int propertyId) {
		return registers.getGPR( registerIds[propertyId] );
	}

	public static void clearFlags() {
		// The resume item flag and its index.
		registers.setGPR( 618, 0 );
		registers.setGPR( 619, 0 );
	}

	/**
	 * The player's menu language, PSR 18 (ISO 639-2 code in the low three bytes), or null when
	 * no Language has that code.
	 */
	public static Language currentLanguage() {
		int code = registers.getPSR(18);
		// Unpacks from high to low: bits 16 to 23 become the first character, bits 8 to 15 the
		// second, bits 0 to 7 the third.
		char[] c = { (char)(code >> 16 & 0xFF), (char)(code >> 8 & 0xFF), (char)(code & 0xFF) };
		return LanguageCodes.fromCode(new String(c));
	}

	public static void clearFlag1996() {
		registers.setGPR( 1996, 0 );
	}
	
	public static void setFlag1996() {
		registers.setGPR( 1996, 1 );
	}
	
	public static String persistentRoot(BlurayApp app)
  {
    // Joins dvb.persistent.root, the xlet's dvb.org.id and dvb.app.id properties and the disc id
    // with the platform separator. It ends with a separator so that a file name can be appended
    // directly.
    return System.getProperty("dvb.persistent.root") + File.separator + app.getContext().getXletProperty("dvb.org.id") + File.separator + app.getContext().getXletProperty("dvb.app.id") + File.separator + app.getDiscId() + File.separator;
  }

	public final static int registerIds[] = {
		621, 622, 623, 624, 625, 626, 627, 628, 629, 630
	};
	
}
