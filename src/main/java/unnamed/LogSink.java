/*
 * LogHandler that passes each message to DVBTest.log as its first argument with an empty second
 * one; an IOException is printed, and flush does nothing.
 */
package unnamed;

import java.io.IOException;

import org.dvb.test.DVBTest;

public class LogSink implements LogHandler {
    public void log(String message) {
        try {
            DVBTest.log(message, "");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void flush() {
    }
}
