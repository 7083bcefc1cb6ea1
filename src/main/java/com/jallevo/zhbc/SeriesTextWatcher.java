/*
 * Text watcher that copies the field's text into FilterActivity.series on every edit, so the
 * activity always holds the latest text.
 */
package com.jallevo.zhbc;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps FilterActivity.series equal to the series field, which confirm sends as the "series" extra.
 */
class SeriesTextWatcher implements TextWatcher {

    final FilterActivity activity;

    SeriesTextWatcher(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The whole text is copied, not only the changed range, so deletions show up as well.
        activity.series = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
