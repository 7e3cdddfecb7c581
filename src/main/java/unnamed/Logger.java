package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * Static class used for logging application events.
 * This class uses the initialization parameters specified in the
 * <code>BDMV/JAR/88888/logger.properties</code> file below the <code>bluray.vfs.root</code> directory.
 * Logging is off unless <code>enable.logging</code> is 1 there or <code>core.logging</code>
 * is <code>true</code> in <code>boot.properties</code>.
 * <p>
 * The <code>logger.properties</code> file has the following parameters:
 * </p>
 * <ul>
 * <li>enable.logging - determines if logging is on or off (must be set to 1 to enable logging)</li>
 * <li>core.logging - enable the core logging category (bit 1)</li>
 * <li>cross.logging - enable the cross logging category (bit 2)</li>
 * <li>common.logging - enable the common logging category (bit 4)</li>
 * <li>sysout.logging - output log records to <code>System.out</code></li>
 * <li>file.logging - output log records to the <code>logger.log</code> file</li>
 * <li>dvbtest.logging - output log records to a {@link LogSink}</li>
 * <li>display.logging - output log records on screen</li>
 * <li>display.fontsize - font size of the log records shown on screen</li>
 * <li>file.append - append to/overwrite the log files</li>
 * <li>callerinfo.logging - prefix each log record with the calling method</li>
 * 
 * </ul>
 */

public final class Logger {
  // levels can be ORed and checked
  private static int m_level = 0x0;
  /**
   * Stays false until initLogging enables it; every log call is dropped while false.
   */
  private static boolean m_enableLogging = false;

   private static String     lineSeparator = System.getProperty("line.separator");
  /**
   * List of log message handlers.
   */
   private static ArrayList  m_handlers = null;
   /**
    * When set, each record is prefixed with the method that called log.
    */
   private static boolean m_addCallerInfo = false;
   /**
    * Guards the handler list during setup, emitting and closing.
    */
   private static final Object mgmtLock = new Object();

   /**
    * Set only when display.logging is 1; showOnDisplay does nothing otherwise.
    */
   private static TextOverlay m_tvOverlay = null;
   /**
    * Kept unless display.fontsize holds a value above 3.
    */
   private static int m_fontSize = 12;
   /**
    * Records show milliseconds elapsed since this time.
    */
   private static long m_startTime = 0;

  /**
   * Initialize the logging engine to the output specified in the <code>logger.properties</code> file.
   * All log records wil be silently ignored is this method is not called.
   */
  public static void initLogging() {
    // Any failure during setup is swallowed, so logging stays in whatever partial state was
    // reached.
    try {
      System.out.println("-----initLogging");
      synchronized (mgmtLock) {
        // A missing file gives empty properties, so every key reads "0" and logging stays off.
        Properties props = loadProperties("BDMV/JAR/88888/logger.properties");
        Properties boot = loadProperties("BDMV/JAR/88888/boot.properties");
        // core.logging in boot.properties turns on logging, the core category, console output and
        // core.log, whatever logger.properties says.
        boolean coreLog = getProperty("core.logging", boot).equals("true");
        m_enableLogging = (getProperty("enable.logging", props).equals("1") || coreLog);
        System.out.println("-----Logging on " + m_enableLogging);
        if (m_enableLogging) {
          // check if specific logging levels are set (core 1, cross 2, common 4)
          m_level = 0;
          if (getProperty("core.logging", props).equals("1") || coreLog) {
            m_level |= 1;
          }
          System.out.println("-----Core Logging on " + ((m_level&1)==1));
          if (getProperty("cross.logging", props).equals("1")) {
            m_level |= 2;
          }
          if (getProperty("common.logging", props).equals("1")) {
            m_level |= 4;
          }
          if (getProperty("sysout.logging", props).equals("1") || coreLog) {
            // Each call appends new handlers; earlier ones are not removed, so calling this twice
            // doubles the output.
            addHandler(new ConsoleLogger());
          }
          if (getProperty("display.logging", props).equals("1")) {
            m_tvOverlay = new TextOverlay();
            addHandler(m_tvOverlay);
            // A non-numeric font size keeps the default size.
            applyFontSize(props);
          }
          boolean fileAppend = getProperty("file.append", props).equals("1");
          if (coreLog) {
            addHandler(new FileLogger("core.log", fileAppend));
          }
          if (getProperty("file.logging", props).equals("1")) {
            addHandler(new FileLogger("logger.log", fileAppend));
          }
          if (getProperty("dvbtest.logging", props).equals("1")) {
            addHandler(new LogSink());
          }
          // Check if we need to add the caller info
          m_addCallerInfo = getProperty("callerinfo.logging", props).equals("1");
          // Elapsed times in records count from the end of setup.
          resetStartTime();
        }
      }
    } catch (Throwable t) {
      // ignore
    }
  }

