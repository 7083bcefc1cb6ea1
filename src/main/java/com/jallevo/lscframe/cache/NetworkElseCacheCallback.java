/*
 * Runs the network-else-cache policy. The network is tried first; only after a failed fetch does
 * the entry return here for a memory check, then a disk check, then delivery.
 */
package com.jallevo.lscframe.cache;

import android.os.Handler;
import android.os.Message;

class NetworkElseCacheCallback implements Handler.Callback {

	NetworkElseCacheCallback(RequestManager manager) {
		this.manager = manager;
	}

	/**
	 * Requests enter at CODE_NETWORK_REQ. The memory check is reached only from
	 * NetworkElseCacheTask after a failed fetch. The disk step delivers whether or not
	 * loadFromDisk found data, so with no cache at all the callback gets null.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
			case CODE_CHECK_MEM_CACHE:
				if (manager.hasValidCache((RequestEntry) msg.obj)) {
					manager.networkElseCacheHandler.sendMessage(
							manager.networkElseCacheHandler.obtainMessage(
									CODE_DELIVER_TO_UI, msg.obj));
				} else {
					manager.networkElseCacheHandler.sendMessage(
							manager.networkElseCacheHandler.obtainMessage(
									CODE_CHECK_DISK_CACHE, msg.obj));
				}
				return true;
			case CODE_CHECK_DISK_CACHE:
				manager.loadFromDisk((RequestEntry) msg.obj);
				manager.networkElseCacheHandler.sendMessage(
						manager.networkElseCacheHandler.obtainMessage(
								CODE_DELIVER_TO_UI, msg.obj));
				return true;
			case CODE_DELIVER_TO_UI:
				manager.deliver((RequestEntry) msg.obj);
				return true;
			case CODE_NETWORK_REQ:
				final RequestEntry entry = (RequestEntry) msg.obj;
				new Thread(new NetworkElseCacheTask(this, entry)).start();
				return true;
		}
		return false;
	}

	final RequestManager manager;

	static final int CODE_CHECK_MEM_CACHE = 0xCCC01;
	static final int CODE_CHECK_DISK_CACHE = 0xCCC02;
	static final int CODE_DELIVER_TO_UI = 0xCCC03;
	static final int CODE_NETWORK_REQ = 0xCCC04;
}
