/*
 * Hands each submitted entry to RequestManager.startRequest on the dispatch handler, which
 * forwards it to the handler for its cache mode.
 */
package com.jallevo.lscframe.cache;

import android.os.Handler;
import android.os.Message;

class DispatchCallback implements Handler.Callback {

	DispatchCallback(RequestManager manager) {
		this.manager = manager;
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
			case CODE_START_REQUEST:
				manager.startRequest((RequestEntry) msg.obj);
				return true;
		}
		return false;
	}

	final RequestManager manager;

	static final int CODE_START_REQUEST = 0xCCC00;
}
