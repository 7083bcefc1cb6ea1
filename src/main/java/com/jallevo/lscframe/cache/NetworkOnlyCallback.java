/*
 * Runs the network-only policy. Each request starts a worker thread that posts its result back
 * here for delivery. No cache is read, although a successful fetch still writes the disk cache.
 */
package com.jallevo.lscframe.cache;

import android.os.Handler;
import android.os.Message;

class NetworkOnlyCallback implements Handler.Callback {

	NetworkOnlyCallback(RequestManager manager) {
		this.manager = manager;
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
			case CODE_NETWORK_REQ:
				final RequestEntry entry = (RequestEntry) msg.obj;
				new Thread(new NetworkOnlyTask(this, entry)).start();
				return true;
			case CODE_DELIVER_TO_UI:
				manager.deliver((RequestEntry) msg.obj);
				return true;
		}
		return false;
	}

	final RequestManager manager;

	static final int CODE_NETWORK_REQ = 0xCCC04;
	static final int CODE_DELIVER_TO_UI = 0xCCC03;
}
