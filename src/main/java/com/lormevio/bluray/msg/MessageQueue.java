package com.lormevio.bluray.msg;

/**
 * Accepts messages from any thread without blocking; they are dispatched on the application thread.
 */
public interface MessageQueue {
	void postMessage(Message message);
}
