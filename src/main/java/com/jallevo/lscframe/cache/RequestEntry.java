/*
 * Holds one request's state as it moves through the policy handlers. This includes the in-memory
 * body and the time it was fetched, which isFresh compares with the request's cache time.
 */
package com.jallevo.lscframe.cache;

import com.jallevo.lscframe.request.Request;

class RequestEntry {
	Request request;
	int requestCode;
	String body;
	long timestamp;
	ResultCallback callback;

	public RequestEntry(RequestManager manager,
						int requestCode, Request request, ResultCallback callback) {
		this.manager = manager;
		this.callback = callback;
		this.requestCode = requestCode;
		this.request = request;
		timestamp = 0;
		body = null;
	}

	/**
	 * The request URL is used as the disk key.
	 */
	public void saveToDisk() {
		DiskCache.put(request.getUrl(), body, request.getCacheTime());
	}

	final RequestManager manager;
}
