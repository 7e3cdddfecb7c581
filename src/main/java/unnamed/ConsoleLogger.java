package unnamed;

/**
 * Writes each log record to System.out.
 */
public class ConsoleLogger implements LogHandler {
    public void log(String message) {
        System.out.println(message);
    }

    public void flush() {
        System.out.flush();
    }
}
