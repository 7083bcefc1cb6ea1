/*
 * Fills a detail screen from intent extras. The name and author views are always set. The type
 * extra then chooses between the author profile and the book fields plus four HTML sections.
 * Sections are collected in one StringBuilder through appendSection. The result, prefixed with an
 * image-width style, is loaded once into the WebView with JavaScript off. Every plain text value
 * passes through CommonUtils.safeString before display.
 */
package com.jallevo.zhbc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.jallevo.zhbc.app.BaseActivity;
import com.jallevo.zhbc.helper.CommonUtils;

/**
 * Full book information or the author introduction, from the extras BookInfoActivity sends. The
 * plain fields go to text views; the HTML parts are shown in the WebView. A "type" of
 * "author_intro" shows the author profile instead of the book fields and HTML parts.
 */
public class BookInfoDetailActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_info_detail);

        webView = (WebView) findViewById(R.id.book_detail_web);
        // Both clients receive the activity. What they do is defined in their own classes.
        webView.setWebViewClient(new BookInfoDetailWebViewClient(this));
        webView.setWebChromeClient(new BookInfoDetailChromeClient(this));
        WebSettings settings = webView.getSettings();
        // UTF-8 matches the encoding later given to loadDataWithBaseURL. With JavaScript off,
        // scripts inside the HTML parts do not run.
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setJavaScriptEnabled(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        Intent intent = getIntent();
        setText(R.id.book_detail_name, intent.getStringExtra("name"));
        setText(R.id.book_detail_author, intent.getStringExtra("author"));

        StringBuilder html = new StringBuilder();
        // The constant comes first, so a missing type extra (null) falls to the book branch.
        if ("author_intro".equals(intent.getStringExtra("type"))) {
            setTitle(R.string.label_book_author_intro);
            // Author mode hides the whole book field block, leaving name, author and the profile
            // section.
            findViewById(R.id.book_detail_info).setVisibility(View.GONE);
            appendSection(html, R.string.label_book_author_intro, intent.getStringExtra("authorProfile"));
        } else {
            setTitle(R.string.label_book_info_detail);
            setText(R.id.book_detail_isbn, intent.getStringExtra("isbn"));
            setText(R.id.book_detail_series, intent.getStringExtra("series"));
            // startDate is passed through CommonUtils.formatDate before display.
            setText(R.id.book_detail_start_date, CommonUtils.formatDate(intent.getStringExtra("startDate")));
            setText(R.id.book_detail_word_count, intent.getStringExtra("wordCount"));
            // price is inserted into the format_rmb string resource.
            setText(R.id.book_detail_price, getString(R.string.format_rmb, intent.getStringExtra("price")));
            setText(R.id.book_detail_edition, intent.getStringExtra("edition"));
            setText(R.id.book_detail_format, intent.getStringExtra("format"));
            setText(R.id.book_detail_binding, intent.getStringExtra("binding"));
            appendSection(html, R.string.label_book_description, intent.getStringExtra("description"));
            // The preface extra is shown under the catalog heading.
            appendSection(html, R.string.label_book_catalog, intent.getStringExtra("preface"));
            appendSection(html, R.string.label_book_editors_picks, intent.getStringExtra("editorsPicks"));
            appendSection(html, R.string.label_book_series_intro, intent.getStringExtra("seriesIntro"));
        }
        // With no HTML part at all the page shows the no-data text. Images scale down to the
        // page width, as on the other HTML pages.
        String page = html.length() == 0 ? getString(R.string.text_no_data) : html.toString();
        // Base URL and history URL are both empty.
        webView.loadDataWithBaseURL("",
                "<style>img{display: inline; height: auto; max-width: 100%;}</style>" + page,
                "text/html", "UTF-8", "");
    }

    private void setText(int viewId, String text) {
        ((TextView) findViewById(viewId)).setText(CommonUtils.safeString(text));
    }

    /**
     * Adds a heading and its HTML; a null or empty part is left out with its heading.
     */
    private void appendSection(StringBuilder html, int titleRes, String content) {
        // Content is appended as raw HTML, unescaped. Example: "<p>x</p>" under the description
        // label adds "<h4>" + label + "</h4><p>x</p>".
        if (content != null && !content.isEmpty()) {
            html.append("<h4>").append(getString(titleRes)).append("</h4>").append(content);
        }
    }
}