  public static void resetStartTime() { m_startTime = System.currentTimeMillis();  }
  
  private static void applyFontSize(Properties props) {
    int size = 0;
    try {
      size = Integer.parseInt(getProperty("display.fontsize", props));
    } catch (NumberFormatException e) {
      // left at 0, which is ignored below
    }
    // Sizes of 3 or below are ignored, including the "0" returned for a missing key.
    if (size > 3)
      m_fontSize = size;
  }
  
  public static void showOnDisplay(ComponentContainer parent) {
    if (m_tvOverlay != null)
      m_tvOverlay.init(parent, m_fontSize);
  }
  
  private static String getProperty(String key, Properties props) {
    // Absent keys read "0", which every flag check treats as off.
    String val = "0";
    if (props.getProperty(key) != null) {
      val = props.getProperty(key);
    }
    return(val);
  }
  /**
   * Add a log message <code>LogHandler</code> to the list of <code>Loghandler</code>s that will
   * receive log messages.  Once all of the log records are written <code>flush</code> should be called
   * to close and finish writing to the log (in the <code>closeHandlers()</code> call).
   *
   * @param ch <code>LogHandler</code> that will receive log records.
   * @see #closeHandlers()
   */

  public static void addHandler(LogHandler ch) {
          // Creates the list on first use; isEnabledFor treats a null list as disabled.
          if (m_handlers == null) {
                  m_handlers = new ArrayList();
          }
          m_handlers.add(ch);
  }

  /**
   * Close all of the <code>LogHandler</code>s so that no more records are written.
   * @see #addHandler(LogHandler)
   */
  public static void closeHandlers() {
          // Flushes every handler before dropping the list.
          if (m_handlers != null) {
                  synchronized (mgmtLock) {
                          Iterator iter = m_handlers.iterator();
                          while (iter.hasNext()) {
                                  ((LogHandler)iter.next()).flush();
                          }
                  }
          }
          // After this, log calls are dropped until a handler is added again.
          m_handlers = null;
  }

  /**
   * Places the error and stack trace associated with thrown <code>Exception</code>s.
   *
   * @param mask - bitmask to determine if the log record will be written out.
   * @param data - Descriptive data to add to the log record.
   * @param t Thrown <code>Exception</code> that was thrown.
   * @see #log(int,String)
   */
  public static void log(int mask, String data, Throwable t) {
    if (isEnabledFor(mask)) {
      // The stack trace follows the message as a second field.
      String[] datas = {data, stackTraceText(t)};
      emit(format(datas));
    }
  }

  /**
   * Writes a log a record associated with a general application event.
   *
   * @param mask bitmask to determine if the log record will be written out.
   * @param data Descriptive data to add to the log record.
   * @see #log(int,String,Throwable)
   */
  public static void log(int mask, String data) {
    if (isEnabledFor(mask)) {
      String[] datas = { data };
      emit(format(datas));
    }
  }

  /**
   * Formats and writes a log a record associated with a general application event.
   *
   * @param mask bitmask to determine if the log record will be written out.
   * @param data Descriptive data to add to the log record.
   * @param b boolean to convert to a string and include in the log record.
   * @see #log(int,String)
   * @see #log(int,String,Throwable)
   */
  public static void log(int mask, String data, boolean b) {
    if (isEnabledFor(mask)) {
      String[] datas = {data, toText(b)};
      emit(format(datas));
    }
  }

  /**
   * Formats and writes a log a record associated with a general application event.
   *
   * @param mask bitmask to determine if the log record will be written out.
   * @param data Descriptive data to add to the log record.
   * @param l long to convert to a string and include in the log record.
   * @see #log(int,String)
   * @see #log(int,String,Throwable)
   */
  public static void log(int mask, String data, long l) {
    if (isEnabledFor(mask)) {
      String[] datas = {data, toText(l)};
      emit(format(datas));
    }
  }

  /**
   * Formats and writes a log a record associated with a general application event.
   *
   * @param mask        bitmask to determine if the log record will be written out.
   * @param data        Descriptive data to add to the log record.
   * @param d           double to convert to a string and include in the log record.
   * @see #log(int,String)
   * @see #log(int,String,Throwable)
   */
  public static void log(int mask, String data, double d) {
    if (isEnabledFor(mask)) {
      String[] datas = {data, toText(d)};
      emit(format(datas));
    }
  }

