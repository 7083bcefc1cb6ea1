/*
 * Fetches one entry on a worker thread, then always posts a delivery back to the
 * cache-else-network handler. After a failed fetch that delivery carries a null body.
 */
package com.jallevo.lscframe.cache;

class CacheElseNetworkTask implements Runnable {

    /* package */CacheElseNetworkTask(CacheElseNetworkCallback callback, RequestEntry entry) {
        owner = callback;
        this.entry = entry;
    }

    @Override
    public void run() {
        owner.manager.fetchFromNetwork(entry);
        owner.manager.cacheElseNetworkHandler.sendMessage(
                owner.manager.cacheElseNetworkHandler.obtainMessage(
                        CacheElseNetworkCallback.CODE_DELIVER_TO_UI, entry));
    }

    final CacheElseNetworkCallback owner;
    final RequestEntry entry;
}
