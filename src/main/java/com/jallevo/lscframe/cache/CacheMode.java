/*
 * Chooses the order in which a request consults memory, disk and the network.
 * RequestManager.startRequest picks the first step of each chain from this value.
 */
package com.jallevo.lscframe.cache;

public enum CacheMode {

    /**
     * 只从缓存中加载
     */
    CACHE_ONLY,

    /**
     * 只从网络获取
     */
    NETWORK_ONLY,

    /**
     * 首先从缓存获取，没有或无效则转而从网络获取
     */
    CACHE_ELSE_NETWORK,

    /**
     * 首先从网络获取，若网络加载失败，则尝试从缓存中加载
     */
    NETWORK_ELSE_CACHE,

    /**
     * 首先从缓存获取，然后从网络加载，网络加载后作为新的结果更新UI进行回调
     */
    CACHE_THEN_NETWORK
}