  /**
   * Formats and writes a log a record associated with a general application event.
   *
   * @param mask        bitmask to determine if the log record will be written out.
   * @param data        Descriptive data to add to the log record.
   * @param o   Object to convert to a string and include in the log record.
   * @see #log(int,String)
   * @see #log(int,String,Throwable)
   */
  public static void log(int mask, String data, Object o) {
    if (isEnabledFor(mask)) {
      String[] datas = {data, toText(o)};
      emit(format(datas));
    }
  }

  /**
   * Formats and writes a log a record associated with a general application event.
   *
   * @param mask        bitmask to determine if the log record will be written out.
   * @param data        Descriptive data to add to the log record.
   * @param o1  First object to convert to a string and include in the log record.
   * @param o2  Second object to convert to a string and include in the log record.
   * @see #log(int,String)
   * @see #log(int,String,Throwable)
   */
  public static void log(int mask, String data, Object o1, Object o2) {
    if (isEnabledFor(mask)) {
      String[] datas = {data, toText(o1), toText(o2)};
      emit(format(datas));
    }
  }

  /**
   * Formats and writes a log a record associated with a general application event.
   *
   * @param mask        bitmask to determine if the log record will be written out.
   * @param data        Descriptive data to add to the log record.
   * @param o   Object to convert to a string and include in the log record.
   * @param b   Boolean to convert to a string and include in the log record.
   * @see #log(int,String)
   * @see #log(int,String,Throwable)
   */
  public static void log(int mask, String data, Object o, boolean b) {
    if (isEnabledFor(mask)) {
      String[] datas = {data, toText(o), toText(b)};
      emit(format(datas));
    }
  }

  /**
   * Formats and writes a log a record associated with a general application event.
   *
   * @param mask        bitmask to determine if the log record will be written out.
   * @param data        Descriptive data to add to the log record.
   * @param l1  First long's value to convert to a string and include in the log record.
   * @param l2  Second long's value to convert to a string and include in the log record.
   * @see #log(int,String)
   * @see #log(int,String,Throwable)
   */
  public static void log(int mask, String data, long l1, long l2) {
    if (isEnabledFor(mask)) {
      String[] datas = {data, toText(l1), toText(l2)};
      emit(format(datas));
    }
  }

  /**
   * Formats and writes a log a record made of several objects.
   *
   * @param mask        bitmask to determine if the log record will be written out.
   * @param objects     Objects to convert to strings and include in the log record, in order.
   * @see #log(int,String)
   */
  public static void log(int mask, Object[] objects) {
    if (isEnabledFor(mask)) {
      String[] datas = new String[objects.length];
      for (int i = 0; i < objects.length; i++) {
        datas[i] = toText(objects[i]);
      }
      emit(format(datas));
    }
  }

  /**
   * Converts the boolean's value to a string.
   *
   * @param b A boolean to convert to a string.
   * @see #toText(long)
   * @see #toText(double)
   * @see #toText(Object)
   */
  public static String toText(boolean b) { return String.valueOf(b); }

  /**
   * Converts the long's value to a string.
   *
   * @param l A long value to convert to a string.
   * @see #toText(boolean)
   * @see #toText(double)
   * @see #toText(Object)
   */
  public static String toText(long l) { return String.valueOf(l); }

  /**
   * Converts the double's value to a string.
   *
   * @param d A double value to convert to a string.
   * @see #toText(boolean)
   * @see #toText(long)
   * @see #toText(Object)
   */
  public static String toText(double d) { return String.valueOf(d); }

  /**
   * Converts the object to a string.
   *
   * @param o An object to convert to a string.
   * @see #toText(boolean)
   * @see #toText(long)
   * @see #toText(double)
   */
  public static String toText(Object o) { return String.valueOf(o); }

  /**
   * Writes a log message to all handlers.
   *
   * @param text The String to be written into the log.
   * @see #isEnabledFor(int)
   */
  private static void emit(String text) {
    synchronized (mgmtLock) {
      // closeHandlers may have dropped the list since isEnabledFor looked.
      if (m_handlers == null)
        return;
      // Handlers are called while holding the lock, so a slow handler blocks all other log calls.
      Iterator iter = m_handlers.iterator();
      if (m_addCallerInfo == false) {
        while (iter.hasNext()) {
          ((LogHandler)iter.next()).log(text);
        }
      } else {
        // Caller info is looked up again for every handler.
        while (iter.hasNext()) {
          ((LogHandler)iter.next()).log(callerLocation(5) + text);
        }
      }

    }
  }

