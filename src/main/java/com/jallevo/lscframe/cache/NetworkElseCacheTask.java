/*
 * Worker-thread step of the network-else-cache policy. On success it delivers the fetched body; on
 * failure it routes the entry to the cache checks.
 */
package com.jallevo.lscframe.cache;

class NetworkElseCacheTask implements Runnable {

    /* package */NetworkElseCacheTask(NetworkElseCacheCallback callback, RequestEntry entry) {
        owner = callback;
        this.entry = entry;
    }

    @Override
    public void run() {
        // 网络加载失败会清空内存副本，失败后先放回，再检查内存缓存
        String cached = entry.body;
        // After a failure, hasValidCache judges the restored body by its old timestamp, because a
        // failed fetch does not change the timestamp.
        if (owner.manager.fetchFromNetwork(entry)) {
            owner.manager.networkElseCacheHandler.sendMessage(
                    owner.manager.networkElseCacheHandler.obtainMessage(
                            NetworkElseCacheCallback.CODE_DELIVER_TO_UI, entry));
        } else {
            entry.body = cached;
            owner.manager.networkElseCacheHandler.sendMessage(
                    owner.manager.networkElseCacheHandler.obtainMessage(
                            NetworkElseCacheCallback.CODE_CHECK_MEM_CACHE, entry));
        }
    }

    final NetworkElseCacheCallback owner;
    final RequestEntry entry;
}
