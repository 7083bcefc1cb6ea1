/*
 * Shows one detail page whose source depends on the "type" extra. "contents" sends request 0 and
 * shows the item at "position" in the first returned entry's contents. "category" sends request 1
 * and shows a special's intro, and "viewall" sends request 2 and shows a channel's intro. onResult
 * uses the request id to pick the model type, and each path either fills the title, time and
 * WebView or shows an error dialog carrying the model's message, then dismisses the progress
 * indicator. onCreate also fills a five-entry share list and builds its dialog.
 * onCreateOptionsMenu creates a popup menu for most types, and popupmenu later shows it next to
 * the more button.
 */
package com.jallevo.zhbc;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jallevo.lscframe.cache.RequestDispatcher;
import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.lscframe.view.SimpleDialog;
import com.jallevo.zhbc.adapter.ShareListAdapter;
import com.jallevo.zhbc.api.SpecialRequests;
import com.jallevo.zhbc.app.BaseActivity;
import com.jallevo.zhbc.helper.LinearMeasureLayoutManager;
import com.jallevo.zhbc.model.BoChanInfoModel;
import com.jallevo.zhbc.model.BoInfoModel;
import com.jallevo.zhbc.model.BoModel;
import com.jallevo.zhbc.model.ShareListModel;

import java.util.ArrayList;
import java.util.List;

public class BoContentsActivity extends BaseActivity {
    private TextView titleText;
    private TextView timeText;
    private WebView contentView;
    /**
     * Read from the intent in onCreate and compared against "contents", "category", "viewall",
     * "per" and "msg".
     */
    String type;
    private String channelId;
    private String specialId;
    private String schannelId;
    BoModel.ListEntity listEntity;
    /**
     * Index into the contents of the first list entry for the "contents" type, defaulting to 0
     * when the extra is absent.
     */
    int position;
    String shareText;
    /**
     * Created only in onCreateOptionsMenu, and only when the type permits it. popupmenu depends on
     * it and on moreButton being set there.
     */
    ShareMenuPopup popupWindow;
    ImageButton moreButton;

    /**
     * Filled in onCreate before buildShareDialog runs, and shared with shareAdapter by reference.
     */
    private final List<ShareListModel> shareItems = new ArrayList<>();
    private final ShareListAdapter shareAdapter = new ShareListAdapter(shareItems);
    AlertDialog shareDialog;

    /**
     * The parameter shadows the field of the same name, and onCreate passes that field in. The
     * item listener receives both this activity and the dialog it belongs to.
     */
    private AlertDialog buildShareDialog(final ShareListAdapter shareAdapter) {
        final AlertDialog dialog = SimpleDialog.create(this).build();
        final RecyclerView list = new RecyclerView(this);

        final LinearMeasureLayoutManager manager = new LinearMeasureLayoutManager(this);

        manager.setOrientation(RecyclerView.VERTICAL);
        list.setLayoutManager(manager);

        list.setAdapter(shareAdapter);

        shareAdapter.setItemClickListener(new BoContentsShareListener(this, dialog));

        dialog.setView(list);

        return dialog;
    }

    /**
     * Null or empty HTML falls back to the no-data string. The style prefix sets images to auto
     * height with at most 90% width.
     */
    private void showHtml(String html) {
        if (html == null || html.isEmpty()) {
            html = getString(R.string.text_no_data);
        }

        html = "<style>img{display: inline; height: auto; max-width: 90%;}</style>" + html;
        contentView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
    }

