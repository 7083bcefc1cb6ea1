/*
 * Lets the user post a comment on one book together with one to five images. Like the text-only
 * screen, onCreate reads the book id from the "id" intent extra and sends request 0 through the
 * dispatcher to show the book's details. The image area has five slots, each with an image view, a
 * delete button, a Uri and a selected flag. Tapping a slot sets its flag and opens an
 * album-or-camera dialog. Activity results go to the ImagePicker, whose listener receives the
 * pick. On submit, the text and each filled slot's image are built into a multipart form and
 * posted straight through the OkHttp client. The reply goes to an upload callback, not to
 * onResult.
 */
package com.jallevo.zhbc;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallevo.lscframe.cache.RequestDispatcher;
import com.jallevo.lscframe.log.LSCLog;
import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.lscframe.request.NetworkHelper;
import com.jallevo.lscframe.request.Request;
import com.jallevo.lscframe.request.RequestExecutor;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.RequestBody;
import com.jallevo.lscframe.view.LSCImageView;
import com.jallevo.lscframe.view.SimpleDialog;
import com.jallevo.lscframe.view.ToastUtils;
import com.jallevo.zhbc.api.BookApi;
import com.jallevo.zhbc.api.CommentApi;
import com.jallevo.zhbc.app.BaseActivity;
import com.jallevo.zhbc.app.UserSession;
import com.jallevo.zhbc.helper.CommonUtils;
import com.jallevo.zhbc.helper.ImagePicker;
import com.jallevo.zhbc.model.BookListModel;

import java.io.File;
import java.net.URI;
import java.util.List;

public class CreateBookCommentActivity extends BaseActivity {

    TextView titleView;
    TextView authorView;
    TextView isbnView;
    TextView priceView;
    LSCImageView commentCover;
    TextView limitView;
    EditText contentInput;
    LSCImageView bookImage1;
    LSCImageView bookImage2;
    LSCImageView bookImage3;
    LSCImageView bookImage4;
    LSCImageView bookImage5;
    /**
     * One Uri per slot; null marks an empty slot, which submit skips.
     */
    Uri picUri1;
    Uri picUri2;
    Uri picUri3;
    Uri picUri4;
    Uri picUri5;
    ImageView deleteButton1;
    ImageView deleteButton2;
    ImageView deleteButton3;
    ImageView deleteButton4;
    ImageView deleteButton5;
    Button submitButton;
    String draftContent;
    String bookId;
    /**
     * Set to true when the matching slot is tapped; nothing in this class sets them back to false.
     */
    boolean image1Selected = false;
    boolean image2Selected = false;
    boolean image3Selected = false;
    boolean image4Selected = false;
    boolean image5Selected = false;
    /**
     * Built at field initialisation with this activity and a pick listener; onActivityResult feeds
     * it every activity result.
     */
    ImagePicker imagePicker = new ImagePicker(this, false, new BookCommentImagePickListener(this));
    /**
     * Handler(Callback) binds to the looper of the thread that builds the activity, the main
     * thread, so its messages are handled on the UI thread.
     */
    Handler resultHandler = new Handler(new CreateBookCommentMessageHandler(this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_create_book_image_comment);

        commentCover = (LSCImageView) findViewById(R.id.comment_image);
        titleView = (TextView) findViewById(R.id.comment_title);
        authorView = (TextView) findViewById(R.id.comment_author);
        isbnView = (TextView) findViewById(R.id.comment_isbn);
        priceView = (TextView) findViewById(R.id.comment_price);
        limitView = (TextView) findViewById(R.id.create_comment_limit);
        contentInput = (EditText) findViewById(R.id.create_comment_content);
        bookImage1 = (LSCImageView) findViewById(R.id.old_book_image_1);
        bookImage2 = (LSCImageView) findViewById(R.id.old_book_image_2);
        bookImage3 = (LSCImageView) findViewById(R.id.old_book_image_3);
        bookImage4 = (LSCImageView) findViewById(R.id.old_book_image_4);
        bookImage5 = (LSCImageView) findViewById(R.id.old_book_image_5);
        bookImage1.setOnClickListener(this);
        bookImage2.setOnClickListener(this);
        bookImage3.setOnClickListener(this);
        bookImage4.setOnClickListener(this);
        bookImage5.setOnClickListener(this);
        deleteButton1 = (ImageView) findViewById(R.id.old_book_image_delete_1);
        deleteButton2 = (ImageView) findViewById(R.id.old_book_image_delete_2);
        deleteButton3 = (ImageView) findViewById(R.id.old_book_image_delete_3);
        deleteButton4 = (ImageView) findViewById(R.id.old_book_image_delete_4);
        deleteButton5 = (ImageView) findViewById(R.id.old_book_image_delete_5);
        submitButton = (Button) findViewById(R.id.create_comment_done);

        // 此处进行删除图片操作。
        deleteButton1.setOnClickListener(this);
        deleteButton2.setOnClickListener(this);
        deleteButton3.setOnClickListener(this);
        deleteButton4.setOnClickListener(this);
        deleteButton5.setOnClickListener(this);

        // Same 199-character tip as the text-only comment screen.
        limitView.setText(getString(R.string.format_input_limit_tip, 199));
        contentInput.addTextChangedListener(new CreateBookCommentLimitWatcher(this));

        bookId = getIntent().getStringExtra("id");

        submitButton.setOnClickListener(this);

        // Request id 0 routes the book details to case 0 of onResult.
        RequestDispatcher.sendRequest(0, BookApi.getBookInfo(bookId, "0"), this);
    }

