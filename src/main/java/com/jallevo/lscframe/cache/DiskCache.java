/*
 * Keeps string values in one shared-preferences file. Next to each value it stores the time the
 * value was saved and how long it stays valid, and get returns the value only while that window is
 * open.
 */
package com.jallevo.lscframe.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.jallevo.lscframe.log.LSCLog;
import com.jallevo.lscframe.ui.BaseApplication;

public final class DiskCache {

	/**
	 * 保存值到硬盘中
	 */
	public static void put(
			String key, String value, long cacheTime) {

		// The three keys go into one commit, which writes synchronously. The value's key also
		// serves as the prefix for the two time keys.
		SharedPreferences.Editor editor = getPreferences().edit();
		editor.putLong(key + "CacheTime", System.currentTimeMillis());
		editor.putLong(key + "ValidTime", cacheTime);
		editor.putString(key, value);
		if (editor.commit()) {
			LSCLog.logVerbose("disk cache saved in key : " + key);
		} else {
			LSCLog.logVerbose("disk cache save failed in key : " + key);
		}
	}

	/**
	 * 获取硬盘中保存的数据
	 */
	public static String get(String key) {
		String value = null;
		SharedPreferences prefs;
		if (isValid(key)) {
			prefs = getPreferences();
			LSCLog.logInfo("use disk cache with key : " + key);
			value = prefs.getString(key, null);
		}
		return value;
	}

	private static Boolean isValid(String key) {
		SharedPreferences prefs = getPreferences();

		// A key that was never saved reads both times as 0, so its age equals the current time and
		// it is invalid. Example: saved at 1000 with a validity of 5000, it is valid at 4000 (age
		// 3000) and invalid from 6000 on.
		Long cacheTime = prefs.getLong(key + "CacheTime", 0);
		Long validTime = prefs.getLong(key + "ValidTime", 0);
		Long offsetTime = System.currentTimeMillis() - cacheTime;
		Boolean isValid = false;

		if (offsetTime < validTime) {
			isValid = true;
			LSCLog.logInfo("in validity in key : " + key);
		} else {
			LSCLog.logInfo("out of validity in key : " + key);
		}
		return  isValid;
	}

	private static SharedPreferences getPreferences() {
		// Depends on BaseApplication.onCreate having set appContext.
		return BaseApplication.appContext
				.getSharedPreferences("DiskCache", Context.MODE_MULTI_PROCESS);
	}
}