  /**
   * Checks if the log is enabled for a loggable category
   *
   * @param category level to check if it was enabled.
   * @return true if the loggable category level is enabled; false otherwise
   * @see #emit(String)
   */
  private static boolean isEnabledFor(int category) {
    // Every bit of category must be enabled, e.g. level 5 passes mask 4 but not mask 3. Mask 0
    // passes whenever logging is on.
    return(m_enableLogging && ((category & m_level) == category) && (m_handlers != null));
  }

  /**
   * Appends all of the data in the String array into a single String.
   *
   * @param datas A String array to append to a single string.
   * @see #stackTraceText(Throwable)
   * @see #callerLocation(int)
   */
  private static String format(String[] datas) {
    StringBuffer sb = new StringBuffer();
    // Record layout is "[elapsed]thread data extra " with a space after each field.
    sb.append("[" +(System.currentTimeMillis() - m_startTime) + "]");
    sb.append(String.valueOf(Thread.currentThread()));
    sb.append(' ');
    for (int i = 0; i < datas.length; i++) {
            sb.append(datas[i]);
            sb.append(' ');
    }
    return(sb.toString());
  }

  /**
   * Takes a thrown <code>Exception</code> and returns the stack trace in a string.
   *
   * @param t Thrown <code>Exception</code>
   * @see #format(String[])
   * @see #callerLocation(int)
   */
  private static String stackTraceText(Throwable t) {
    StringWriter sw = new StringWriter();
    // Starts the trace on its own line.
    sw.write(lineSeparator);
    PrintWriter pw = new PrintWriter(sw);
    t.printStackTrace(pw);
    pw.close();
    return(sw.toString());
  }

  /**
   * Returns the method name found on the given line of the current stack trace.
   *
   * @param level Line of the stack trace to use.
   * @see #stackTraceText(Throwable)
   */
  private static String callerLocation(int level) {
    String justLoc = "";
    int afterStart = 0;

    StringWriter sw = new StringWriter();
    PrintWriter pw = new PrintWriter(sw);
    try {
      // The exception is thrown only to capture the current call stack.
      throw new Exception("who");
    } catch (Exception e) {
      e.printStackTrace(pw);
      StringTokenizer traceLines = new StringTokenizer(sw.getBuffer().toString(), lineSeparator);
      int index = 0;
      while (traceLines.hasMoreTokens()) {
        index += 1;
        if (index == level) {
          // Switching the delimiter to "(" keeps the method name and drops the source location.
          justLoc = (traceLines.nextToken("(")) + ":";
          // Skips "at " so only the qualified method name remains.
          afterStart = justLoc.indexOf("at") + 3;
          break;
        } else {
          traceLines.nextToken();
        }
      }
      pw.close();
    }
    // Returns an empty string when the trace has fewer lines than level.
    return(justLoc.substring(afterStart));
  }

  /**
   * Loads the properties file
   *
   * @param file properties file to load
   * @return properties file that was loaded
   * @see #log(int,String)
   * @see #log(int,String,Throwable)
   */
  private static Properties loadProperties(String file) {
    Properties props = new Properties();
    try {
      // Paths are resolved under the bluray.vfs.root directory.
      FileInputStream fis = new FileInputStream(resolvePath(file));
      try {
        props.load(fis);
      } finally {
        // Closes the stream even when loading fails.
        fis.close();
      }
    } catch(IOException e) {
      // ignore
    }
    // Returns an empty table on any read error.
    return(props);
  }

  /**
   * Resolves the path of the file to load.
   *
   * @param f File to resolve
   * @return path of the file resolved
   * @see #log(int,String)
   * @see #log(int,String,Throwable)
   */
  private static String resolvePath(String f) {
    StringBuffer sb = new StringBuffer();
    // Every '/' becomes the platform separator, e.g. "a/b" becomes "a" + separator + "b" after the
    // root.
    sb.append(System.getProperty("bluray.vfs.root"));
    sb.append(File.separator);
    int len = f.length();
    for (int i = 0; i < len; i++) {
      char c = f.charAt(i);
      if (c == '/') {
        sb.append(File.separator);
      } else {
        sb.append(c);
      }
    }
    return sb.toString();
  }

}
