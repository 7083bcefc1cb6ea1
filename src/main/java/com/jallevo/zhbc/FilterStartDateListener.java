/*
 * Date picker callback for the start date: it marks the start date as chosen, stores the year,
 * month and day on FilterActivity, and refreshes startDateView.
 */
package com.jallevo.zhbc;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class FilterStartDateListener implements DatePickerDialog.OnDateSetListener {

    final FilterActivity activity;

    FilterStartDateListener(final FilterActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {

        activity.startDateSet = true;
        activity.startYear = year;
        // month comes from DatePicker as 0 for January through 11 for December and is stored
        // unchanged.
        activity.startMonth = month;
        activity.startDay = day;
        activity.startDateView.setText(activity.startDateText());
    }
}
