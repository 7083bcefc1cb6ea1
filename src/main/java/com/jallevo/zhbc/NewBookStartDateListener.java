/*
 * Date picker callback that writes the picked start date into the activity's startDateView as
 * yyyy-MM-dd.
 */
package com.jallevo.zhbc;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Date;

class NewBookStartDateListener implements DatePickerDialog.OnDateSetListener {

    final NewBookListActivity activity;

    NewBookStartDateListener(NewBookListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The picker's month is zero-based, hence the +1. The parse and format round trip pads it,
        // so month 0 and day 5 end as -01-05. If parsing fails, the view keeps its old text.
        String date = year + "-" + (month + 1) + "-" + dayOfMonth;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date picked = format.parse(date);
            activity.startDateView.setText(format.format(picked));
        } catch (Exception ignored) {
        }

    }
}
