package com.lormevio.bluray.msg;

/**
 * A unit of work posted to a MessageQueue and dispatched later on the application thread.
 */
public interface Message {
	void dispatch() throws InterruptedException;
}
