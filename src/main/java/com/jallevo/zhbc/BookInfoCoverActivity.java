/*
 * Shows a book's cover on its own screen. onCreate reads the "id" extra, shows progress and sends
 * the book info request, and case 0 of onResult loads the first entry's cover into the touch image
 * view.
 */
package com.jallevo.zhbc;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import com.jallevo.lscframe.cache.RequestDispatcher;
import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.lscframe.view.ToastUtils;
import com.jallevo.zhbc.api.BookApi;
import com.jallevo.zhbc.app.AppCache;
import com.jallevo.zhbc.app.BaseActivity;
import com.jallevo.zhbc.helper.CommonUtils;
import com.jallevo.zhbc.model.BookListModel;

import java.util.List;

public class BookInfoCoverActivity extends BaseActivity {
    private ImageTouchView imageTouchView;
    private BookListModel.ListEntity bookEntity;
    private String bookId;

    @Override
    public boolean onResult(int requestId, BaseModel2 result) {

        // When the base class handles the reply, only the progress indicator is closed.
        if (super.onResult(requestId, result)) {
            dismissProgress();
            return true;
        }

        switch (requestId) {
            case 0: {
                BookListModel model = (BookListModel) result;
                List<BookListModel.ListEntity> list = model.getList();
                // With no book, the screen shows a toast and closes.
                if (list == null || list.isEmpty()) {
                    ToastUtils.show(this, R.string.text_no_data);
                    finish();
                    return true;
                }
                bookEntity = list.get(0);
                // Prefixes the reply's base path to the relative cover before the Uri is built.
                bookEntity.setBookCover1(model.getPath() + bookEntity.getBookCover1());
                // The cover loads whenever images are on, sized from AppCache.getScreenHeight() and
                // getScreenWidth(). MATRIX scaling draws through the view's image matrix instead
                // of fitting the image automatically.
                if (CommonUtils.shouldLoadImage()) {
                    int height = AppCache.getScreenHeight();
                    int width = AppCache.getScreenWidth();
                    imageTouchView.setScaleType(ImageView.ScaleType.MATRIX);
                    imageTouchView
                            .setPlaceholder(R.drawable.img_holder)
                            .setTargetSize(width, height)
                            .setImageURI(Uri.parse(bookEntity.getBookCover1()));
                }

                // Progress closes whether or not the image was requested.
                dismissProgress();
                return true;
            }
            default:
                break;
        }

        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_info_cover);

        // This view receives the cover in case 0 of onResult.
        imageTouchView = (ImageTouchView) findViewById(R.id.book_info_image);

        showProgress(R.string.text_loading);
        // The id is sent with request 0, the only request this screen makes.
        bookId = getIntent().getStringExtra("id");
        RequestDispatcher.sendRequest(0, BookApi.getBookInfo(bookId, "0"), this);
    }

}
