package unnamed;

/**
 * Receives the log records Logger writes; flush is called once when the handlers are closed.
 */
public interface LogHandler {
    void log(String message);

    void flush();
}