    /**
     * The switch runs only when the base class does not handle the result. When it does, false is
     * returned and the progress indicator is left as it is.
     */
    @Override
    public boolean onResult(int id, BaseModel2 value) {
        if (!super.onResult(id, value)) {
            switch (id) {
                case 0:
                    final BoModel model = (BoModel) value;

                    final List<BoModel.ListEntity> list = model.getList();
                    // The guard also covers a position past the end. For example, with 3 contents
                    // and position 3, 3 <= 3 holds, so the error dialog is shown.
                    if (list == null || list.isEmpty()
                            || list.get(0).getContents().size() <= position) {
                        dismissProgress();
                        SimpleDialog.create(this)
                                .setTitle(R.string.label_tip)
                                .setMessage(model.getError())
                                .setNegativeButton(R.string.label_cancel, new BoContentsQuitDialogListener(this))
                                .show();
                        return true;
                    }
                    this.listEntity = list.get(0);
                    final List<BoModel.ListContentsEntity> contents = listEntity.getContents();
                    titleText.setText(contents.get(position).getNewsTitle());
                    timeText.setText(contents.get(position).getNewsModified());
                    // A non-zero value means the item is loaded as a page from reserve1, with
                    // every "fg" in the URL replaced by "wap" and the title and time hidden. Zero
                    // renders the item's HTML body with the title and time visible.
                    final int intNewsCheckComment = Integer.parseInt(contents.get(position).getNewsCheckComment());
                    if (intNewsCheckComment != 0) {
                        String newUrl = contents.get(position).getReserve1();
                        newUrl = newUrl.replace("fg", "wap");
                        contentView.loadUrl(newUrl);
                        titleText.setVisibility(View.GONE);
                        timeText.setVisibility(View.GONE);
                        contentView.setVisibility(View.VISIBLE);
                    } else {
                        showHtml(contents.get(position).getNewsContent());
                        titleText.setVisibility(View.VISIBLE);
                        timeText.setVisibility(View.VISIBLE);
                        contentView.setVisibility(View.VISIBLE);
                    }

                    dismissProgress();
                    return true;
                case 1:
                    // Request 1 shows the intro of the first special entry and hides the title and
                    // time.
                    final BoInfoModel infoModel = (BoInfoModel) value;
                    final List<BoInfoModel.ListEntity> infoModelList = infoModel.getList();
                    if (infoModelList == null || infoModelList.isEmpty()) {
                        dismissProgress();
                        SimpleDialog.create(this)
                                .setTitle(R.string.label_tip)
                                .setMessage(infoModel.getError())
                                .setNegativeButton(R.string.label_cancel, new BoContentsExitDialogListener(this))
                                .show();
                        return true;
                    } else {
                        showHtml(infoModelList.get(0).getIntor());
                        titleText.setVisibility(View.GONE);
                        timeText.setVisibility(View.GONE);
                        contentView.setVisibility(View.VISIBLE);

                        dismissProgress();
                        return true;
                    }

                case 2:
                    // Request 2 shows the first channel entry's intro in the same way request 1
                    // does.
                    final BoChanInfoModel chanInfoModel = (BoChanInfoModel) value;
                    final List<BoChanInfoModel.ListEntity> chanInfoList = chanInfoModel.getList();
                    if (chanInfoList == null || chanInfoList.isEmpty()) {
                        dismissProgress();
                        SimpleDialog.create(this)
                                .setTitle(R.string.label_tip)
                                .setMessage(chanInfoModel.getError())
                                .setNegativeButton(R.string.label_cancel, new BoContentsFinishDialogListener(this))
                                .show();
                        return true;
                    } else {
                        showHtml(chanInfoList.get(0).getChannelintro());
                        titleText.setVisibility(View.GONE);
                        timeText.setVisibility(View.GONE);
                        contentView.setVisibility(View.VISIBLE);

                        dismissProgress();
                        return true;
                    }
            }
        } else {
            return false;
        }
        // Reached for any request id other than 0, 1 or 2.
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);

        titleText = (TextView) findViewById(R.id.news_detail_title);
        timeText = (TextView) findViewById(R.id.news_detail_time);

