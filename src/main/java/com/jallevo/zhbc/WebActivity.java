/*
 * Shows a text page in a WebView, chosen by the "type" extra. onCreate restricts the WebView
 * settings, then either loads HTML from the intent or sends one of three request ids. onResult
 * turns each reply into a page: id 0 reads the first news entry's content, id 1 loads an address,
 * and id 2 loads HTML. loadHtml adds an image-scaling style and falls back to a no-data text. The
 * WebView pauses, resumes and is destroyed along with the activity.
 */
package com.jallevo.zhbc;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.jallevo.lscframe.cache.RequestDispatcher;
import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.zhbc.api.AppRequests;
import com.jallevo.zhbc.app.BaseActivity;
import com.jallevo.zhbc.model.BaseModel;
import com.jallevo.zhbc.model.NewsListModel;

import java.util.List;

public class WebActivity extends BaseActivity {

    @Override
    public boolean onResult(int id, BaseModel2 result) {
        if (super.onResult(id, result)) {
            dismissProgress();
            // Unlike the video screens, a result consumed by the base class returns true here
            // after the spinner is cleared.
            return true;
        }
        switch (id) {
            case 0:
                NewsListModel model = (NewsListModel) result;
                List<NewsListModel.ListEntity> entities = model.getList();
                if (entities != null && !entities.isEmpty()) {
                    loadHtml(entities.get(0).getNewsContent());
                    dismissProgress();
                    return true;
                } else {
                    dismissProgress();
                    loadHtml(model.getError());
                    return true;
                }
            case 1:
                String url = ((BaseModel) result).getRData();
                // A non-empty rData is treated as an address and loaded directly; a null or empty
                // one goes to loadHtml, which turns it into the no-data text.
                if (url != null && !url.isEmpty()) {
                    webView.loadUrl(url);
                } else {
                    loadHtml(url);
                }
                dismissProgress();
                return true;
            case 2:
                // The agreement text arrives as HTML in rData and is shown behind the style
                // prefix.
                loadHtml(((BaseModel) result).getRData());
                dismissProgress();
                return true;
        }
        return false;
    }

    private void loadHtml(String html) {
        // Null and empty both become the no-data string, so this method does not hand the WebView
        // an empty page.
        if (html == null || html.isEmpty()) {
            html = getString(R.string.text_no_data);
        }
        // Scales images down to the page width while keeping their aspect ratio; for example, a
        // 1200 px wide image in a 400 px view is shown 400 px wide.
        html = "<style>img{display: inline; height: auto; max-width: 100%;}</style>" + html;
        // Loads the string as UTF-8 HTML with empty base and history URLs.
        webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
    }

    private WebView webView;


    //弹出菜单菜单点击
    private View.OnClickListener moreMenuClickListener = new WebClickListener(this);
    /**
     * moreButton and popupMenu both stay null until onCreateOptionsMenu runs, and popupmenu
     * depends on them.
     */
    ImageButton moreButton;
    ShareMenuPopup popupMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        webView = (WebView) findViewById(R.id.web);
        webView.setWebViewClient(new WebPageClient(this));
        webView.setWebChromeClient(new WebChromeHandler(this));
        WebSettings settings = webView.getSettings();
        settings.setAllowContentAccess(false);
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptEnabled(false);
        // SINGLE_COLUMN fits the text to the view width.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // Each type sets the title. Every type except featureChapter shows the spinner and sends a
        // request, and the request id picks the branch in onResult. An unknown type leaves the
        // page blank.
        switch (intent.getStringExtra("type")) {
            case "aboutUs":
                setTitle(R.string.label_about_us);
                showProgress(R.string.text_loading);
                RequestDispatcher.sendRequest(0, AppRequests.aboutUsRequest(), this);
                break;
            case "featureChapter":
                setTitle(R.string.label_feature_chapter);
                loadHtml(intent.getStringExtra("description"));
                break;
            case "help":
                setTitle(R.string.label_help_center);
                showProgress(R.string.text_loading);
                RequestDispatcher.sendRequest(1, AppRequests.helpPageRequest(), this);
                break;
            case "agreement":
                setTitle(R.string.label_agreement);
                showProgress(R.string.text_loading);
                RequestDispatcher.sendRequest(2, AppRequests.userAgreementRequest(), this);
                break;
            case "connectUs":
                setTitle(R.string.label_connect_us);
                showProgress(R.string.text_loading);
                // Contact reuses the about-us request and its id 0 handling.
                RequestDispatcher.sendRequest(0, AppRequests.aboutUsRequest(), this);
                break;
            case "copyright":
                setTitle(R.string.label_copyright);
                showProgress(R.string.text_loading);
                RequestDispatcher.sendRequest(0, AppRequests.copyrightRequest(), this);
                break;
        }
    }

    //初始化弹出菜单信息
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        moreButton = (ImageButton)findViewById(R.id.toolbar_more);
        moreButton.setVisibility(View.VISIBLE);
        popupMenu = new ShareMenuPopup(this, moreMenuClickListener, 0, 0);
        popupMenu.getContentView().setOnFocusChangeListener(new WebFocusListener(this));
        popupMenu.setFocusable(true);
        return super.onCreateOptionsMenu(menu);
    }

    //弹出菜单位置
    public void popupmenu(View view)
    {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Same offset as on the video screen: the anchor's x minus 72 px minus half the button
        // width, and its y plus three quarters of the button height.
        final int xPosition = 0 + location[0] - 72 - moreButton.getWidth()/2;
        final int yPosition = 0 + location[1] + moreButton.getHeight()/2 + moreButton.getHeight()/4;
        popupMenu.showAtLocation(view, Gravity.NO_GRAVITY ,xPosition, yPosition);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WebView after the activity's own teardown.
        webView.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwarded so the WebView pauses and resumes together with the activity.
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

}
