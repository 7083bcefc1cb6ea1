/*
 * Keeps the application context in a static field so that code with no Context, such as DiskCache,
 * can use it. The field stays null until onCreate runs.
 */
package com.jallevo.lscframe.ui;

import android.app.Application;
import android.content.Context;

public class BaseApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		appContext = this.getApplicationContext();
	}

	public static Context appContext = null;

}