        contentView = (WebView) findViewById(R.id.news_detail_content);
        contentView.setWebViewClient(new BoContentsWebViewClient(this));
        contentView.setWebChromeClient(new BoContentsWebChromeClient(this));
        contentView.getSettings().setAllowContentAccess(false);
        contentView.getSettings().setAllowFileAccess(false);
        contentView.getSettings().setAllowFileAccessFromFileURLs(false);
        contentView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        contentView.getSettings().setDefaultTextEncodingName("UTF-8");
        contentView.getSettings().setDisplayZoomControls(false);
        contentView.getSettings().setJavaScriptEnabled(false);
        contentView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        final Intent channelItemIntent = getIntent();
        position = channelItemIntent.getIntExtra("position", 0);
        type = channelItemIntent.getStringExtra("type");
        channelId = channelItemIntent.getStringExtra("channel");
        specialId = channelItemIntent.getStringExtra("specialid");
        schannelId = channelItemIntent.getStringExtra("schannelid");

        // Every handled result path dismisses this indicator, whether it succeeds or shows an
        // error.
        showProgress(R.string.text_loading);

        // Each type sends at most one request, with an id that matches its case in onResult. Any
        // other type sends no request from here.
        if (type.equals("contents")) {
            RequestDispatcher.sendRequest(0, SpecialRequests.channelRequest(channelId), this);
        }

        if (type.equals("category")) {
            RequestDispatcher.sendRequest(1, SpecialRequests.specialInfoRequest(specialId), this);
        }

        if (type.equals("viewall")) {
            RequestDispatcher.sendRequest(2, SpecialRequests.specialChannelRequest(schannelId), this);
        }

        // Clearing the list first keeps it at exactly five entries even if this code runs again.
        shareItems.clear();
        shareItems.add(new ShareListModel(R.drawable.ic_share_qq, getString(R.string.label_share_to_qq)));
        shareItems.add(new ShareListModel(R.drawable.ic_share_qzone, getString(R.string.label_share_to_qzone)));
        shareItems.add(new ShareListModel(R.drawable.ic_share_weixin, getString(R.string.label_share_weixin)));
        shareItems.add(new ShareListModel(R.drawable.ic_share_weixin_moments, getString(R.string.label_share_weixin_moments)));
        shareItems.add(new ShareListModel(R.drawable.ic_share_weibo, getString(R.string.label_share_weibo)));

        // Built after shareItems is filled, so the dialog's first layout already has all five
        // rows.
        shareDialog = buildShareDialog(shareAdapter);
    }

    /**
     * This initializer runs when the activity object is constructed, before onCreate, so the
     * listener only holds a reference to this activity.
     */
    private final View.OnClickListener menuClickListener = new BoContentsClickListener(this);

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Because && binds tighter than ||, this reads as: type is null, or empty, or neither
        // "per" nor "msg". Only "per" and "msg" skip the more button and the popup.
        if (type == null || type.isEmpty() || !type.equals("per") && !type.equals("msg")) {
            moreButton = (ImageButton) findViewById(R.id.toolbar_more);
            moreButton.setVisibility(View.VISIBLE);

            popupWindow = new ShareMenuPopup(this, menuClickListener, 0, 0);

            popupWindow.getContentView().setOnFocusChangeListener(new BoContentsFocusListener(this));
            // Making the popup focusable lets it receive the focus changes that the listener above
            // watches.
            popupWindow.setFocusable(true);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        contentView.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        contentView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        contentView.onResume();
    }

    /**
     * Positions the popup from the clicked view's screen location and moreButton's size, using
     * integer division. For a view at (600, 100) and a 48x48 button, x = 600 - 72 - 24 = 504 and y
     * = 100 + 24 + 12 = 136.
     */
    public void popupmenu(View view) {
        final int[] location = new int[2];
        view.getLocationOnScreen(location);
        final int[] xy = new int[]{location[0] - 72 - moreButton.getWidth() / 2,//控制横向
                location[1] + moreButton.getHeight() / 2 + moreButton.getHeight() / 4};//控制竖向
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, xy[0], xy[1]);
    }
}
