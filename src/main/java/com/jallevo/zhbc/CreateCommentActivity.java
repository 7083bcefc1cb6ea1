/*
 * Shows one periodical's details and lets the signed-in user submit a comment on it. onCreate
 * binds the views, reads the "address" and "id" intent extras and requests the periodical details.
 * onResult fills the header from that reply, then handles the submit reply, which is sent by
 * onClick with the typed text and the session user name. A successful submit posts a message to
 * the handler. showSuccessDialog builds a modal dialog whose buttons are handled by listener
 * objects bound to this activity.
 */
package com.jallevo.zhbc;

import android.app.AlertDialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jallevo.lscframe.cache.RequestDispatcher;
import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.lscframe.view.LSCImageView;
import com.jallevo.lscframe.view.SimpleDialog;
import com.jallevo.lscframe.view.ToastUtils;
import com.jallevo.zhbc.api.CommentApi;
import com.jallevo.zhbc.api.PeriodicalApi;
import com.jallevo.zhbc.app.BaseActivity;
import com.jallevo.zhbc.app.UserSession;
import com.jallevo.zhbc.helper.CommonUtils;
import com.jallevo.zhbc.model.BaseModel;
import com.jallevo.zhbc.model.PeriodicalInfoListModel;

import java.util.List;

/**
 * 期刊评价界面
 */
public class CreateCommentActivity extends BaseActivity {

    /**
     * Processes messages on the main thread through CreateCommentMessageHandler, which holds this
     * activity; onResult posts message 0 here after a successful submit.
     */
    private Handler handler = new Handler(new CreateCommentMessageHandler(this));

    /**
     * Tags each request so onResult can tell the replies apart, so the two ids must stay distinct.
     */
    private static final int REQUEST_ID_PERIODICAL_MORE = 0;
    private static final int REQUEST_ID_SUBMIT = 1;

    /**
     * Passed into the limit tip text shown under the input when the screen is created.
     */
    private static final int COMMENT_MAX_LENGTH = 199;

    // 期刊地址
    String address;

    /**
     * Taken from the "id" extra and sent with the comment; it stays null if the extra is absent.
     */
    String periodicalId;

    // 页面控件
    LSCImageView coverImage;
    TextView titleView;
    TextView chiefEditorView;
    TextView priceView;
    TextView issnView;
    TextView typeView;
    TextView limitView;
    EditText contentInput;
    Button doneButton;

    String draftContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_comment);

        //关联控件
        coverImage = (LSCImageView) findViewById(R.id.comment_image);
        titleView = (TextView) findViewById(R.id.comment_title);
        chiefEditorView = (TextView) findViewById(R.id.comment_chief_editor);
        issnView = (TextView) findViewById(R.id.comment_issn);
        typeView = (TextView) findViewById(R.id.comment_periodical_type);
        priceView = (TextView) findViewById(R.id.comment_whole_price);
        limitView = (TextView) findViewById(R.id.create_comment_limit);
        contentInput = (EditText) findViewById(R.id.create_comment_content);
        doneButton = (Button) findViewById(R.id.create_comment_done);

        // This activity is the click handler, so taps on the button arrive in onClick.
        doneButton.setOnClickListener(this);
        limitView.setText(getString(R.string.format_input_limit_tip, COMMENT_MAX_LENGTH));
        contentInput.addTextChangedListener(new CreateCommentTextWatcher(this));

        // Used only to build the detail request; a missing extra leaves it null.
        address = getIntent().getStringExtra("address");
        periodicalId = getIntent().getStringExtra("id");

        // Starts with no progress indicator, yet the reply paths still call dismissProgress.
        RequestDispatcher.sendRequest(REQUEST_ID_PERIODICAL_MORE,PeriodicalApi.getPeriodicalMoreInfo(address),this);
    }

    @Override
    public boolean onResult(int requestId, BaseModel2 model) {
        // The base class gets the reply first; if it consumes it, this method only hides the
        // progress and stops.
        if (super.onResult(requestId, model)) {
            dismissProgress();
            return true;
        }

        switch (requestId) {
            case REQUEST_ID_PERIODICAL_MORE:
                // The cast assumes this request id always carries a PeriodicalInfoListModel; any
                // other model throws.
                PeriodicalInfoListModel infoModel = (PeriodicalInfoListModel) model;
                List<PeriodicalInfoListModel.ListEntity> entries = infoModel.getList();
                PeriodicalInfoListModel.ListEntity.PeriEntity periodical;

                // With no entries the views keep their layout defaults and the reply counts as
                // handled.
                if (entries == null || entries.isEmpty()) {
                    dismissProgress();
                    return true;
                }
                // 只显示第一个有期刊信息的条目
                for (PeriodicalInfoListModel.ListEntity periodicalEntity : entries) {
                    periodical=periodicalEntity.getPeri();
                    if (periodical != null) {
                        titleView.setText(periodical.getName());
                        chiefEditorView.setText(periodical.getEditor());
                        priceView.setText(periodical.getPrice());
                        issnView.setText(periodical.getNumber());
                        typeView.setText(periodical.getType());

                        // The cover URL is the reply's path with the cover value appended;
                        // offline, only the placeholder is shown.
                        if (CommonUtils.isNetworkAvailable()) {
                            int height = getResources().getDimensionPixelOffset(R.dimen.item_image_height);
                            int width = getResources().getDimensionPixelOffset(R.dimen.item_image_width);
                            coverImage.setPlaceholder(R.drawable.img_holder).setTargetSize(width, height).setImageURI(
                                    Uri.parse(infoModel.getPath() + periodical.getCover()));
                        } else
                            coverImage.setImageResource(R.drawable.img_holder);
                        // Stops at the first entry whose periodical is non-null, so later entries
                        // are ignored. If no entry has one, the loop ends, reaches break and the
                        // method returns false.
                        return true;
                    }
                }
                break;

            case REQUEST_ID_SUBMIT:
                String rData = ((BaseModel) model).getRData();
                // Only the exact text "true" counts as success; null, empty or any other value
                // shows the error toast.
                if (rData == null || rData.isEmpty() || !rData.equals("true")) { // 提交失败
                    ToastUtils.show(CreateCommentActivity.this, R.string.text_submit_error);
                } else { // 提交成功
                    handler.sendEmptyMessage(0);
                }
                // Runs on both outcomes, so the indicator shown in onClick is always hidden once
                // the submit reply arrives.
                dismissProgress();
                break;

            default:
                break;
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.create_comment_done:
                // Only a fully empty input is rejected; text of spaces alone is still sent.
                if (contentInput.getText().toString().isEmpty()) {
                    ToastUtils.show(this, R.string.text_input_detail_tip);
                } else {
                    // Stays visible until onResult gets the submit reply.
                    showProgress(R.string.text_loading);
                    RequestDispatcher.sendRequest(REQUEST_ID_SUBMIT, CommentApi.savePeriodicalComment(periodicalId, contentInput.getText().toString(), UserSession.getUserName()), this);
                }
                break;

            default:

                break;
        }
    }

    /**
     * 显示创建成功对话框
     */
    final void showSuccessDialog() {
        AlertDialog dialog = SimpleDialog.create(this).setMessage(R.string.text_old_book_create_success_tip)
                .setNegativeButton(R.string.label_known, new CreateCommentCancelListener(this))
                .setPositiveButton(R.string.label_look_audit_status, new CreateCommentNavListener(this)).build();
        // Back and outside taps cannot close it, so the user has to pick one of the two buttons.
        dialog.setCancelable(false);
        dialog.show();
    }
}
