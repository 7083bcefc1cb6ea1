/*
 * Accepts requests, keeps one entry per URL as the memory cache, and steers each entry through the
 * handler chain of its cache mode. submit posts to the dispatch handler, and startRequest forwards
 * to a policy handler. The policy callbacks call back into fetchFromNetwork, loadFromDisk,
 * hasValidCache and deliver, which all read and write the entry's body and timestamp. Every
 * handler is built with the manager, so all of them run on the looper of the thread that first
 * called submit, and results reach the ResultCallback there.
 */
package com.jallevo.lscframe.cache;

import android.os.Handler;

import com.jallevo.lscframe.log.LSCLog;
import com.jallevo.lscframe.request.HttpMethod;
import com.jallevo.lscframe.request.NetworkHelper;
import com.jallevo.lscframe.request.Request;
import com.jallevo.lscframe.request.RequestExecutor;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public final class RequestManager {

	/**
	 * 提交一个请求
	 * @param requestCode 请求码
	 * @param request 请求
	 * @param callback 回调接口
	 */
	public static void submit(int requestCode, Request request, ResultCallback callback) {
		// The first call builds the manager and every handler with it, so it must run on a thread
		// that has a Looper.
		if (instance == null) {
			instance = new RequestManager();
		}
		// Entries are matched by URL alone, without regard to method or parameters. The list holds
		// at most one entry per URL, and entries are replaced but never removed.
		for (RequestEntry requestEntry : instance.requests) {
			if (requestEntry.request.getUrl().equals(request.getUrl())) {
				// 已缓存过相同的请求：新对象接过旧对象的内存缓存并取代它，旧对象上仍在进行的请求照常回调
				RequestEntry newEntry = new RequestEntry(instance, requestCode, request, callback);
				newEntry.body = requestEntry.body;
				newEntry.timestamp = requestEntry.timestamp;
				instance.requests.set(instance.requests.indexOf(requestEntry), newEntry);
				instance.requestHandler.sendMessage(
						instance.requestHandler.obtainMessage(DispatchCallback.CODE_START_REQUEST, newEntry));
				return;
			}
		}
		RequestEntry entry = new RequestEntry(Objects.requireNonNull(instance),
				requestCode, request, callback);
		instance.requests.add(entry);
		instance.requestHandler.sendMessage(
				instance.requestHandler.obtainMessage(DispatchCallback.CODE_START_REQUEST, entry));
	}


	/**
	 * 发起网络请求
	 * @param entry 请求
	 */
	boolean fetchFromNetwork(RequestEntry entry) {
		// Runs on a worker thread. Any failure (no connection, an IOException or an empty reply)
		// sets body to null and returns false. Only a success stamps the time and writes the disk
		// cache with the request's cache time.
		if (!NetworkHelper.isNetworkConnected()) {
			entry.body = null;
			return false;
		}

		//尝试从网络加载数据
		String json = null;
		try {
			// Every method other than GET is sent with post.
			if (entry.request.getMethod() == HttpMethod.GET) {
				json = new RequestExecutor().get(entry.request);
			} else {
				json = new RequestExecutor().post(entry.request);
			}

		} catch (IOException e) {
			LSCLog.logWarnWithThrowable("IOException in get net json.", e);
		}

		if (json != null && !json.isEmpty()) {
			entry.body = json;
			entry.timestamp = System.currentTimeMillis();
			entry.saveToDisk();
			return true;
		} else {
			entry.body = null;
			return false;
		}
	}

	/**
	 * 从磁盘缓存中加载数据
	 * @param entry 请求
	 */
	boolean loadFromDisk(RequestEntry entry) {
		// DiskCache.get returns null once the saved validity has passed, so stale disk data counts
		// as missing. Only the body is set here; the timestamp is left unchanged.
		String json = DiskCache.get(entry.request.getUrl());
		if (json != null && !json.isEmpty()) {
			entry.body = json;
			return true;
		}
		return false;
	}

	/**
	 * 检查一下内存缓存是否有效
	 * @param entry 请求
	 */
	boolean hasValidCache(RequestEntry entry) {
		// A stale body is cleared here as a side effect, so later steps see null instead of
		// expired data.
		if (entry.body != null && !entry.body.isEmpty()) {
			if (!isFresh(entry)) {
				entry.body = null;
			} else {
				return true;
			}
		}
		return false;
	}

	/**
	 * 检查是否在有效时间内
	 * @param entry 请求
	 */
	private boolean isFresh(RequestEntry entry) {
		// Example: fetched at 10000 with a cache time of 60000, the entry stays fresh until 70000.
		// An entry that was never fetched has timestamp 0, so it is stale unless the cache time
		// exceeds the current time.
		return System.currentTimeMillis() - entry.timestamp < entry.request.getCacheTime();
	}

	/**
	 * 将已加载到RequestEntry中body值返回给result
	 * @param entry 请求
	 */
	void deliver(RequestEntry entry) {
		// With no callback the result is dropped. The body passed on may be null.
		if (entry.callback != null) {
			entry.callback.onResult(entry.requestCode, entry.body);
		}
	}

	/**
	 * 开始请求
	 *
	 * @param entry 请求
	 */
	void startRequest(RequestEntry entry) {

		// The two network-first modes enter their chains at CODE_NETWORK_REQ; the other three
		// start at the memory check.
		switch (entry.request.getCachePolicy()) {
			case CACHE_ONLY:
				cacheOnlyHandler.sendMessage(
						cacheOnlyHandler.obtainMessage(
								CacheOnlyCallback.CODE_CHECK_MEM_CACHE, entry));
				break;
			case NETWORK_ONLY:
				networkOnlyHandler.sendMessage(
						networkOnlyHandler.obtainMessage(
								NetworkOnlyCallback.CODE_NETWORK_REQ, entry));
				break;
			case CACHE_ELSE_NETWORK:
				cacheElseNetworkHandler.sendMessage(
						cacheElseNetworkHandler.obtainMessage(
								CacheElseNetworkCallback.CODE_CHECK_MEM_CACHE, entry));
				break;
			case NETWORK_ELSE_CACHE:
				networkElseCacheHandler.sendMessage(
						networkElseCacheHandler.obtainMessage(
								NetworkElseCacheCallback.CODE_NETWORK_REQ, entry));
				break;
			case CACHE_THEN_NETWORK:
				cacheThenNetworkHandler.sendMessage(
						cacheThenNetworkHandler.obtainMessage(
								CacheThenNetworkCallback.CODE_CHECK_MEM_CACHE, entry));
				break;

		}
	}

	private RequestManager() {
		requests = new LinkedList<>();
	}

	private List<RequestEntry> requests = null;
	private static RequestManager instance = null;

	/**
	 * Handlers built without a Looper argument bind to the looper of the thread constructing the
	 * manager.
	 */
	private Handler requestHandler = new Handler(new DispatchCallback(this));

	Handler cacheOnlyHandler = new Handler(new CacheOnlyCallback(RequestManager.this));

	Handler networkOnlyHandler = new Handler(new NetworkOnlyCallback(RequestManager.this));

	Handler cacheElseNetworkHandler = new Handler(new CacheElseNetworkCallback(RequestManager.this));

	Handler networkElseCacheHandler = new Handler(new NetworkElseCacheCallback(RequestManager.this));

	Handler cacheThenNetworkHandler = new Handler(new CacheThenNetworkCallback(RequestManager.this));
}
