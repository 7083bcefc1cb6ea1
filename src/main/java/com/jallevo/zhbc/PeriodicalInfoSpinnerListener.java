package com.jallevo.zhbc;

import android.view.View;
import android.widget.AdapterView;

/**
 * Each selection shows the loading indicator first and then asks PeriodicalInfoActivity to load
 * the year at the selected position, so the indicator is up while that load runs. Clearing the
 * selection changes nothing.
 */
class PeriodicalInfoSpinnerListener implements AdapterView.OnItemSelectedListener {

    final PeriodicalInfoActivity activity;

    PeriodicalInfoSpinnerListener(PeriodicalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.showProgress(R.string.text_loading);
        activity.loadYear(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Keep empty.
    }

}
