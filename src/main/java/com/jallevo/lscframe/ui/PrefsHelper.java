/*
 * Base for helpers that each keep settings in their own shared-preferences file, named after the
 * runtime subclass. Each write is one commit.
 */
package com.jallevo.lscframe.ui;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
	protected PrefsHelper(Context context) {
		// Keeps the application context rather than the one passed in, so a helper does not hold
		// on to an activity.
		this.context = context.getApplicationContext();
		// getClass gives the runtime subclass, so a subclass named UserPrefs writes to
		// LSCConfig_UserPrefs.
		configName = "LSCConfig_" + this.getClass().getSimpleName();
	}
	
	protected SharedPreferences getPreferences() {
		return context
				.getSharedPreferences(configName,
						Context.MODE_MULTI_PROCESS);
	}
	
	protected void putInt(String key, int value) {
		SharedPreferences.Editor editor = getEditor();
		editor.putInt(key, value);
		// commit writes synchronously; its success flag is ignored here and in the other writers.
		editor.commit();
	}
	
	protected void putString(String key, String value) {
		SharedPreferences.Editor editor = getEditor();
		editor.putString(key, value);
		editor.commit();
	}
	
	protected void putBoolean(String key, boolean value) {
		SharedPreferences.Editor editor = getEditor();
		editor.putBoolean(key, value);
		editor.commit();
	}

	protected SharedPreferences.Editor getEditor() {
		return getPreferences().edit();
	}

	protected void remove(String key) {
		SharedPreferences.Editor editor = getEditor();
		editor.remove(key);
		editor.commit();
	}

	private final String configName;
	private Context context;
}
