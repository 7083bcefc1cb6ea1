/*
 * Worker-thread step of the cache-then-network policy: it fetches the entry and posts the second
 * delivery. That delivery carries the network body, or null if the fetch failed.
 */
package com.jallevo.lscframe.cache;

class CacheThenNetworkTask implements Runnable {

    /* package */CacheThenNetworkTask(CacheThenNetworkCallback callback, RequestEntry entry) {
        owner = callback;
        this.entry = entry;

    }

    @Override
    public void run() {
        owner.manager.fetchFromNetwork(entry);
        owner.manager.cacheThenNetworkHandler.sendMessage(
                owner.manager.cacheThenNetworkHandler.obtainMessage(
                        CacheThenNetworkCallback.CODE_DELIVER_TO_UI, entry));
    }

    final CacheThenNetworkCallback owner;
    final RequestEntry entry;
}
