/*
 * Collects book-filter choices on one screen and returns them to the caller as Intent extras when
 * the confirm view is tapped. onCreate sends every clickable view to the shared onClick, builds
 * two list-picker dialogs once, and seeds the date fields through resetDates. Each binding tap
 * sends a request with id 0, and onResult fills the binding picker from the response before
 * showing it. The new-book picker is filled locally. At confirm time the author and series
 * strings, the two date-set flags and the binding view's tag are read together.
 */
package com.jallevo.zhbc;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.jallevo.lscframe.cache.RequestDispatcher;
import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.lscframe.view.SimpleDialog;
import com.jallevo.zhbc.adapter.StringListAdapter;
import com.jallevo.zhbc.api.AppRequests;
import com.jallevo.zhbc.app.BaseActivity;
import com.jallevo.zhbc.helper.LinearMeasureLayoutManager;
import com.jallevo.zhbc.model.BasicInfoModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FilterActivity extends BaseActivity {
    private CheckBox recommendCheck;
    private CheckBox copyrightInCheck;
    private CheckBox copyrightOutCheck;
    private EditText authorEdit;
    private EditText seriesEdit;
    TextView startDateView;
    TextView endDateView;
    private TextView bindingView;
    private TextView newBookView;

    /**
     * These start as empty strings, so confirm sends "" for an author or series that was never
     * entered. The two text watchers registered in onCreate receive this activity.
     */
    String author = "";
    String series = "";
    /**
     * Confirm sends a date only when its flag is true. The reset menu item clears both flags, so
     * after a reset the dates go out empty even though resetDates has put fresh values in the
     * fields.
     */
    boolean startDateSet = false;
    boolean endDateSet = false;
    int startYear;
    int startMonth;
    int startDay;
    int endYear;
    int endMonth;
    int endDay;
    /**
     * Each list is the backing list of the adapter built beside it, so changing the list and
     * calling notifyDataSetChanged refreshes the picker.
     */
    private List<String> bindingItems = new ArrayList<>();
    private StringListAdapter bindingAdapter = new StringListAdapter(bindingItems);
    private List<String> newBookItems = new ArrayList<>();
    private StringListAdapter newBookAdapter = new StringListAdapter(newBookItems);

    /**
     * Kept in the same order as bindingItems, so a position picked in the binding dialog indexes
     * the matching entity at confirm time.
     */
    private List<BasicInfoModel.ListEntity> bindingEntities;
    private AlertDialog bindingDialog;
    private AlertDialog newBookDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_filter);

        findViewById(R.id.filter_confirm).setOnClickListener(this);

        bindingView = (TextView) findViewById(R.id.filter_binding);
        bindingDialog = createPickerDialog(bindingView, bindingItems,
                bindingAdapter);
        bindingView.setOnClickListener(this);

        newBookView = (TextView) findViewById(R.id.filter_is_new_book);
        newBookDialog = createPickerDialog(newBookView, newBookItems,
                newBookAdapter);
        newBookView.setOnClickListener(this);

        recommendCheck = (CheckBox) findViewById(R.id.filter_recommend);
        copyrightInCheck = (CheckBox) findViewById(R.id.filter_copyright_in);
        copyrightOutCheck = (CheckBox) findViewById(R.id.filter_copyright_out);

        authorEdit = (EditText) findViewById(R.id.filter_author);
        authorEdit.addTextChangedListener(new AuthorTextWatcher(this));
        seriesEdit = (EditText) findViewById(R.id.filter_series);
        seriesEdit.addTextChangedListener(new SeriesTextWatcher(this));

        startDateView = (TextView) findViewById(R.id.filter_public_time_start);
        startDateView.setOnClickListener(this);
        endDateView = (TextView) findViewById(R.id.filter_public_time_end);
        endDateView.setOnClickListener(this);
        // Must run after both date views are found, because it clears their text.
        resetDates();
    }
    private AlertDialog createPickerDialog(TextView targetView,
                                           List<String> items, StringListAdapter adapter) {
        // The dialog is built before the picker listener so the listener can be handed it along
        // with the target view and the item list.
        final AlertDialog dialog = SimpleDialog.create(this).build();

        RecyclerView recyclerView = new RecyclerView(this);
        LinearMeasureLayoutManager manager = new LinearMeasureLayoutManager(
                this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.setClickListener(new FilterItemPicker(this, targetView, items,
                dialog));
        dialog.setView(recyclerView);

        return dialog;
    }

    private void resetDates() {
        Calendar calendar = Calendar.getInstance();
        // Start defaults to the same month and day one year before today, and end defaults to
        // today. These are the values the date pickers open on, while the shown texts stay empty.
        startYear = calendar.get(Calendar.YEAR) - 1;
        startMonth = calendar.get(Calendar.MONTH);
        startDay = calendar.get(Calendar.DAY_OF_MONTH);
        startDateView.setText("");
        calendar = Calendar.getInstance();
        endYear = calendar.get(Calendar.YEAR);
        endMonth = calendar.get(Calendar.MONTH);
        endDay = calendar.get(Calendar.DAY_OF_MONTH);
        endDateView.setText("");
    }

    /**
     * Calendar months are zero-based, hence the +1. Month index 0 and day 5 end the text in
     * "-1-5", with no zero padding.
     */
    final String startDateText() {
        return startYear + "-" + (startMonth + 1) + '-' + startDay;
    }

    final String endDateText() {
        return endYear + "-" + (endMonth + 1) + '-' + endDay;
    }

    @Override
    public boolean onResult(int requestId, BaseModel2 model) {
        // Ids the base class handles end here, after the progress indicator is dismissed.
        if (super.onResult(requestId, model)) {
            dismissProgress();
            return true;
        }

        switch (requestId) {
            // binding list request
            case 0: {
                // Id 0 answers the request sent from the binding click.
                bindingEntities = ((BasicInfoModel) model).getList();
                // With no entries the progress indicator goes away and no dialog opens.
                // bindingEntities still holds the null or empty list.
                if ((bindingEntities == null) || bindingEntities.isEmpty()) {
                    dismissProgress();
                    return true;
                }

                // Clearing first means repeated binding taps replace the items instead of
                // appending duplicates.
                bindingItems.clear();
                for (BasicInfoModel.ListEntity entity : bindingEntities) {
                    bindingItems.add(entity.getKeyCn());
                }
                bindingAdapter.notifyDataSetChanged();
                dismissProgress();
                bindingDialog.show();
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.filter_public_time_start: {
                new DatePickerDialog(this, new FilterStartDateListener(this),
                        startYear, startMonth, startDay).show();
                break;
            }
            case R.id.filter_public_time_end: {
                new DatePickerDialog(this, new FilterEndDateListener(this),
                        endYear, endMonth, endDay).show();
                break;
            }
            case R.id.filter_binding: {
                // Every tap sends a fresh request, and the picker opens from onResult once the
                // response arrives.
                showProgress(R.string.text_loading);
                RequestDispatcher.sendRequest(0,
                        AppRequests.bindingRequest(), this);
                break;
            }
            case R.id.filter_is_new_book: {
                // Rebuilt on each tap from string resources, so the list holds exactly the yes and
                // no labels, in that order.
                newBookItems.clear();
                newBookItems.add(getString(R.string.label_yes));
                newBookItems.add(getString(R.string.label_no));
                newBookAdapter.notifyDataSetChanged();
                newBookDialog.show();
                break;
            }
            case R.id.filter_confirm: {
                intent = new Intent();
                intent.putExtra("recommend", recommendCheck.isChecked());
                intent.putExtra("copyrightIn", copyrightInCheck.isChecked());
                intent.putExtra("copyrightOut", copyrightOutCheck.isChecked());
                intent.putExtra("name", author);
                intent.putExtra("series", series);
                // Unset dates are sent as empty strings rather than left out, so the caller finds
                // every key except "binding".
                intent.putExtra("startDate", startDateSet ? startDateText() : "");
                intent.putExtra("endDate", endDateSet ? endDateText() : "");
                // The tag, when present, is read as an Integer position into bindingEntities.
                // Without a tag no "binding" extra is added.
                Object index = bindingView.getTag();
                if (index != null) {
                    intent.putExtra("binding", bindingEntities.get((Integer) index).getValue());
                }
                String bookNew = newBookView.getText().toString();
                // Empty text stays "", the yes label becomes "1", and any other non-empty text
                // becomes "2".
                if (!bookNew.isEmpty()) {
                    if (bookNew.equals(getString(R.string.label_yes))) {
                        bookNew = "1";
                    } else {
                        bookNew = "2";
                    }
                }
                intent.putExtra("new", bookNew);
                setResult(RESULT_OK, intent);
                finish();
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_reset:
                // Returns each input to its empty state. The setText calls on the two edit fields
                // also reach their registered watchers.
                recommendCheck.setChecked(false);
                copyrightInCheck.setChecked(false);
                copyrightOutCheck.setChecked(false);
                authorEdit.setText("");
                seriesEdit.setText("");
                bindingView.setText("");
                newBookView.setText("");
                resetDates();
                startDateSet = false;
                endDateSet = false;
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
