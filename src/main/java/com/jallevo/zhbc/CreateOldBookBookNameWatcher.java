/*
 * Text watcher whose only work is done in onTextChanged; the before and after callbacks are left
 * empty.
 */
package com.jallevo.zhbc;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps draftBookName current with the typed text, for CreateOldBookBookNameConfirmListener.
 */
class CreateOldBookBookNameWatcher implements TextWatcher {

    /**
     * Receives the draft; the view's own text is not touched here.
     */
    final CreateOldBookActivity activity;

    CreateOldBookBookNameWatcher(final CreateOldBookActivity activity) {

        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // The whole current text is stored on every change, so draftBookName becomes an empty
        // string, not null, once the input is cleared.
        activity.draftBookName = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
