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
        String date = year + "-" + (month + 1) + "-" + dayOfMonth;
        SimpleDateFormat f1 = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date f = f1.parse(date);
            activity.startDateView.setText(f1.format(f));
        } catch (Exception ignored) {
        }

    }
}
