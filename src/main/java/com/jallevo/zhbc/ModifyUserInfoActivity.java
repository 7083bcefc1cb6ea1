/*
 * Edits the signed-in user's profile and submits only the changed fields as one multipart POST.
 * The fields are the avatar, nickname, QQ and seven fields picked from server-defined option
 * lists. onCreate reads the user from UserSession, draws a completion bar, and fills each option
 * list from AppCache; when a cached list is empty it requests it with an id from 0 to 6, which
 * onResult maps back to the same options, cache setter and label. Each option entry pairs a stored
 * value with a display text (keyCn): labels show the display text, and submit turns it back into
 * the value. Per-field flags set during editing decide which parts the submit branch of onClick
 * adds, and a "from" extra of "create" sends back navigation to MainActivity instead of simply
 * closing.
 */
package com.jallevo.zhbc;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.jallevo.lscframe.cache.RequestDispatcher;
import com.jallevo.lscframe.log.LSCLog;
import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.lscframe.request.NetworkHelper;
import com.jallevo.lscframe.request.RequestExecutor;
import com.jallevo.lscframe.view.LSCImageView;
import com.jallevo.lscframe.view.SimpleDialog;
import com.jallevo.zhbc.adapter.StringListAdapter;
import com.jallevo.zhbc.api.AppRequests;
import com.jallevo.zhbc.api.MemberApi;
import com.jallevo.zhbc.app.AppCache;
import com.jallevo.zhbc.app.BaseActivity;
import com.jallevo.zhbc.app.UserSession;
import com.jallevo.zhbc.helper.ImagePicker;
import com.jallevo.zhbc.helper.LinearMeasureLayoutManager;
import com.jallevo.zhbc.model.BasicInfoModel;
import com.jallevo.zhbc.model.UserInfoModel;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class ModifyUserInfoActivity extends BaseActivity {

    /** 用户数据 */
    private UserInfoModel.ListEntity userInfo;
    /** 照片大小 */
    int avatarSize;
    /** 头像图片的URI */
    Uri imageUri;

    /**
     * Shows the current avatar; onCreate gives it a placeholder and a square target size of
     * avatarSize pixels before loading the user's face image URI.
     */
    LSCImageView avatarImage;
    /** nickName */
    TextView nickNameText;
    /** qq */
    TextView qqText;
    /** 所在地 */
    private TextView cityText;
    /** 性别 */
    private TextView sexText;
    /** 职业 */
    private TextView professionText;
    /** 年龄 */
    private TextView ageText;
    /** 月收入 */
    private TextView incomeText;
    /** 上网地点 */
    private TextView netAddressText;
    /** 使用设备 */
    private TextView deviceText;
    /** 完成度 */
    private TextView processText;
    /**
     * Its width is set once in onCreate to a tenth of the item_image_height dimension per filled
     * profile field, so it acts as the completion bar.
     */
    private TextView processBar;
    /**
     * Receives the "完成度N%" text computed alongside the bar width.
     */
    private TextView processBarLabel;

    /**
     * These flags are read only by the submit branch of onClick; a field whose flag is false is
     * left out of the form, and when every flag is false submit just closes the screen without a
     * request.
     */
    boolean avatarChanged = false;
    boolean nickNameChanged = false;

    /**
     * The seven option flags are set by onClick as soon as the matching dialog opens, before any
     * choice is made, so opening a dialog is enough for that field to be sent on submit.
     */
    boolean cityChanged = false;
    boolean sexChanged = false;
    boolean professionChanged = false;
    boolean qqChanged = false;
    boolean ageChanged = false;
    boolean incomeChanged = false;
    boolean netAddressChanged = false;
    boolean netEquipmentChanged = false;

    /** 所在地选择的选项列表 */
    private List<String> cityOptions = new ArrayList<>();
    /** 所在地选项列表适配器 */
    private StringListAdapter cityAdapter = new StringListAdapter(cityOptions);
    /** 所在地选择的选择框 */
    private AlertDialog cityDialog;

    /** 性别选择的选项列表 */
    private List<String> sexOptions = new ArrayList<>();
    /** 性别选项列表适配器 */
    private StringListAdapter sexAdapter = new StringListAdapter(sexOptions);
    /** 性别选择的选择框 */
    private AlertDialog sexDialog;

    /** 职业选择的选项列表 */
    private List<String> professionOptions = new ArrayList<>();
    /** 职业选项列表适配器 */
    private StringListAdapter professionAdapter = new StringListAdapter(professionOptions);
    /** 职业选择的选择框 */
    private AlertDialog professionDialog;

    /** 年龄选择的选项列表 */
    private List<String> ageOptions = new ArrayList<>();
    /** 年龄选项列表适配器 */
    private StringListAdapter ageAdapter = new StringListAdapter(ageOptions);
    /** 年龄选择的选择框 */
    private AlertDialog ageDialog;

    /** 月收入入选择的选项列表 */
    private List<String> incomeOptions = new ArrayList<>();
    /** 月收入选项列表适配器 */
    private StringListAdapter incomeAdapter = new StringListAdapter(incomeOptions);
    /** 月收入选择的选择框 */
    private AlertDialog incomeDialog;

    /** 上网地点选择的选项列表 */
    private List<String> netAddressOptions = new ArrayList<>();
    /** 上网地点选项列表适配器 */
    private StringListAdapter netAddressAdapter = new StringListAdapter(netAddressOptions);
    /** 上网地点选择的选择框 */
    private AlertDialog netAddressDialog;

    /** 使用设备选择的选项列表 */
    private List<String> netEquipmentOptions = new ArrayList<>();
    /** 使用设备选项列表适配器 */
    private StringListAdapter netEquipmentAdapter = new StringListAdapter(netEquipmentOptions);
    /** 使用设备选择的选择框 */
    private AlertDialog netEquipmentDialog;

    /**
     * Both start as empty strings rather than null.
     */
    String editedNickName = "", editedQq = "";

    /**
     * 图片选择器
     */
    ImagePicker imagePicker = new ImagePicker(this, false, new UserInfoImageCallback(this));

    /**
     * 创建文本选择对话框
     *
     * @param textView 用来显示选择结果的文本
     * @param options  选项数据
     */
    private AlertDialog createOptionDialog(TextView textView, List<String> options, StringListAdapter adapter) {
        // The dialog is built before its list so that this same instance can be given to
        // UserInfoChoiceListener together with the target label and options. The adapter and
        // options list passed in are the same objects that onCreate and onResult later clear and
        // refill, so their notifyDataSetChanged calls update a dialog created while its list was
        // still empty.
        AlertDialog dialog = SimpleDialog.create(this).build();
        RecyclerView recyclerView = new RecyclerView(this);
        LinearMeasureLayoutManager layoutManager = new LinearMeasureLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setClickListener(new UserInfoChoiceListener(this, textView, options, dialog));
        // The RecyclerView is the whole dialog body; SimpleDialog supplies only the frame.
        dialog.setView(recyclerView);
        return dialog;
    }

    /**
     * Resolves a content Uri to a file path through the MediaStore DATA column. If the query
     * returns no cursor, the Uri's own string is returned. Only the first row is read; a provider
     * without the column, a row or a path gets a cache copy instead. The cursor is closed on every
     * path.
     */
    private String getImagePath(Uri uri) {
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
        try {
            if (cursor == null) return uri.toString();
            int colIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            // getColumnIndex gives -1 when the column is absent, and the && stops moveToFirst from
            // running in that case; an empty cursor makes moveToFirst false, so both cases end
            // with a null path.
            String path = colIndex >= 0 && cursor.moveToFirst() ? cursor.getString(colIndex) : null;
            return path != null ? path : ImagePicker.copyToCache(this, uri);
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    /**
     * 显示头像选择器
     */
    private void showAvatarChooser() {
        // The negative button ("相册") goes to the gallery listener and the positive one ("拍照") to
        // the camera listener; both listeners get this activity so they can drive imagePicker,
        // whose results come back through onActivityResult.
        new AlertDialog.Builder(this)
                .setMessage("上传图片")
                .setNegativeButton("相册", new UserInfoGalleryDialogListener(this))
                .setPositiveButton("拍照", new UserInfoAvatarDialogListener(this))
                .show();
    }

    /**
     * 显示qq修改框
     */
    private void showQqEditor() {
        // The watcher is attached before setText, so prefilling the box with the current QQ label
        // already passes through QqTextWatcher.
        EditText editText = new EditText(this);
        editText.addTextChangedListener(new QqTextWatcher(this));
        editText.setText(qqText.getText());
        AlertDialog dialog = SimpleDialog.create(this)
                .setTitle("")
                .setPositiveButton(R.string.label_confirm, new UserInfoQqConfirmListener(this))
                .setNegativeButton(R.string.label_cancel, new UserInfoQqDismissListener(this))
                .setView(editText).build();
        // The show listener receives the EditText so it can act on the box once the dialog is on
        // screen rather than at build time.
        dialog.setOnShowListener(new UserInfoQqShowInputListener(this, editText));
        dialog.show();
    }

    /**
     * 显示昵称修改框
     */
    private void showNickNameEditor() {
        // Same order as the QQ editor: the watcher sees the prefilled nickname because it is added
        // before setText.
        EditText editText = new EditText(this);
        editText.addTextChangedListener(new NickNameTextWatcher(this));
        editText.setText(nickNameText.getText());
        AlertDialog dialog = SimpleDialog.create(this)
                .setTitle("")
                .setPositiveButton(R.string.label_confirm, new UserInfoNickNameConfirmListener(this))
                .setNegativeButton(R.string.label_cancel, new UserInfoDismissListener(this))
                .setView(editText).build();
        dialog.setOnShowListener(new UserInfoShowInputListener(this, editText));
        dialog.show();
    }

    /**
     * 网络请求回馈处理
     */
    @Override
    public boolean onResult(int requestId, BaseModel2 model) {
        // When the base class reports the result as handled, only the loading progress is closed
        // and none of the option lists is touched.
        if (super.onResult(requestId, model)) {
            dismissProgress();
            return true;
        }
        // The cast assumes every request id reaching this point returns a BasicInfoModel; ids 0 to
        // 6 sent from onCreate all do.
        BasicInfoModel basicInfoModel = (BasicInfoModel) model;
        ArrayList<BasicInfoModel.ListEntity> list = basicInfoModel.getList();
        // An absent or empty list closes the progress and leaves the options, cache and label as
        // they were, so the matching dialog stays empty.
        if (list == null || list.isEmpty()) {
            dismissProgress();
            return true;
        }
        // Each case mirrors one onCreate block: id 0 city, 1 sex, 2 profession, 3 age, 4 income, 5
        // net address, 6 device. Each case refills the options, stores the list in AppCache for
        // later screens, and shows the user's stored value as its display text.
        switch (requestId) {
            case 0: {
                cityOptions.clear();
                for (BasicInfoModel.ListEntity item : list) {
                    cityOptions.add(item.getKeyCn());
                }
                cityAdapter.notifyDataSetChanged();
                // Caching here means the next onCreate finds a non-empty list and skips this
                // request.
                AppCache.setCityList(list);
                // The user record holds the value code; for example, a place of "3" with an entry
                // whose value is "3" and keyCn "X" is shown as "X". When no entry matches, the raw
                // code is shown unchanged.
                String data = userInfo.getPlace();
                for (BasicInfoModel.ListEntity item : list) {
                    if (data.equals(item.getValue())) {
                        data = item.getKeyCn();
                        break;
                    }
                }
                cityText.setText(data);
                dismissProgress();
                return true;
            }

            case 1: {
                sexOptions.clear();
                for (BasicInfoModel.ListEntity item : list) {
                    sexOptions.add(item.getKeyCn());
                }
                sexAdapter.notifyDataSetChanged();
                AppCache.setSexList(list);
                String data = userInfo.getSex();
                for (BasicInfoModel.ListEntity item : list) {
                    if (data.equals(item.getValue())) {
                        data = item.getKeyCn();
                        break;
                    }
                }
                sexText.setText(data);
                dismissProgress();
                return true;
            }

            case 2: {
                professionOptions.clear();
                for (BasicInfoModel.ListEntity item : list) {
                    professionOptions.add(item.getKeyCn());
                }
                professionAdapter.notifyDataSetChanged();
                AppCache.setOccupationList(list);
                String data = userInfo.getProfession();
                for (BasicInfoModel.ListEntity item : list) {
                    if (data.equals(item.getValue())) {
                        data = item.getKeyCn();
                        break;
                    }
                }
                professionText.setText(data);
                dismissProgress();
                return true;
            }

            case 3: {
                ageOptions.clear();
                for (BasicInfoModel.ListEntity item : list) {
                    ageOptions.add(item.getKeyCn());
                }
                ageAdapter.notifyDataSetChanged();
                AppCache.setAgeList(list);
                String data = userInfo.getAge();
                for (BasicInfoModel.ListEntity item : list) {
                    if (data.equals(item.getValue())) {
                        data = item.getKeyCn();
                        break;
                    }
                }
                ageText.setText(data);
                dismissProgress();
                return true;
            }

            case 4: {
                incomeOptions.clear();
                for (BasicInfoModel.ListEntity item : list) {
                    incomeOptions.add(item.getKeyCn());
                }
                incomeAdapter.notifyDataSetChanged();
                AppCache.setMoneyList(list);
                String data = userInfo.getIncome();
                for (BasicInfoModel.ListEntity item : list) {
                    if (data.equals(item.getValue())) {
                        data = item.getKeyCn();
                        break;
                    }
                }
                incomeText.setText(data);
                dismissProgress();
                return true;
            }

            case 5: {
                netAddressOptions.clear();
                for (BasicInfoModel.ListEntity item : list) {
                    netAddressOptions.add(item.getKeyCn());
                }
                netAddressAdapter.notifyDataSetChanged();
                AppCache.setPlaceList(list);
                String data = userInfo.getNetAddress();
                for (BasicInfoModel.ListEntity item : list) {
                    if (data.equals(item.getValue())) {
                        data = item.getKeyCn();
                        break;
                    }
                }
                netAddressText.setText(data);
                dismissProgress();
                return true;
            }

            case 6: {
                netEquipmentOptions.clear();
                for (BasicInfoModel.ListEntity item : list) {
                    netEquipmentOptions.add(item.getKeyCn());
                }
                netEquipmentAdapter.notifyDataSetChanged();
                AppCache.setDeviceList(list);
                String data = userInfo.getNetEquipment();
                for (BasicInfoModel.ListEntity item : list) {
                    if (data.equals(item.getValue())) {
                        data = item.getKeyCn();
                        break;
                    }
                }
                deviceText.setText(data);
                dismissProgress();
                return true;
            }
        }
        // An unknown request id is reported as not handled, and the progress is left as it is.
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also forwarded to imagePicker after the base class, which is
        // how a gallery pick or camera shot started from the avatar chooser reaches
        // UserInfoImageCallback.
        imagePicker.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        // The row ids are the clickable views registered in onCreate; each one opens an editor or
        // dialog, and modify_done submits.
        switch (view.getId()) {
            case R.id.modify_avatar:
                // 设置头像
                showAvatarChooser();
                break;

            case R.id.modify_nick_name:
                // 设置昵称
                showNickNameEditor();
                break;

            case R.id.modify_city:
                // 所在地
                cityDialog.show();
                // The flag is set when the dialog opens, not when an option is chosen, so the
                // label's current text is sent even if the dialog is dismissed without a choice.
                cityChanged = true;
                break;

            case R.id.modify_sex:
                // 性别
                sexDialog.show();
                sexChanged = true;
                break;

            case R.id.modify_occupation:
                // 职业
                professionDialog.show();
                professionChanged = true;
                break;

            case R.id.modify_age:
                // 年龄
                ageDialog.show();
                ageChanged = true;
                break;

            case R.id.modify_qq:
                // qq
                showQqEditor();
                break;

            case R.id.modify_money:
                // 月收入
                incomeDialog.show();
                incomeChanged = true;
                break;

            case R.id.modify_place:
                // 上网地点
                netAddressDialog.show();
                netAddressChanged = true;
                break;

            case R.id.modify_device:
                // 使用设备
                netEquipmentDialog.show();
                netEquipmentChanged = true;
                break;

            // Submit builds one form from the flagged fields only, in a fixed order: nickname,
            // sex, age, income, netAddress, netEquipment, place, profession, qq, then file.
            case R.id.modify_done:
                // 提交
                showProgress(R.string.text_loading);
                // FORM type makes the body multipart/form-data, so text fields and the avatar
                // image travel in one request.
                MultipartBuilder params = new MultipartBuilder().type(MultipartBuilder.FORM);
                if (nickNameChanged) {
                    // Nickname and QQ are sent exactly as the labels show them, with no lookup.
                    String data = nickNameText.getText().toString();
                    params.addFormDataPart("nickname", data);
                    LSCLog.logDebug("nickname=" + data);
                }
                if (sexChanged) {
                    // The label holds display text, so it is mapped back to the value through the
                    // cached sex list; for example, a label "X" with an entry of keyCn "X" and
                    // value "2" is sent as "2". If no entry matches, the displayed text itself is
                    // sent.
                    String data = sexText.getText().toString();
                    for (BasicInfoModel.ListEntity item : AppCache.getSexList()) {
                        if (data.equals(item.getKeyCn())) {
                            data = item.getValue();
                            break;
                        }
                    }
                    params.addFormDataPart("sex", data);
                    LSCLog.logDebug("sex=" + data);
                }
                if (ageChanged) {
                    // The same reverse lookup as for sex is used here and in each option field
                    // below, each against its own AppCache list.
                    String data = ageText.getText().toString();
                    for (BasicInfoModel.ListEntity item : AppCache.getAgeList()) {
                        if (data.equals(item.getKeyCn())) {
                            data = item.getValue();
                            break;
                        }
                    }
                    params.addFormDataPart("age", data);
                    LSCLog.logDebug("age=" + data);
                }
                if (incomeChanged) {
                    String data = incomeText.getText().toString();
                    for (BasicInfoModel.ListEntity item : AppCache.getMoneyList()) {
                        if (data.equals(item.getKeyCn())) {
                            data = item.getValue();
                            break;
                        }
                    }
                    params.addFormDataPart("income", data);
                    LSCLog.logDebug("income=" + data);
                }
                if (netAddressChanged) {
                    String data = netAddressText.getText().toString();
                    for (BasicInfoModel.ListEntity item : AppCache.getPlaceList()) {
                        if (data.equals(item.getKeyCn())) {
                            data = item.getValue();
                            break;
                        }
                    }
                    params.addFormDataPart("netAddress", data);
                    LSCLog.logDebug("netAddress=" + data);
                }
                if (netEquipmentChanged) {
                    String data = deviceText.getText().toString();
                    for (BasicInfoModel.ListEntity item : AppCache.getDeviceList()) {
                        if (data.equals(item.getKeyCn())) {
                            data = item.getValue();
                            break;
                        }
                    }
                    params.addFormDataPart("netEquipment", data);
                    LSCLog.logDebug("netEquipment=" + data);
                }
                if (cityChanged) {
                    String data = cityText.getText().toString();
                    for (BasicInfoModel.ListEntity item : AppCache.getCityList()) {
                        if (data.equals(item.getKeyCn())) {
                            data = item.getValue();
                            break;
                        }
                    }
                    params.addFormDataPart("place", data);
                    LSCLog.logDebug("place=" + data);
                }
                if (professionChanged) {
                    String data = professionText.getText().toString();
                    for (BasicInfoModel.ListEntity item : AppCache.getOccupationList()) {
                        if (data.equals(item.getKeyCn())) {
                            data = item.getValue();
                            break;
                        }
                    }
                    params.addFormDataPart("profession", data);
                    LSCLog.logDebug("profession=" + data);
                }
                if (qqChanged) {
                    String data = qqText.getText().toString();
                    params.addFormDataPart("qq", data);
                    LSCLog.logDebug("qq=" + data);
                }
                if (avatarChanged) {
                    // A content URI is resolved to a file path through getImagePath; any other
                    // string is treated as a file URI, and File(URI) accepts only an absolute
                    // "file:" URI and throws otherwise.
                    String data = imageUri.toString();
                    File file;
                    if (data.startsWith("content")) {
                        String path = getImagePath(imageUri);
                        file = new File(path);

                    } else {
                        file = new File(URI.create(data));
                    }
                    String path = file.getPath();
                    Bitmap bitmap;
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    // A sample size of 2 decodes at half width and half height, a quarter of the
                    // pixels: a 4000x3000 photo becomes 2000x1500 before compression.
                    opts.inSampleSize = 2;
                    bitmap = BitmapFactory.decodeFile(path, opts);
                    // The form part's file name is the current time in milliseconds, so two
                    // uploads in the same millisecond would share a name.
                    data = System.currentTimeMillis() + "";
                    // The decoded bitmap is compressed to bytes by ImagePicker and labelled with
                    // the PNG media type from NetworkHelper.
                    params.addFormDataPart("file", data, RequestBody.create(NetworkHelper.PNG_MEDIA_TYPE, ImagePicker.compressToBytes(bitmap)));
                    LSCLog.logDebug("file=" + data);
                }
                // With no flag set there is nothing to send, so the progress shown at the start is
                // closed and the screen finishes without a request.
                if (!avatarChanged && !nickNameChanged &&!cityChanged && !sexChanged
                        && !professionChanged && !qqChanged && !ageChanged && !incomeChanged
                        && !netAddressChanged && !netEquipmentChanged) {
                    dismissProgress();
                    finish();
                } else {
                    // The request goes to the modify-info URL built with the session user name. The
                    // progress shown at the start of the submit is left to
                    // UserInfoRequestCallback.
                    Request request = new Request.Builder().url(MemberApi.updateMemberInfo(UserSession.getUserName()).getUrl())
                            .post(params.build()).build();
                    // enqueue runs the call on OkHttp's own thread; UserInfoRequestCallback
                    // receives this activity and handles the response.
                    RequestExecutor.getClient().newCall(request).enqueue(new UserInfoRequestCallback(this));
                }

                break;
        }
    }

    /** 启动来源，"create" 表示由创建进入 */
    private String fromSource = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_user_info);
        // All eleven rows use this activity as the click listener, so every tap is routed through
        // the id switch in onClick.
        findViewById(R.id.modify_avatar).setOnClickListener(this);
        findViewById(R.id.modify_nick_name).setOnClickListener(this);
        findViewById(R.id.modify_city).setOnClickListener(this);
        findViewById(R.id.modify_sex).setOnClickListener(this);
        findViewById(R.id.modify_occupation).setOnClickListener(this);
        findViewById(R.id.modify_qq).setOnClickListener(this);
        findViewById(R.id.modify_age).setOnClickListener(this);
        findViewById(R.id.modify_money).setOnClickListener(this);
        findViewById(R.id.modify_place).setOnClickListener(this);
        findViewById(R.id.modify_device).setOnClickListener(this);
        findViewById(R.id.modify_done).setOnClickListener(this);

        avatarImage = (LSCImageView) findViewById(R.id.user_avatar);
        nickNameText = (TextView) findViewById(R.id.user_nick_name);
        cityText = (TextView) findViewById(R.id.user_city);
        sexText = (TextView) findViewById(R.id.user_sex);
        professionText = (TextView) findViewById(R.id.user_occupation);
        qqText = (TextView) findViewById(R.id.user_qq);
        ageText = (TextView) findViewById(R.id.user_age);
        incomeText = (TextView) findViewById(R.id.user_money);
        netAddressText = (TextView) findViewById(R.id.user_place);
        deviceText = (TextView) findViewById(R.id.user_device);
        processText = (TextView) findViewById(R.id.item_process);
        processBar = (TextView) findViewById(R.id.item_processbar);
        processBarLabel = (TextView) findViewById(R.id.item_processbar_label);

        // The dialogs are created before any list is filled; they hold the same options and
        // adapters that the blocks below or onResult fill later.
        cityDialog = createOptionDialog(cityText, cityOptions, cityAdapter);
        sexDialog = createOptionDialog(sexText, sexOptions, sexAdapter);
        professionDialog = createOptionDialog(professionText, professionOptions, professionAdapter);
        ageDialog = createOptionDialog(ageText, ageOptions, ageAdapter);
        incomeDialog = createOptionDialog(incomeText, incomeOptions, incomeAdapter);
        netAddressDialog = createOptionDialog(netAddressText, netAddressOptions, netAddressAdapter);
        netEquipmentDialog = createOptionDialog(deviceText, netEquipmentOptions, netEquipmentAdapter);

        // Every getter used for the completion count is called with equals, so the record is
        // expected to use empty strings, not null, for unset text fields.
        userInfo = UserSession.getUserInfo();
        //计算完成度
        int progress = 0;
        if (!userInfo.getAge().equals("")){
            progress +=1;
        }
        if (!userInfo.getIncome().equals("")){
            progress +=1;
        }
        if (!userInfo.getSex().equals("")){
            progress +=1;
        }
        if (!userInfo.getNetAddress().equals("")){
            progress +=1;
        }
        if (!userInfo.getNetEquipment().equals("")){
            progress +=1;
        }
        if (!userInfo.getQq().equals("")){
            progress +=1;
        }
        if (!userInfo.getNickName().equals("")){
            progress +=1;
        }
        if (!userInfo.getProfession().equals("")){
            progress +=1;
        }
        if (userInfo.getFaceImg() != null){
            progress +=1;
        }
        if (!userInfo.getPlace().equals("")){
            progress +=1;
        }

        ViewGroup.LayoutParams layoutParams = processBar.getLayoutParams();
        layoutParams.width = (int) getResources().getDimension(R.dimen.item_image_height);
        // The integer division comes first, so for a dimension of 205 px the step is 20 px, and 7
        // filled fields give 140 px and "完成度70%".
        layoutParams.width = layoutParams.width /10 * progress ;
        Log.e("processBar", processText.getWidth()+"");
        processBar.setLayoutParams(layoutParams);
        String processBarLabelText = "完成度"+progress*10+"%";
        processBarLabel.setText(processBarLabelText);


        // 头像
        avatarSize = getResources().getDimensionPixelOffset(R.dimen.avatar_height);
        avatarImage.setPlaceholder(R.drawable.ic_avatar).setTargetSize(avatarSize, avatarSize)
                .setImageURI(Uri.parse(userInfo.getFaceImg()));
        nickNameText.setText(userInfo.getNickName());
        qqText.setText(userInfo.getQq());

        // A missing "from" extra becomes "" so the equals checks in onKeyDown and
        // onOptionsItemSelected can run without a null test.
        Intent intent = getIntent();
        if (intent != null) {
            fromSource = intent.getStringExtra("from");
            if (fromSource == null) {
                fromSource = "";
            }
        }

        // Each block below uses the cached list when it is non-empty and fills the options right
        // away. Otherwise it shows progress and sends a request whose id selects the matching
        // case in onResult. The ids and cache setters there must stay paired with the getters
        // used here.
        ArrayList<BasicInfoModel.ListEntity> list;
        list = AppCache.getCityList();
        if (!list.isEmpty()) {
            cityOptions.clear();
            for (BasicInfoModel.ListEntity item : list) {
                cityOptions.add(item.getKeyCn());
            }
            cityAdapter.notifyDataSetChanged();
            String data = userInfo.getPlace();
            for (BasicInfoModel.ListEntity item : list) {
                if (data.equals(item.getValue())) {
                    data = item.getKeyCn();
                    break;
                }
            }
            cityText.setText(data);
        } else {
            showProgress(R.string.text_loading);
            // Id 0 must stay paired with case 0 in onResult, which also stores the list through
            // AppCache.setCityList.
            RequestDispatcher.sendRequest(0, AppRequests.provinceListRequest(), this);
        }

        list = AppCache.getSexList();
        if (!list.isEmpty()) {
            sexOptions.clear();
            for (BasicInfoModel.ListEntity item : list) {
                sexOptions.add(item.getKeyCn());
            }
            sexAdapter.notifyDataSetChanged();
            String data = userInfo.getSex();
            for (BasicInfoModel.ListEntity item : list) {
                if (data.equals(item.getValue())) {
                    data = item.getKeyCn();
                    break;
                }
            }
            sexText.setText(data);
        } else {
            showProgress(R.string.text_loading);
            // Ids 1 to 6 follow the same pairing with their onResult cases; each showProgress here
            // is closed by the dismissProgress in its own case.
            RequestDispatcher.sendRequest(1, AppRequests.sexListRequest(), this);
        }

        list = AppCache.getOccupationList();
        if (!list.isEmpty()) {
            professionOptions.clear();
            for (BasicInfoModel.ListEntity item : list) {
                professionOptions.add(item.getKeyCn());
            }
            professionAdapter.notifyDataSetChanged();
            String data = userInfo.getProfession();
            for (BasicInfoModel.ListEntity item : list) {
                if (data.equals(item.getValue())) {
                    data = item.getKeyCn();
                    break;
                }
            }
            professionText.setText(data);
        } else {
            showProgress(R.string.text_loading);
            RequestDispatcher.sendRequest(2, AppRequests.occupationListRequest(), this);
        }

        list = AppCache.getAgeList();
        if (!list.isEmpty()) {
            ageOptions.clear();
            for (BasicInfoModel.ListEntity item : list) {
                ageOptions.add(item.getKeyCn());
            }
            ageAdapter.notifyDataSetChanged();
            String data = userInfo.getAge();
            for (BasicInfoModel.ListEntity item : list) {
                if (data.equals(item.getValue())) {
                    data = item.getKeyCn();
                    break;
                }
            }
            ageText.setText(data);
        } else {
            showProgress(R.string.text_loading);
            RequestDispatcher.sendRequest(3, AppRequests.ageGroupListRequest(), this);
        }

        list = AppCache.getMoneyList();
        if (!list.isEmpty()) {
            incomeOptions.clear();
            for (BasicInfoModel.ListEntity item : list) {
                incomeOptions.add(item.getKeyCn());
            }
            incomeAdapter.notifyDataSetChanged();
            String data = userInfo.getIncome();
            for (BasicInfoModel.ListEntity item : list) {
                if (data.equals(item.getValue())) {
                    data = item.getKeyCn();
                    break;
                }
            }
            incomeText.setText(data);
        } else {
            showProgress(R.string.text_loading);
            RequestDispatcher.sendRequest(4, AppRequests.incomeListRequest(), this);
        }

        list = AppCache.getPlaceList();
        if (!list.isEmpty()) {
            netAddressOptions.clear();
            for (BasicInfoModel.ListEntity item : list) {
                netAddressOptions.add(item.getKeyCn());
            }
            netAddressAdapter.notifyDataSetChanged();
            String data = userInfo.getNetAddress();
            for (BasicInfoModel.ListEntity item : list) {
                if (data.equals(item.getValue())) {
                    data = item.getKeyCn();
                    break;
                }
            }
            netAddressText.setText(data);
        } else {
            showProgress(R.string.text_loading);
            RequestDispatcher.sendRequest(5, AppRequests.netAddressListRequest(), this);
        }

        list = AppCache.getDeviceList();
        if (!list.isEmpty()) {
            netEquipmentOptions.clear();
            for (BasicInfoModel.ListEntity item : list) {
                netEquipmentOptions.add(item.getKeyCn());
            }
            netEquipmentAdapter.notifyDataSetChanged();
            String data = userInfo.getNetEquipment();
            for (BasicInfoModel.ListEntity item : list) {
                if (data.equals(item.getValue())) {
                    data = item.getKeyCn();
                    break;
                }
            }
            deviceText.setText(data);
        } else {
            showProgress(R.string.text_loading);
            RequestDispatcher.sendRequest(6, AppRequests.netEquipmentListRequest(), this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Only Back is intercepted, and only when the screen was opened with from "create":
        // MainActivity is started with type "user" and this screen finishes. Every other key, and
        // Back from any other source, goes to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK && fromSource.equals("create")) {
            startActivity(new Intent(this, MainActivity.class).putExtra("type", "user"));
            this.finish();
            return true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // When opened from "create", every menu item, not only the home button, leads to
        // MainActivity with type "user" and closes this screen; otherwise the base class decides.
        if (fromSource.equals("create")) {
            startActivity(new Intent(this, MainActivity.class).putExtra("type", "user"));
            this.finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }
}