    /**
     * Album is the negative button and camera the positive one; both listeners get this activity.
     */
    private void showImagePickerDialog() {
        new AlertDialog.Builder(this)
                .setMessage("上传图片")
                .setNegativeButton("相册", new CreateBookCommentAlbumListener(this))
                .setPositiveButton("拍照", new CreateBookCommentCameraListener(this)).show();
    }

    /**
     * Turns a content URI into a file path through the MediaStore DATA column. If the resolver
     * returns no cursor, the URI string comes back unchanged; a provider without the column, a row
     * or a path gets a cache copy instead. The finally block closes the cursor on every path.
     */
    private String getFilePath(Uri contentUri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = null;

        try {
            cursor = getContentResolver().query(contentUri,
                    projection, null, null, null);
            if (cursor == null) return contentUri.toString();
            int column_index = cursor
                    .getColumnIndex(MediaStore.Images.Media.DATA);
            String path = column_index >= 0 && cursor.moveToFirst()
                    ? cursor.getString(column_index) : null;
            return path != null ? path : ImagePicker.copyToCache(this, contentUri);
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    /**
     * Package-private and final so code outside this class can call it once an upload succeeds; it
     * cannot be cancelled, so one button must be chosen.
     */
    final void showSuccessDialog() {
        AlertDialog dialog = SimpleDialog.create(this)
                .setMessage(R.string.text_old_book_create_success_tip)
                .setNegativeButton(R.string.label_known, new CreateBookCommentCancelListener(this))
                .setPositiveButton(R.string.label_manage_info, new CreateBookCommentListNavListener(this))
                .build();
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
                // A missing book shows a toast and closes the screen, as in the text-only version.
                if (books == null || books.isEmpty()) {
                    ToastUtils.show(this, R.string.text_no_data);
                    finish();
                } else {
                    BookListModel.ListEntity item = books.get(0);
                    // Joins the model's path and the relative cover name into one address before
                    // it is loaded.
                    item.setBookCover1(bookListModel.getPath() + item.getBookCover1());
                    if (CommonUtils.shouldLoadImage()) {
                        int height = getResources().getDimensionPixelOffset(R.dimen.item_image_height);
                        int width = getResources().getDimensionPixelOffset(R.dimen.item_image_width);
                        commentCover.setPlaceholder(R.drawable.img_holder)
                                .setTargetSize(width, height)
                                .setImageURI(Uri.parse(item.getBookCover1()));
                    } else {
                        commentCover.setImageResource(R.drawable.img_holder);
                    }
                    titleView.setText(item.getBookShowName());
                    authorView.setText(item.getAuthor());
                    isbnView.setText(item.getIsbn());
                    priceView.setText(item.getPrice());
                    dismissProgress();
                }
                break;
            // Only the details request goes through the dispatcher here; the upload reports
            // through its own callback.
            default:
                result = false;
        }

        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result reaches the picker, whatever the request code, after the base class has
        // seen it.
        imagePicker.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.create_comment_done:
                showProgress(R.string.text_loading);
                // FORM type makes the body multipart/form-data.
                MultipartBuilder formBuilder = new MultipartBuilder().type(MultipartBuilder.FORM);

                // The book id is added before validation; if the text turns out empty, the whole
                // builder is dropped.
                formBuilder.addFormDataPart("bookid", bookId);

                if (contentInput.getText().toString().isEmpty()) {
                    ToastUtils.show(this, R.string.text_input_detail_tip);
                    dismissProgress();
                    return;
                }
                formBuilder.addFormDataPart("content", contentInput.getText().toString());

                // Counts only the slots that actually added a part, not the slots that were
                // tapped.
                int picCount = 0;

                // Shared by all five slots, so each decode replaces the reference to the one
                // before.
                Bitmap bitmap = null;
                if (picUri1 != null) {
                    String path = picUri1.toString();
                    if (!path.isEmpty()) {
                        File imageFile;
                        // Content URIs are resolved to a path by getFilePath; any other string
                        // goes through File(URI), which accepts only absolute file: URIs and
                        // throws IllegalArgumentException for others.
                        if (path.startsWith("content")) {
                            String realPath = getFilePath(picUri1);
                            imageFile = new File(realPath);
                        } else imageFile = new File(URI.create(path));

                        String filePath = imageFile.getPath();
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        // A sample size of 2 halves each side: a 3000x2000 photo decodes as
                        // 1500x1000, a quarter of the pixels.
                        opts.inSampleSize = 2;
                        bitmap = BitmapFactory.decodeFile(filePath, opts);
                        // Part names follow the slot, not the count: filling slots 1 and 3 sends
                        // pic1_1 and pic1_3 with picCount 2.
                        formBuilder.addFormDataPart("pic1_1", "pic1_1",
                                RequestBody.create(NetworkHelper.PNG_MEDIA_TYPE, ImagePicker.compressToBytes(bitmap)));
                        picCount++;
                    }
                }
                // Slot 2 follows the same steps and sends its image as pic1_2.
                if (picUri2 != null) {
                    String path = picUri2.toString();
                    if (!path.isEmpty()) {
                        File imageFile;
                        if (path.startsWith("content")) {
                            String realPath = getFilePath(picUri2);
                            imageFile = new File(realPath);
                        } else imageFile = new File(URI.create(path));

                        String filePath = imageFile.getPath();
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inSampleSize = 2;
                        bitmap = BitmapFactory.decodeFile(filePath, opts);
                        formBuilder.addFormDataPart("pic1_2", "pic1_2",
                                RequestBody.create(NetworkHelper.PNG_MEDIA_TYPE, ImagePicker.compressToBytes(bitmap)));
                        picCount++;
                    }
                }
                if (picUri3 != null) {
                    String path = picUri3.toString();
                    if (!path.isEmpty()) {
                        File imageFile;
                        if (path.startsWith("content")) {
                            String realPath = getFilePath(picUri3);
                            imageFile = new File(realPath);
                        } else imageFile = new File(URI.create(path));

                        String filePath = imageFile.getPath();
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inSampleSize = 2;
                        bitmap = BitmapFactory.decodeFile(filePath, opts);
                        formBuilder.addFormDataPart("pic1_3", "pic1_3",
                                RequestBody.create(NetworkHelper.PNG_MEDIA_TYPE, ImagePicker.compressToBytes(bitmap)));
                        picCount++;
                    }
                }
                if (picUri4 != null) {
                    String path = picUri4.toString();
                    if (!path.isEmpty()) {
                        File imageFile;
                        if (path.startsWith("content")) {
                            String realPath = getFilePath(picUri4);
                            imageFile = new File(realPath);
                        } else imageFile = new File(URI.create(path));

                        String filePath = imageFile.getPath();
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inSampleSize = 2;
                        bitmap = BitmapFactory.decodeFile(filePath, opts);
                        formBuilder.addFormDataPart("pic1_4", "pic1_4",
                                RequestBody.create(NetworkHelper.PNG_MEDIA_TYPE, ImagePicker.compressToBytes(bitmap)));
                        picCount++;
                    }
                }
                // Last slot; picCount now lies between 0 and 5.
                if (picUri5 != null) {
                    String path = picUri5.toString();
                    if (!path.isEmpty()) {
                        File imageFile;
                        if (path.startsWith("content")) {
                            String realPath = getFilePath(picUri5);
                            imageFile = new File(realPath);
                        } else imageFile = new File(URI.create(path));

                        String filePath = imageFile.getPath();
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inSampleSize = 2;
                        bitmap = BitmapFactory.decodeFile(filePath, opts);
                        formBuilder.addFormDataPart("pic1_5", "pic1_5",
                                RequestBody.create(NetworkHelper.PNG_MEDIA_TYPE, ImagePicker.compressToBytes(bitmap)));
                        picCount++;
                    }
                }
                // at least one image is required
                if (picCount < 1) {
                    ToastUtils.show(this, R.string.text_need_upload_image);
                    dismissProgress();
                    return;
                }

                // The user name goes only into building the URL; the form carries the book id,
                // text and images.
                String userName = UserSession.getUserName();
                Request request = CommentApi.saveImageComment(userName);
                // Only the URL is taken from the framework request; the body is the multipart
                // form, sent as POST.
                com.squareup.okhttp.Request httpRequest = new com.squareup.okhttp.Request.Builder()
                        .url(request.getUrl())
                        .post(formBuilder.build())
                        .build();
                // enqueue returns at once and runs the call off the UI thread; the progress dialog
                // shown above stays up, since this method does not dismiss it after sending.
                RequestExecutor.getClient()
                        .newCall(httpRequest)
                        .enqueue(new CreateBookCommentUploadCallback(this));
                break;
            case R.id.old_book_image_1:
                // The flag is set before the dialog opens, so it is already true by the time a
                // picture comes back.
                image1Selected = true;
                showImagePickerDialog();
                LSCLog.logDebug("BookImage1 click");
                break;
            case R.id.old_book_image_delete_1:
                // Deleting puts back the add icon and clears the Uri so submit skips the slot; the
                // selected flag stays as it was.
                bookImage1.setImageResource(R.drawable.img_add);
                picUri1 = null;
                break;
            case R.id.old_book_image_2:
                image2Selected = true;
                showImagePickerDialog();
                LSCLog.logDebug("BookImage2 click");
                break;
            case R.id.old_book_image_delete_2:
                // Slot 2 is cleared the same way.
                bookImage2.setImageResource(R.drawable.img_add);
                picUri2 = null;
                break;
            case R.id.old_book_image_3:
                image3Selected = true;
                showImagePickerDialog();
                LSCLog.logDebug("BookImage3 click");
                break;
            case R.id.old_book_image_delete_3:
                bookImage3.setImageResource(R.drawable.img_add);
                picUri3 = null;
                break;
            case R.id.old_book_image_4:
                image4Selected = true;
                showImagePickerDialog();
                LSCLog.logDebug("BookImage4 click");
                break;
            case R.id.old_book_image_delete_4:
                bookImage4.setImageResource(R.drawable.img_add);
                picUri4 = null;
                break;
            case R.id.old_book_image_5:
                image5Selected = true;
                showImagePickerDialog();
                LSCLog.logDebug("BookImage5 click");
                break;
            case R.id.old_book_image_delete_5:
                bookImage5.setImageResource(R.drawable.img_add);
                picUri5 = null;
                break;
        }
    }

}
