/*
 * Runs a form for posting an old-book message or editing an existing one, chosen by the "type"
 * extra: "create" starts blank, and "view" fills every field from the JSON in the "address" extra.
 * Taps handled in onClick open dialogs for the type, nickname, phone and book name, and slot taps
 * open the picture picker, whose results arrive through onActivityResult. The done button checks
 * the shown values, builds a multipart form with up to five recompressed pictures and posts it
 * asynchronously to CreateOldBookSubmitCallback. Type labels come from AppCache or from request
 * code 1, which onResult handles along with code 0 for ending a message.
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
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallevo.lscframe.cache.RequestDispatcher;
import com.jallevo.lscframe.request.NetworkHelper;
import com.jallevo.lscframe.request.RequestExecutor;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.google.gson.Gson;
import com.jallevo.lscframe.log.LSCLog;
import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.lscframe.view.LSCImageView;
import com.jallevo.lscframe.view.SimpleDialog;
import com.jallevo.lscframe.view.ToastUtils;
import com.jallevo.zhbc.adapter.StringListAdapter;
import com.jallevo.zhbc.app.AppCache;
import com.jallevo.zhbc.app.BaseActivity;
import com.jallevo.zhbc.app.UserSession;
import com.jallevo.zhbc.api.OldBookApi;
import com.jallevo.zhbc.helper.CommonUtils;
import com.jallevo.zhbc.helper.ImagePicker;
import com.jallevo.zhbc.helper.LinearMeasureLayoutManager;
import com.jallevo.zhbc.model.BaseModel;
import com.jallevo.zhbc.model.BasicInfoModel;
import com.jallevo.zhbc.model.OldBookListModel;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class CreateOldBookActivity extends BaseActivity {

    /**
     * Value of the "from" extra. openOldBookList opens the user's list only when this equals
     * "all", and a null value simply skips it.
     */
    private String fromPage;
    /**
     * Value of the "type" extra, expected to be "create" or "view". onCreate switches on it and
     * onClick compares against it, so it must be non-null: a Java switch on a null String throws
     * NullPointerException.
     */
    private String openMode;
    /**
     * Filled from the "id" extra only when the end button is tapped, just before the end
     * confirmation dialog appears.
     */
    String endBookId;
    TextView msgTypeView;
    TextView nickNameView;
    TextView phoneView;
    TextView bookNameView;
    /**
     * Value of the "id" extra, read in onCreate. In view mode it is put into the save URL so the
     * server updates that message instead of creating a new one.
     */
    private String bookId;
    LSCImageView image1View;
    ImageView deleteButton1;
    LSCImageView image2View;
    ImageView deleteButton2;
    LSCImageView image3View;
    ImageView deleteButton3;
    LSCImageView image4View;
    ImageView deleteButton4;
    LSCImageView image5View;
    ImageView deleteButton5;
    TextView imageTipView;
    EditText contentEdit;
    TextView contentView;
    TextView inputTipView;
    /**
     * Raw JSON from the "address" extra, parsed in view mode into an OldBookListModel.ListEntity
     * that supplies every prefilled field.
     */
    private String entityJson;
    String draftNickName;

    String draftContent;
    String draftBookName;
    String draftPhone;

    /**
     * Labels shown in the type dialog, taken from each entry's keyCn. They are refilled in place
     * by onCreate or by onResult case 1, and each refill is followed by
     * typeAdapter.notifyDataSetChanged.
     */
    private List<String> typeLabels = new ArrayList<>();
    private StringListAdapter typeAdapter = new StringListAdapter(typeLabels);

    /**
     * Each flag is set to true when its image slot is tapped, just before the album or camera
     * dialog opens.
     */
    boolean image1Picked = false;
    boolean image2Picked = false;
    boolean image3Picked = false;
    boolean image4Picked = false;
    boolean image5Picked = false;
    /**
     * Built during field initialisation with this activity and a CreateOldBookImagePickListener
     * bound to it. onActivityResult hands every result to it.
     */
    ImagePicker photoPicker = new ImagePicker(this, false, new CreateOldBookImagePickListener(CreateOldBookActivity.this));

    /**
     * In view mode, the full-size picture path of each slot that has a non-empty thumbnail, kept
     * in slot order. Empty slots are skipped, so the index need not match the slot. For example,
     * if only slots 2 and 4 have thumbnails, pic2 is at index 0 and pic4 at index 1.
     */
    private ArrayList<String> picUrls = new ArrayList<>();


    /**
     * Newly picked picture for each slot. Null means the slot gets no picture part on submit. The
     * delete buttons reset these to null, and view mode leaves them null, so a save uploads only
     * pictures chosen in this session.
     */
    Uri picture1Uri;
    Uri picture2Uri;
    Uri picture3Uri;
    Uri picture4Uri;
    Uri picture5Uri;

    /**
     * Built during activity construction, so the Handler binds to the main thread's Looper. Its
     * messages are passed to CreateOldBookMessageHandler.
     */
    Handler uiHandler = new Handler(new CreateOldBookMessageHandler(this));

    /**
     * Builds the type picker without showing it; the caller calls show(). The list is a
     * RecyclerView with a vertical LinearMeasureLayoutManager. The same adapter is reused on every
     * call and gets a new CreateOldBookItemPicker tied to this dialog, the target TextView and the
     * label list.
     */
    private AlertDialog showTypeDialog(TextView targetView, List<String> nameList, StringListAdapter stringListAdapter) {

        final AlertDialog dialog = SimpleDialog.create(this).build();
        RecyclerView recyclerView = new RecyclerView(this);

        LinearMeasureLayoutManager linearMeasureLayoutManager = new LinearMeasureLayoutManager(this);
        linearMeasureLayoutManager.setOrientation(LinearMeasureLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearMeasureLayoutManager);

        recyclerView.setAdapter(stringListAdapter);
        stringListAdapter.setClickListener(
                new CreateOldBookItemPicker(this, targetView, nameList, dialog));

        dialog.setView(recyclerView);
        return dialog;
    }

    // Resolves a content Uri to a file path; falls back to the Uri string when the query yields no cursor.
    private String getImagePath (Uri uri) {

        // Stays null unless the query returns a row whose DATA column holds a value; in that case
        // the cached copy is returned instead.
        String imagePath = null;

        Cursor cursor = null;
        try {

            String[] projection = {MediaStore.Images.Media.DATA};

            // Asks the provider only for the DATA column. A null cursor means the provider gave no
            // answer, and the raw Uri string is returned.
            cursor = getContentResolver().query(uri, projection, null, null, null);
            if (cursor == null) {
                return uri.toString();
            }

            int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            // getColumnIndex gives -1 when the column is absent, and moveToFirst is false on an
            // empty cursor. Either case leaves imagePath null.
            if (columnIndex >= 0 && cursor.moveToFirst()) {
                imagePath = cursor.getString(columnIndex);
            }

        } finally {

            // Runs on every exit, including the null-cursor return.
            if (cursor != null) cursor.close();
        }

        // A provider without the column, a row or a path: the picture is read through a copy.
        return imagePath != null ? imagePath : ImagePicker.copyToCache(this, uri);
    }

    /**
     * Receives the results of requests sent through RequestDispatcher with this activity as the
     * listener. Returning true means the result was consumed; request codes other than 0 and 1
     * fall through and return false.
     */
    @Override
    public boolean onResult(int requestCode,BaseModel2 model) {

        boolean ended = false;

        // When the base class handles the result itself, only the progress dialog is closed here,
        // and the switch is skipped.
        if (super.onResult(requestCode,model)){

            dismissProgress();
            ended = true;
        }else {


            // Code 1 is the type-list request sent from onCreate. Code 0 is the request for ending
            // a message.
            switch (requestCode) {

                // old book type list
                case 1: {
                    BasicInfoModel basicInfoModel = (BasicInfoModel) model;
                    ArrayList<BasicInfoModel.ListEntity> entityList = basicInfoModel.getList();
                    // A null or empty list leaves the labels and AppCache untouched. The cache
                    // then stays empty, so the next onCreate sends the request again.
                    if (entityList != null && entityList.isEmpty() == false) {
                        typeLabels.clear();
                        for (BasicInfoModel.ListEntity listEntity : entityList) {
                            typeLabels.add(listEntity.getKeyCn());
                            LSCLog.logDebug("listEntity.getKeyCn()=" + listEntity.getKeyCn());
                        }
                        typeAdapter.notifyDataSetChanged();
                        // Cached so later screens fill the labels without a request. The done
                        // handler also reads this list to turn a label back into its server value.
                        AppCache.setOldBookTypeList(entityList);
                    }
                    dismissProgress();
                    ended = true;
                    break;
                }
                // end of an old book message
                case 0: {
                    // The toast appears only when the reply data is exactly "true". The activity
                    // finishes whatever the reply was.
                    if (((BaseModel) model).getRData().equals("true")) ToastUtils.show(CreateOldBookActivity.this, "结束信息！");
                    finish();
                    dismissProgress();
                    ended = true;
                    break;
                }

            }
        }


        return ended;
    }

    /**
     * Opens OldBookActivity with type "user" only when the form was reached with "from" equal to
     * "all". Otherwise nothing happens.
     */
    final void openOldBookList() {


        if (fromPage != null && fromPage.equals("all") ) {

            startActivity(new Intent(CreateOldBookActivity.this, OldBookActivity.class).putExtra("type","user"));

        }
    }

    /**
     * The dialog cannot be cancelled, so the user must pick either CreateOldBookFinishListener's
     * button or CreateOldBookExitListener's button.
     */
    final void showCreateSuccessDialog() {

        AlertDialog alertDialog = SimpleDialog.create(this)
                .setMessage(R.string.text_old_book_create_success_tip)
                .setNegativeButton(R.string.label_known, new CreateOldBookFinishListener(this))
                .setPositiveButton(R.string.label_manage_info, new CreateOldBookExitListener(this))
                .build();

        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    final void showModifyError() {
        ToastUtils.show(this, R.string.text_modify_error);
    }

    /**
     * super runs first, then every result is forwarded to photoPicker, which is how album and
     * camera picks reach CreateOldBookImagePickListener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        photoPicker.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The negative button leads to the album and the positive button to the camera; both listeners
     * get this activity.
     */
    private void showImagePickDialog() {


        new AlertDialog.Builder(this).setMessage("上传图片")
                .setNegativeButton("相册", new CreateOldBookAlbumListener(this))
                .setPositiveButton("拍照", new CreateOldBookCameraListener(this))
                .show();
    }

    /**
     * The EditText starts with the shown nickname. CreateOldBookNickNameWatcher follows each edit,
     * the confirm listener applies it, and the show listener receives the EditText.
     */
    private void showNickNameDialog() {

        EditText editText = new EditText(this);
        editText.setText(nickNameView.getText());

        editText.addTextChangedListener(new CreateOldBookNickNameWatcher(this));

        AlertDialog alertDialog = SimpleDialog.create(this)
                .setTitle(R.string.label_nick_name)
                .setPositiveButton(R.string.label_confirm, new CreateOldBookNickNameConfirmListener(this))
                .setNegativeButton(R.string.label_cancel, new CreateOldBookCancelClickListener(this))
                .setView(editText)
                .build();

        alertDialog.setOnShowListener(new CreateOldBookShowKeyboardListener(this, editText));


        alertDialog.show();
    }

    /**
     * Same pattern as the nickname dialog, using the phone watcher, confirm, dismiss and show
     * listeners.
     */
    private void showPhoneDialog() {

        EditText editText = new EditText(this);
        // This only changes the keyboard. The number is checked with isPhoneNumber when the form is
        // submitted.
        editText.setInputType(InputType.TYPE_CLASS_PHONE);
        editText.setText(phoneView.getText());

        editText.addTextChangedListener(new CreateOldBookPhoneWatcher(this));

        AlertDialog alertDialog = SimpleDialog.create(this)
                .setTitle(R.string.label_phone_2)
                .setPositiveButton(R.string.label_confirm, new CreateOldBookPhoneConfirmListener(this))
                .setNegativeButton(R.string.label_cancel, new CreateOldBookDismissOnlyListener(this))
                .setView(editText)
                .build();

        alertDialog.setOnShowListener(new CreateOldBookDialogInputShowListener(this, editText));

        alertDialog.show();
    }

    /**
     * Same pattern again for the book name, starting from the text in bookNameView.
     */
    private void showBookNameDialog() {

        EditText editText = new EditText(this);
        editText.setText(bookNameView.getText());

        editText.addTextChangedListener(new CreateOldBookBookNameWatcher(this));

        AlertDialog alertDialog = SimpleDialog.create(this)
                .setTitle(R.string.label_book_name)
                .setPositiveButton(R.string.label_confirm, new CreateOldBookBookNameConfirmListener(this))
                .setNegativeButton(R.string.label_cancel, new CreateOldBookDismissClickListener(this))
                .setView(editText)
                .build();

        alertDialog.setOnShowListener(new CreateOldBookShowInputListener(this, editText));

        alertDialog.show();
    }

    /**
     * super.onClick runs first, then the view id selects the action. The image slots and delete
     * buttons only have listeners in create and view modes, because onCreate wires them there.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {

            // A slot tap marks its flag and opens the album or camera choice. Both branches do the
            // same thing.
            case R.id.old_book_image_1:
                if (openMode.equals("view")){
                    image1Picked = true;
                    showImagePickDialog();
                    LSCLog.logDebug("BookImage1 click");
                }else {
                    image1Picked = true;
                    showImagePickDialog();
                    LSCLog.logDebug("BookImage1 click");
                }
                break;
            // The displayed image is reset to the add placeholder and the picked picture is
            // dropped, so submit no longer uploads it. picUrls is not touched.
            case R.id.old_book_image_delete_1:
                image1View.setImageResource(R.drawable.img_add);
                picture1Uri = null;
                break;
            case R.id.old_book_image_2:
                if (openMode.equals("view")){
                    image2Picked = true;
                    showImagePickDialog();
                    LSCLog.logDebug("BookImage2 click");
                }else {
                    image2Picked = true;
                    showImagePickDialog();
                    LSCLog.logDebug("BookImage2 click");
                }
                break;
            case R.id.old_book_image_delete_2:
                image2View.setImageResource(R.drawable.img_add);
                picture2Uri = null;
                break;
            case R.id.old_book_image_3:
                if (openMode.equals("view")){
                    image3Picked = true;
                    showImagePickDialog();
                    LSCLog.logDebug("BookImage3 click");
                }else {
                    image3Picked = true;
                    showImagePickDialog();
                    LSCLog.logDebug("BookImage3 click");
                }
                break;
            case R.id.old_book_image_delete_3:
                image3View.setImageResource(R.drawable.img_add);
                picture3Uri = null;
                break;
            case R.id.old_book_image_4:
                if (openMode.equals("view")){
                    image4Picked = true;
                    showImagePickDialog();
                    LSCLog.logDebug("BookImage4 click");
                }else {
                    image4Picked = true;
                    showImagePickDialog();
                    LSCLog.logDebug("BookImage4 click");
                }
                break;
            case R.id.old_book_image_delete_4:
                image4View.setImageResource(R.drawable.img_add);
                picture4Uri = null;
                break;
            case R.id.old_book_image_5:
                if (openMode.equals("view")){
                    image5Picked = true;
                    showImagePickDialog();
                    LSCLog.logDebug("BookImage5 click");
                }else {
                    image5Picked = true;
                    showImagePickDialog();
                    LSCLog.logDebug("BookImage5 click");
                }
                break;
            case R.id.old_book_image_delete_5:
                image5View.setImageResource(R.drawable.img_add);
                picture5Uri = null;
                break;
            // A new dialog is built on every tap, but it shares typeLabels and typeAdapter with
            // every earlier one.
            case R.id.old_book_msg_type_zone:
                showTypeDialog(msgTypeView, typeLabels, typeAdapter).show();
                break;
            case R.id.old_book_nick_name_zone:
                showNickNameDialog();
                break;
            case R.id.old_book_phone_zone:
                showPhoneDialog();
                break;
            case R.id.old_book_book_name_zone:
                showBookNameDialog();
                break;
            // The progress dialog is shown before validation, so each failed check must dismiss it
            // before break. The checks run in order: type, nickname, phone present, phone format,
            // book name, description. Only the first failure gets a toast; for example, with both
            // nickname and phone empty, only the nickname toast appears.
            case R.id.old_book_done: {
                showProgress(R.string.text_loading);
                String msgTypeString = msgTypeView.getText().toString();
                if (msgTypeString.isEmpty()) {
                    ToastUtils.show(this, "请选择消息类型");
                    dismissProgress();
                    break;
                }
                String nickNameString = nickNameView.getText().toString();
                if (nickNameString.isEmpty()) {
                    ToastUtils.show(this, "请输入昵称");
                    dismissProgress();
                    break;
                }
                String phoneString = phoneView.getText().toString();
                if (phoneString.isEmpty()) {
                    ToastUtils.show(this, "请输入电话");
                    dismissProgress();
                    break;
                }
                if (!CommonUtils.isPhoneNumber(phoneString)) {
                    ToastUtils.show(this, R.string.text_input_phone_error);
                    dismissProgress();
                    break;
                }
                String bookNameString = bookNameView.getText().toString();
                if (bookNameString.isEmpty()) {
                    ToastUtils.show(this, "请输入书名");
                    dismissProgress();
                    break;
                }
                String contentString = contentEdit.getText().toString();
                if (contentString.isEmpty()) {
                    ToastUtils.show(this, "请输入描述信息");
                    dismissProgress();
                    break;
                }

                MultipartBuilder requestBuilder = new MultipartBuilder().type(MultipartBuilder.FORM);
                // map the displayed type label to the value the server expects
                for (BasicInfoModel.ListEntity listEntity : AppCache.getOldBookTypeList()) {
                    if (msgTypeString.equals(listEntity.getKeyCn())) {
                        msgTypeString = listEntity.getValue();
                        break;
                    }
                }
                LSCLog.logDebug("typeString=" + msgTypeString);
                // Every text part goes in under the server's field names, whether creating or
                // saving.
                requestBuilder.addFormDataPart("type", msgTypeString);
                requestBuilder.addFormDataPart("nickname", nickNameString);
                requestBuilder.addFormDataPart("phone", phoneString);
                requestBuilder.addFormDataPart("bookname", bookNameString);
                requestBuilder.addFormDataPart("message", contentString);



                // A content Uri is resolved through getImagePath; any other Uri goes through
                // File(URI), which accepts only absolute "file" URIs and throws
                // IllegalArgumentException otherwise. inSampleSize 2 decodes at half width and
                // half height, so a 4000x3000 photo becomes 2000x1500, a quarter of the pixels.
                // The bytes from ImagePicker.compressToBytes are sent with PNG_MEDIA_TYPE under
                // part and file name "picture1".
                if (picture1Uri != null) {
                    String pictureString = picture1Uri.toString();
                    if (!pictureString.isEmpty()) {
                        File imageFile;
                        if (pictureString.startsWith("content")) {
                            String imagePath = getImagePath(picture1Uri);
                            imageFile = new File(imagePath);
                        } else {
                            imageFile = new File(URI.create(pictureString));
                        }

                        String filePath = imageFile.getPath();
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inSampleSize = 2;
                        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
                        byte[] data = ImagePicker.compressToBytes(bitmap);

                        requestBuilder.addFormDataPart("picture1", "picture1", RequestBody.create(NetworkHelper.PNG_MEDIA_TYPE, data));
                    }
                }

                // Same steps as slot 1, under the part name "picture2"; slots 3 to 5 follow the
                // same pattern.
                if (picture2Uri != null) {
                    String pictureString = picture2Uri.toString();
                    if (!pictureString.isEmpty()) {
                        File imageFile;
                        if (pictureString.startsWith("content")) {
                            String imagePath = getImagePath(picture2Uri);
                            imageFile = new File(imagePath);
                        } else {
                            imageFile = new File(URI.create(pictureString));
                        }

                        String filePath = imageFile.getPath();
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inSampleSize = 2;
                        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
                        byte[] data = ImagePicker.compressToBytes(bitmap);

                        requestBuilder.addFormDataPart("picture2", "picture2", RequestBody.create(NetworkHelper.PNG_MEDIA_TYPE, data));
                    }
                }

                if (picture3Uri != null) {
                    String pictureString = picture3Uri.toString();
                    if (!pictureString.isEmpty()) {
                        File imageFile;
                        if (pictureString.startsWith("content")) {
                            String imagePath = getImagePath(picture3Uri);
                            imageFile = new File(imagePath);
                        } else {
                            imageFile = new File(URI.create(pictureString));
                        }

                        String filePath = imageFile.getPath();
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inSampleSize = 2;
                        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
                        byte[] data = ImagePicker.compressToBytes(bitmap);

                        requestBuilder.addFormDataPart("picture3", "picture3", RequestBody.create(NetworkHelper.PNG_MEDIA_TYPE, data));
                    }
                }

                if (picture4Uri != null) {
                    String pictureString = picture4Uri.toString();
                    if (!pictureString.isEmpty()) {
                        File imageFile;
                        if (pictureString.startsWith("content")) {
                            String imagePath = getImagePath(picture4Uri);
                            imageFile = new File(imagePath);
                        } else {
                            imageFile = new File(URI.create(pictureString));
                        }

                        String filePath = imageFile.getPath();
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inSampleSize = 2;
                        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
                        byte[] data = ImagePicker.compressToBytes(bitmap);

                        requestBuilder.addFormDataPart("picture4", "picture4", RequestBody.create(NetworkHelper.PNG_MEDIA_TYPE, data));
                    }

                }

                if (picture5Uri != null) {
                    String pictureString = picture5Uri.toString();
                    if (!pictureString.isEmpty()) {
                        File imageFile;
                        if (pictureString.startsWith("content")) {
                            String imagePath = getImagePath(picture5Uri);
                            imageFile = new File(imagePath);
                        } else {
                            imageFile = new File(URI.create(pictureString));
                        }

                        String filePath = imageFile.getPath();
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inSampleSize = 2;
                        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
                        byte[] data = ImagePicker.compressToBytes(bitmap);

                        requestBuilder.addFormDataPart("picture5", "picture5", RequestBody.create(NetworkHelper.PNG_MEDIA_TYPE, data));
                    }
                }


                // View mode posts to saveTaoshuWithId with bookId, which updates the existing
                // message; create mode posts to saveTaoshu. Both use the current UserSession user
                // name.
                Request request;

                if (openMode.equals("view")) {
                    Log.e("view", bookId);

                    request = new Request.Builder()
                            .url(OldBookApi.saveTaoshuWithId(UserSession.getUserName(),bookId).getUrl())
                            .post(requestBuilder.build()).build();
                }else {
                    request = new Request.Builder()
                            .url(OldBookApi.saveTaoshu(UserSession.getUserName()).getUrl())
                            .post(requestBuilder.build()).build();

                }
                // enqueue returns at once and OkHttp runs the call in the background. The progress
                // dialog shown at the start is not dismissed on this path.
                RequestExecutor.getClient().newCall(request).enqueue(new CreateOldBookSubmitCallback(this));


                break;
            }
            // The progress dialog is shown before the confirmation dialog appears, and the id is
            // read again from the intent rather than from bookId. CreateOldBookEndCancelListener
            // and CreateOldBookEndConfirmListener decide what happens next.
            case R.id.old_book_end:{

                showProgress(R.string.text_loading);


                endBookId = getIntent().getStringExtra("id");
                SimpleDialog.create(this).setMessage("消息结束后无法找回，确认要结束吗？")
                        .setNegativeButton(R.string.label_cancel, new CreateOldBookEndCancelListener(this))
                        .setPositiveButton(R.string.label_confirm, new CreateOldBookEndConfirmListener(this))
                        .show();




                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The extras are read before the layout is inflated. openMode drives the switch at the end
        // of this method.
        Intent intent = getIntent();
        fromPage = intent.getStringExtra("from");
        openMode = intent.getStringExtra("type");
        bookId = intent.getStringExtra("id");



        setContentView(R.layout.activity_create_old_book);



        msgTypeView = (TextView)findViewById(R.id.old_book_msg_type);
        nickNameView = (TextView)findViewById(R.id.old_book_nick_name);
        phoneView = (TextView)findViewById(R.id.old_book_phone);
        bookNameView = (TextView)findViewById(R.id.old_book_book_name);


        image1View = (LSCImageView)findViewById(R.id.old_book_image_1);
        deleteButton1 = (ImageView)findViewById(R.id.old_book_image_delete_1);
        image2View = (LSCImageView)findViewById(R.id.old_book_image_2);
        deleteButton2 = (ImageView)findViewById(R.id.old_book_image_delete_2);
        image3View = (LSCImageView)findViewById(R.id.old_book_image_3);
        deleteButton3 = (ImageView)findViewById(R.id.old_book_image_delete_3);
        image4View = (LSCImageView)findViewById(R.id.old_book_image_4);
        deleteButton4 = (ImageView)findViewById(R.id.old_book_image_delete_4);
        image5View = (LSCImageView)findViewById(R.id.old_book_image_5);
        deleteButton5 = (ImageView)findViewById(R.id.old_book_image_delete_5);

        imageTipView = (TextView)findViewById(R.id.old_book_image_tip);

        image1View.setOnClickListener(this);
        image2View.setOnClickListener(this);
        image3View.setOnClickListener(this);
        image4View.setOnClickListener(this);
        image5View.setOnClickListener(this);

        inputTipView = (TextView)findViewById(R.id.old_book_input_tip);
        // The limit of 199 is only formatted into the tip text here.
        inputTipView.setText(getString(R.string.format_input_limit_tip, 199));

        TextView doneButton = (TextView)findViewById(R.id.old_book_done);
        doneButton.setOnClickListener(this);
        TextView endButton = (TextView)findViewById(R.id.old_book_end);
        endButton.setOnClickListener(this);

        // With an empty cache, request code 1 is sent and onResult later fills the labels and
        // dismisses the progress. Otherwise the labels are copied from the cache at once.
        ArrayList<BasicInfoModel.ListEntity> typeList = AppCache.getOldBookTypeList();
        if (typeList.isEmpty()) {
            showProgress(R.string.text_loading);
            RequestDispatcher.sendRequest(1, OldBookApi.getTaoshuTypes(), this);
        } else {
            typeLabels.clear();
            for (BasicInfoModel.ListEntity listEntity : typeList) {
                typeLabels.add(listEntity.getKeyCn());
                LSCLog.logDebug("listEntity.getKeyCn()=" + listEntity.getKeyCn());
            }
            typeAdapter.notifyDataSetChanged();
        }

        // Only "create" and "view" have branches. Any other value leaves the field zones and
        // delete buttons without listeners and leaves contentEdit unassigned.
        switch (openMode){

            case "create":

                Log.e("create", "oldbook");
                contentEdit = (EditText)findViewById(R.id.old_book_content);
                contentEdit.setVisibility(View.VISIBLE);
                contentView = (TextView)findViewById(R.id.old_book_content2);
                contentView.setVisibility(View.GONE);
                findViewById(R.id.old_book_msg_type_zone).setOnClickListener(this);
                findViewById(R.id.old_book_nick_name_zone).setOnClickListener(this);
                findViewById(R.id.old_book_phone_zone).setOnClickListener(this);
                findViewById(R.id.old_book_book_name_zone).setOnClickListener(this);
                doneButton.setText(R.string.label_public_now);

                deleteButton1.setOnClickListener(this);
                deleteButton2.setOnClickListener(this);
                deleteButton3.setOnClickListener(this);
                deleteButton4.setOnClickListener(this);
                deleteButton5.setOnClickListener(this);
                // A new message has nothing to end, so the end button is hidden.
                endButton.setVisibility(View.GONE);

                contentEdit.addTextChangedListener(new CreateOldBookContentLengthWatcher(this));

                break;


            case "view":
            {
                Log.e("view", "oldbook");

                contentEdit = (EditText)findViewById(R.id.old_book_content);
                contentEdit.setVisibility(View.VISIBLE);
                contentView = (TextView)findViewById(R.id.old_book_content2);
                contentView.setVisibility(View.GONE);

                // Every prefilled value comes from this parsed entity. Type "0" selects the first
                // label, and any other type selects the second.
                entityJson = getIntent().getStringExtra("address");
                OldBookListModel.ListEntity listEntity = new Gson().fromJson(entityJson, OldBookListModel.ListEntity.class);


                if (listEntity.getType().equals("0")) {
                    msgTypeView.setText("旧书出售");

                } else {
                    msgTypeView.setText("寻找卖家");

                }
                nickNameView.setText(listEntity.getNickname());
                phoneView.setText(listEntity.getPhone());
                bookNameView.setText(listEntity.getBookname());
                contentEdit.setText(listEntity.getMessage());


                findViewById(R.id.old_book_msg_type_zone).setOnClickListener(this);
                findViewById(R.id.old_book_nick_name_zone).setOnClickListener(this);
                findViewById(R.id.old_book_phone_zone).setOnClickListener(this);
                findViewById(R.id.old_book_book_name_zone).setOnClickListener(this);

                // Each slot shows the thumbnail URL built by CommonUtils.buildPicUrl, with a
                // placeholder while it loads, and records the full-size path in picUrls. The
                // picture Uri stays null, so an unchanged picture is not uploaded again on save.
                if (listEntity.getCutpic1() != null && !listEntity.getCutpic1().isEmpty()){

                    image1View.setPlaceholder(R.drawable.img_holder_100).setImageURI(Uri.parse(CommonUtils.buildPicUrl(listEntity.getCutpic1())));
                    picUrls.add(listEntity.getPic1());
                    LSCLog.logDebug(listEntity.getCutpic1());
                    LSCLog.logDebug(listEntity.getPic1());

                }
                if (listEntity.getCutpic2() != null && !listEntity.getCutpic2().isEmpty()){

                    image2View.setPlaceholder(R.drawable.img_holder_100).setImageURI(Uri.parse(CommonUtils.buildPicUrl(listEntity.getCutpic2())));
                    picUrls.add(listEntity.getPic2());
                    LSCLog.logDebug(listEntity.getCutpic2());
                    LSCLog.logDebug(listEntity.getPic2());
                }
                if (listEntity.getCutpic3() != null && !listEntity.getCutpic3().isEmpty()){

                    image3View.setPlaceholder(R.drawable.img_holder_100).setImageURI(Uri.parse(CommonUtils.buildPicUrl(listEntity.getCutpic3())));
                    picUrls.add(listEntity.getPic3());
                    LSCLog.logDebug(listEntity.getCutpic3());
                    LSCLog.logDebug(listEntity.getPic3());
                }
                if (listEntity.getCutpic4() != null && !listEntity.getCutpic4().isEmpty()){

                    image4View.setPlaceholder(R.drawable.img_holder_100).setImageURI(Uri.parse(CommonUtils.buildPicUrl(listEntity.getCutpic4())));
                    picUrls.add(listEntity.getPic4());
                    LSCLog.logDebug(listEntity.getCutpic4());
                    LSCLog.logDebug(listEntity.getPic4());
                }
                if (listEntity.getCutpic5() != null && !listEntity.getCutpic5().isEmpty()){

                    image5View.setPlaceholder(R.drawable.img_holder_100).setImageURI(Uri.parse(CommonUtils.buildPicUrl(listEntity.getCutpic5())));
                    picUrls.add(listEntity.getPic5());
                    LSCLog.logDebug(listEntity.getCutpic5());
                    LSCLog.logDebug(listEntity.getPic5());
                }



                doneButton.setText(R.string.label_save_info);

                deleteButton1.setOnClickListener(this);
                deleteButton2.setOnClickListener(this);
                deleteButton3.setOnClickListener(this);
                deleteButton4.setOnClickListener(this);
                deleteButton5.setOnClickListener(this);

                // View mode uses its own length watcher in place of
                // CreateOldBookContentLengthWatcher.
                contentEdit.addTextChangedListener(new CreateOldBookViewContentLengthWatcher(this));

                endButton.setVisibility(View.VISIBLE);
                // a finished message can no longer be saved or ended
                if (listEntity.getStatus().equals("0")) {

                    endButton.setVisibility(View.GONE);
                    doneButton.setVisibility(View.GONE);
                    if (listEntity.getType().equals("0")) msgTypeView.setText("图书已售出"); else msgTypeView.setText("图书已购入");
                }

                break;
        }
    }



    }


}
