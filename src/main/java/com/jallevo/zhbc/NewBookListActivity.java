/*
 * Lists new books for a date range: onCreate asks for the last 60 days and onClick lets the user
 * pick another start and end and ask again. Requests are sent under id 0 and answered in onResult,
 * which fills bookList and shows the list through bookAdapter. The range goes out as two dates in
 * the "yyyy年MM月dd日" pattern joined by "——". The reply's rData carries the range back in that same
 * form, and onResult shows it in the two date fields as yyyy-MM-dd. The date fields therefore hold
 * the range of the last reply.
 */
package com.jallevo.zhbc;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jallevo.lscframe.cache.RequestDispatcher;
import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.lscframe.view.ToastUtils;
import com.jallevo.zhbc.adapter.BookListAdapter;
import com.jallevo.zhbc.api.BookApi;
import com.jallevo.zhbc.app.BaseActivity;
import com.jallevo.zhbc.model.NewBookListModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NewBookListActivity extends BaseActivity{
    /**
     * Shows the start date as yyyy-MM-dd; the submit branch of onClick parses this text, so it
     * must keep that pattern.
     */
    TextView startDateView;
    TextView endDateView;
    private TextView submitButton;
    private BookListAdapter bookAdapter;
    /**
     * Backing list handed to bookAdapter in onCreate; it is cleared and refilled in place, never
     * replaced, so the adapter keeps seeing the same list.
     */
    List<NewBookListModel.ListEntity> bookList = new ArrayList<>();

    /**
     * Handles the reply to request id 0 and passes any other id to the base class.
     */
    @Override
    public boolean onResult(int id, BaseModel2 model) {
        switch (id) {
            case 0: {
                NewBookListModel newBookListModel = (NewBookListModel) model;
                List<NewBookListModel.ListEntity> newBookList = newBookListModel.getList();
                if (newBookList != null && !newBookList.isEmpty()){
                    for (NewBookListModel.ListEntity entity: newBookList){
                        // Cover paths arrive relative to the model's path, so each one is prefixed
                        // once here before the adapter shows it.
                        entity.setBookCover(newBookListModel.getPath() + entity.getBookCover());
                    }
                    bookList.clear();
                    bookList.addAll(newBookList);
                    bookAdapter.notifyDataSetChanged();
                }else{
                    // An empty or null reply still clears the list, so books from an earlier range
                    // are not left on screen.
                    ToastUtils.show(this, "当前时间段内没有新书上架");
                    bookList.clear();
                    bookAdapter.notifyDataSetChanged();
                }
                // rData echoes the requested range, e.g. "A——B" splits into "A" at index 0 and "B"
                // at index 1, each in the Chinese date pattern.
                String rData = newBookListModel.getRData();
                SimpleDateFormat cnFormat = new SimpleDateFormat("yyyy年MM月dd日");
                String startDateString = rData.split("——")[0];
                String endDateString = rData.split("——")[1];
                try {
                    Date startDate = cnFormat.parse(startDateString);
                    Date endDate = cnFormat.parse(endDateString);
                    // Re-formats to the yyyy-MM-dd pattern that the submit branch of onClick
                    // parses.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    startDateView.setText(format.format(startDate));
                    endDateView.setText(format.format(endDate));
                }catch (Exception e){
                    // unparsable dates leave the date fields unchanged
                }
                // Closes the progress indicator opened in onCreate for the first load.
                dismissProgress();
                return true;
            }
            default:
                return super.onResult(id, model);
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.new_book_update2:
                Calendar cal = Calendar.getInstance();
                new DatePickerDialog(this,new NewBookStartDateListener(this),cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.new_book_update4:
                Calendar endCal = Calendar.getInstance();
                new DatePickerDialog(this,new NewBookEndDateListener(this), endCal.get(Calendar.YEAR), endCal.get(Calendar.MONTH), endCal.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.new_book_update5:
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String startText=startDateView.getText().toString();
                String endText = endDateView.getText().toString();
                try {
                    Date startDate = format.parse(startText);
                    Date endDate = format.parse(endText);
                // The end must be strictly later than the start; equal dates fall to the alert
                // below.
                if (endDate.getTime() > startDate.getTime()) {
                    SimpleDateFormat cnFormat = new SimpleDateFormat("yyyy年MM月dd日");
                    // Converts both dates back to the Chinese pattern so the server receives the
                    // same format onCreate sends.
                    RequestDispatcher.sendRequest(0, BookApi.getNewBooks(cnFormat.format(startDate) + "——" + cnFormat.format(endDate)), this);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("更新时间顺序错误，请重新设置");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确认", new NewBookDismissListener(this));
                    builder.create().show();
                }
            }catch (Exception e){
                // unparsable dates are ignored
            }
                break;
            default:
                break;
        }
    }

    /**
     * Wires the three date controls to onClick, sets up the list, then requests the last 60 days
     * without waiting for user input.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_book_list);
        startDateView = (TextView) findViewById(R.id.new_book_update2);
        endDateView = (TextView) findViewById(R.id.new_book_update4);
        submitButton = (TextView) findViewById(R.id.new_book_update5);
        startDateView.setOnClickListener(this);
        endDateView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        RecyclerView listView = (RecyclerView) findViewById(R.id.new_book_list);
        listView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shares bookList, so onResult only has to mutate that list and notify.
        bookAdapter = new BookListAdapter(bookList);
        bookAdapter.setClickListener(new NewBookItemClickListener(this));
        listView.setAdapter(bookAdapter);
        listView.addItemDecoration(new com.b.a.p(this).d(R.dimen.activity_vertical_margin_small).b(android.R.color.transparent).c());
        // This progress indicator stays up until onResult handles the first reply.
        showProgress(R.string.text_loading);
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        Date dateNow=new Date(System.currentTimeMillis());
        // 60 days before now
        Date date60 = new Date(System.currentTimeMillis() - 5184000000L);

        // Keeps only the text before the space, i.e. the "yyyy年MM月dd日" part without the time.
        String endDate =format.format(dateNow).split(" ")[0];
        String starDate =format.format(date60).split(" ")[0];
        RequestDispatcher.sendRequest(0, BookApi.getNewBooks(starDate + "——" + endDate), this);
    }

}
