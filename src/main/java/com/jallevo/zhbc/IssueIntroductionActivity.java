/*
 * Shows one periodical's name, cover and HTML introduction. onCreate shows progress and sends a
 * single request with id 0 built from the "id" extra. onResult fills the views from the first list
 * entry that carries periodical details and closes the progress on every path. onCreateOptionsMenu
 * reveals the toolbar's more button and builds a ShareMenuPopup, which popupmenu later places
 * beside the tapped view, so popupmenu needs onCreateOptionsMenu to have run first.
 */
package com.jallevo.zhbc;

import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jallevo.lscframe.cache.RequestDispatcher;
import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.lscframe.view.LSCImageView;
import com.jallevo.zhbc.api.PeriodicalApi;
import com.jallevo.zhbc.app.BaseActivity;
import com.jallevo.zhbc.helper.CommonUtils;
import com.jallevo.zhbc.model.PeriodicalInfoListModel;

import java.util.List;

/**
 * The introduction of the periodical whose id is the "id" extra.
 */
public class IssueIntroductionActivity extends BaseActivity {
    private LSCImageView coverImage;
    private TextView titleView;
    private TextView introductionView;

    /**
     * moreButton and popupWindow stay null until onCreateOptionsMenu assigns them.
     */
    ImageButton moreButton;
    ShareMenuPopup popupWindow;
    private View.OnClickListener popupListener = new IssueIntroMenuClickListener(this);

    @Override
    public boolean onResult(int requestId, BaseModel2 result) {
        // If the base class claims the result, the views keep their empty state and only the
        // progress is closed.
        if (super.onResult(requestId, result)) {
            dismissProgress();
            return true;
        }
        PeriodicalInfoListModel model = (PeriodicalInfoListModel) result;
        List<PeriodicalInfoListModel.ListEntity> list = model.getList();
        // A null list, or a list with no peri entry, leaves the views as they were.
        if (list != null) {
            // Only the entry carrying the periodical's details is shown.
            for (PeriodicalInfoListModel.ListEntity entity : list) {
                PeriodicalInfoListModel.ListEntity.PeriEntity peri = entity.getPeri();
                if (peri != null) {
                    titleView.setText(peri.getName());
                    introductionView.setText(Html.fromHtml(peri.getIntroduction()));
                    // When shouldLoadImage is false, the placeholder drawable is shown and no
                    // image load starts.
                    if (CommonUtils.shouldLoadImage()) {
                        int height = getResources().getDimensionPixelOffset(R.dimen.item_image_height);
                        int width = getResources().getDimensionPixelOffset(R.dimen.item_image_width);
                        // The cover URI joins the model's path and the cover with no separator,
                        // e.g. path "p/" and cover "c.jpg" give "p/c.jpg"; the target width and
                        // height come from dimension resources.
                        coverImage.setPlaceholder(R.drawable.img_holder).setTargetSize(width, height)
                                .setImageURI(Uri.parse(model.getPath() + peri.getCover()));
                    } else {
                        coverImage.setImageResource(R.drawable.img_holder);
                    }
                    break;
                }
            }
        }
        dismissProgress();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_issue_introduction);

        coverImage = (LSCImageView) findViewById(R.id.issue_intro_image);
        titleView = (TextView) findViewById(R.id.issue_intro_title);
        introductionView = (TextView) findViewById(R.id.issue_intro_content);

        showProgress(R.string.text_loading);
        RequestDispatcher.sendRequest(0, PeriodicalApi.getPeriodicalMoreInfo(getIntent().getStringExtra("id")), this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        moreButton = (ImageButton) findViewById(R.id.toolbar_more);
        moreButton.setVisibility(View.VISIBLE);
        popupWindow = new ShareMenuPopup(this, popupListener, 0, 0);
        popupWindow.getContentView().setOnFocusChangeListener(new IssueIntroFocusListener(this));
        popupWindow.setFocusable(true);
        return super.onCreateOptionsMenu(menu);
    }

    public void popupmenu(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // The x offset uses the tapped view's left edge less 72 px less half the button width, and
        // the y offset uses its top plus about three quarters of the button height. With a 48 px
        // button and the view at (600, 40), this gives 600 - 72 - 24 = 504 and 40 + 24 + 12 = 76.
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0] - 72 - moreButton.getWidth() / 2,
                location[1] + moreButton.getHeight() / 2 + moreButton.getHeight() / 4);
    }
}
