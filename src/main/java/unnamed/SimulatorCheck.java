package unnamed;

/**
 * Utility to determine if we are running on a player or on the
 * Simulator.
 * 
 * The method <code>isSimulator()</code> will return <code>true</code> if we are
 * running on the simulator and false otherwise
 */
public class SimulatorCheck {

	/**
	 * Determine if we are running on the simulator.
	 * 
	 * @return true if we are in the simulator.
	 */
	public static boolean isSimulator ()
	{
		boolean isSimulator = false;
		
		String s=null;
		
		try
		{
			// Any Throwable is swallowed and treated as "not simulator".
			s = System.getProperty("lormevio.running.simulator");
		}
		catch (Throwable t) 
		{
			// we must catch all exceptions *and* errors
		}
	
		
		// Only the exact, case-sensitive value "YES" counts.
		if ((s != null)&&(s.equals("YES")))
		{
			isSimulator = true;		
		}
				
		
		return isSimulator;
	}
	
}
