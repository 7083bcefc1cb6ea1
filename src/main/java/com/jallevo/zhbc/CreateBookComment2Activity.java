/*
 * Lets the user write a text-only comment on one book. onCreate reads the book id from the "id"
 * intent extra and sends request 0 for the book's details, which onResult shows as cover, title,
 * author, ISBN and price, or closes the screen if no book comes back. The submit button sends
 * request 1 with the user name, book id and text. If the reply's data is the string "true", a
 * non-cancelable success dialog offers two choices; any other reply shows an error toast. Both
 * requests answer through onResult, told apart by request id.
 */
package com.jallevo.zhbc;

import android.app.AlertDialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jallevo.lscframe.cache.RequestDispatcher;
import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.lscframe.request.Request;
import com.jallevo.lscframe.view.LSCImageView;
import com.jallevo.lscframe.view.SimpleDialog;
import com.jallevo.lscframe.view.ToastUtils;
import com.jallevo.zhbc.api.BookApi;
import com.jallevo.zhbc.api.CommentApi;
import com.jallevo.zhbc.app.BaseActivity;
import com.jallevo.zhbc.app.UserSession;
import com.jallevo.zhbc.helper.CommonUtils;
import com.jallevo.zhbc.model.BaseModel;
import com.jallevo.zhbc.model.BookListModel;

import java.util.List;

public class CreateBookComment2Activity extends BaseActivity {

    TextView titleView;
    TextView authorView;
    TextView isbnView;
    TextView priceView;
    LSCImageView coverImage;
    TextView limitView;
    EditText contentInput;
    Button submitButton;
    /**
     * Set once from the intent and used by both the details request and the save request.
     */
    String bookId;
    String draftContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_create_book_comment);

        coverImage = (LSCImageView) findViewById(R.id.comment_image);
        titleView = (TextView) findViewById(R.id.comment_title);
        authorView = (TextView) findViewById(R.id.comment_author);
        isbnView = (TextView) findViewById(R.id.comment_isbn);
        priceView = (TextView) findViewById(R.id.comment_price);
        limitView = (TextView) findViewById(R.id.create_comment_limit);
        contentInput = (EditText) findViewById(R.id.create_comment_content);
        submitButton = (Button) findViewById(R.id.create_comment_done);
        submitButton.setOnClickListener(this);

        // The limit tip is formatted with 199 as its number.
        limitView.setText(getString(R.string.format_input_limit_tip, 199));
        contentInput.addTextChangedListener(new CreateBookCommentTextWatcher(this));

        bookId = getIntent().getStringExtra("id");

        // Request id 0 routes the reply to case 0 of onResult.
        RequestDispatcher.sendRequest(0, BookApi.getBookInfo(bookId, "0"), this);
    }

    private void showSuccessDialog() {
        AlertDialog dialog = SimpleDialog.create(this)
                .setMessage(R.string.text_old_book_create_success_tip)
                .setNegativeButton(R.string.label_known, new CreateBookCommentFinishListener(this))
                .setPositiveButton(R.string.label_manage_info, new CreateBookCommentGoListener(this))
                .build();
        // Without a cancel path the user must pick one of the two buttons to leave the dialog.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public boolean onResult(int requestId, BaseModel2 model) {
        if (super.onResult(requestId, model)) {
            dismissProgress();

            return true;
        }

        boolean result = true;

        switch (requestId) {
            case 0:
                BookListModel bookListModel = (BookListModel) model;
                List<BookListModel.ListEntity> books = bookListModel.getList();
                // A null or empty list means the book was not found, so the screen shows a toast
                // and closes.
                if (books == null || books.isEmpty()) {
                    ToastUtils.show(this, R.string.text_no_data);
                    finish();
                } else {
                    BookListModel.ListEntity item = books.get(0);
                    // The cover arrives as a relative name and is joined to the model's path; for
                    // example path "/img/" and cover "a.jpg" give "/img/a.jpg". This overwrites
                    // the entity's field.
                    item.setBookCover1(bookListModel.getPath() + item.getBookCover1());
                    // When images should not load, only the placeholder is shown and no image
                    // request is made.
                    if (CommonUtils.shouldLoadImage()) {
                        // The target size comes from the item dimensions, so the cover is loaded
                        // at the size it is drawn.
                        int height = getResources().getDimensionPixelOffset(R.dimen.item_image_height);
                        int width = getResources().getDimensionPixelOffset(R.dimen.item_image_width);
                        coverImage.setPlaceholder(R.drawable.img_holder)
                                .setTargetSize(width, height)
                                .setImageURI(Uri.parse(item.getBookCover1()));
                    } else {
                        coverImage.setImageResource(R.drawable.img_holder);
                    }
                    titleView.setText(item.getBookShowName());
                    authorView.setText(item.getAuthor());
                    isbnView.setText(item.getIsbn());
                    priceView.setText(item.getPrice());
                    // Progress is dismissed here only on success; the empty branch closes the
                    // screen instead.
                    dismissProgress();
                }
                break;
            case 1:
                dismissProgress();
                // The server's data is compared to the exact string "true"; any other value counts
                // as failure.
                if (((BaseModel) model).getRData().equals("true")) {
                    showSuccessDialog();
                } else {
                    ToastUtils.show(this, R.string.text_modify_error);
                }
                result = false;
                break;
            default:
                result = false;
                break;
        }

        return result;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.create_comment_done:
                // Progress is shown before validation, so the empty-input branch must dismiss it
                // again.
                showProgress(R.string.text_loading);
                String content = contentInput.getText().toString();
                // Only zero-length text is rejected; text of just spaces is sent.
                if (content.isEmpty()) {
                    ToastUtils.show(this, R.string.text_input_detail_tip);
                    dismissProgress();
                    return;
                }

                String userName = UserSession.getUserName();
                Request request = CommentApi.saveBookComment(userName, bookId, contentInput.getText().toString());
                // Request id 1 routes the reply to case 1 of onResult.
                RequestDispatcher.sendRequest(1, request, this);
                break;
        }
    }
}
