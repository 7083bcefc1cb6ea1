/*
 * Fetches the entry on a worker thread and always posts a delivery afterwards. The delivery
 * carries the body, or null when the fetch failed.
 */
package com.jallevo.lscframe.cache;

class NetworkOnlyTask implements Runnable {

    /* package */NetworkOnlyTask(NetworkOnlyCallback callback, RequestEntry entry) {
        owner = callback;
        this.entry = entry;
    }

    @Override
    public void run() {
        owner.manager.fetchFromNetwork(entry);
        owner.manager.networkOnlyHandler.sendMessage(
                owner.manager.networkOnlyHandler.obtainMessage(
                        NetworkOnlyCallback.CODE_DELIVER_TO_UI, entry));
    }

    final NetworkOnlyCallback owner;
    final RequestEntry entry;
}
