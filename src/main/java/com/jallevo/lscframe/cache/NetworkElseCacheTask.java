package com.jallevo.lscframe.cache;

class NetworkElseCacheTask implements Runnable {

    /* package */NetworkElseCacheTask(NetworkElseCacheCallback callback, RequestEntry entry) {
        owner = callback;
        this.entry = entry;
    }

    @Override
    public void run() {
        if (owner.manager.fetchFromNetwork(entry)) {
            owner.manager.networkElseCacheHandler.sendMessage(
                    owner.manager.networkElseCacheHandler.obtainMessage(
                            NetworkElseCacheCallback.CODE_DELIVER_TO_UI, entry));
        } else {
            owner.manager.networkElseCacheHandler.sendMessage(
                    owner.manager.networkElseCacheHandler.obtainMessage(
                            NetworkElseCacheCallback.CODE_CHECK_MEM_CACHE, entry));
        }
    }

    final NetworkElseCacheCallback owner;
    final RequestEntry entry;
}
