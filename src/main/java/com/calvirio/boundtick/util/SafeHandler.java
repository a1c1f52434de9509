/*
 * Handler that forwards each message, together with a stored tag, to a replaceable callback;
 * onDestroy detaches the callback and tag and drops pending work.
 */
package com.calvirio.boundtick.util;

import android.os.Handler;
import android.os.Message;

public class SafeHandler extends Handler {

	public interface MessageCallback {

		void handleMessage(Message msg, Object tag);
	}

	private MessageCallback callback = null;
	private Object tag = null;

	@Override
	public void handleMessage(Message msg) {
		if (callback != null) {
			callback.handleMessage(msg, tag);
		}
	}

	public void onDestroy() {
		callback = null;
		tag = null;
		// A null token removes every pending callback and message on this handler.
		removeCallbacksAndMessages(null);
	}

	public void setHandler(MessageCallback callback) {
		this.callback = callback;
	}

	public void setTag(Object object) {
		tag = object;
	}
}
