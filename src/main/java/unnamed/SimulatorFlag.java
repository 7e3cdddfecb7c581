/*
 * Reads a system property once, in the static initializer, and caches whether the code runs under
 * the simulator for isSimulating.
 */
package unnamed;

public class SimulatorFlag {
	// True when the system property lormevio.running.simulator is "YES".
	private static final boolean simulating;

	private static boolean detectSimulator() {
		boolean simulating = false;
		String simFlag = null;
		// Any Throwable from the lookup counts as an unset property, so detection reports false.
		try {
			simFlag = System.getProperty("lormevio.running.simulator");
		} catch (Throwable e) {
			simFlag = null;
		}
		// The match is exact and case-sensitive.
		if (simFlag != null && simFlag.equals("YES")) {
			simulating = true;
		}
		return simulating;
	}

	public static boolean isSimulating() {
		return simulating;
	}

	static {
		simulating = detectSimulator();
	}
}
