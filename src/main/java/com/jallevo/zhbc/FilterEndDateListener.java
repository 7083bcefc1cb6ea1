/*
 * Date picker callback for the end date: it marks the end date as chosen, stores the year, month
 * and day on FilterActivity, and refreshes endDateView.
 */
package com.jallevo.zhbc;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class FilterEndDateListener implements DatePickerDialog.OnDateSetListener {

    final FilterActivity activity;

    FilterEndDateListener(final FilterActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {

        activity.endDateSet = true;
        activity.endYear = year;
        // month comes from DatePicker as 0 for January through 11 for December and is stored
        // unchanged.
        activity.endMonth = month;
        activity.endDay = day;
        activity.endDateView.setText(activity.endDateText());
    }
}
