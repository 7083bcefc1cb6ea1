/*
 * Video detail screen for the content id passed in the "scontentid" extra. onCreate wires the
 * views and binds two RecyclerViews to lists the activity owns, then sends three requests with ids
 * 0, 1 and 2 for the video info, related books and related news. onResult routes each reply by id,
 * fills a list or hides its section, and dismisses the shared loading spinner. Clicks go to one
 * onClick, which hands the video URL to a viewer app or opens the full book and news lists. The
 * share popup is built in onCreateOptionsMenu, so popupmenu needs that call to have run first.
 */
package com.jallevo.zhbc;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallevo.lscframe.cache.RequestDispatcher;
import com.jallevo.lscframe.model.BaseModel2;
import com.jallevo.lscframe.view.LSCImageView;
import com.jallevo.lscframe.view.SimpleDialog;
import com.jallevo.zhbc.adapter.VideoRelatedBookAdapter;
import com.jallevo.zhbc.adapter.VideoRelatedNewsAdapter;
import com.jallevo.zhbc.api.VideoApi;
import com.jallevo.zhbc.app.BaseActivity;
import com.jallevo.zhbc.helper.GridMeasureLayoutManager;
import com.jallevo.zhbc.helper.LinearMeasureLayoutManager;
import com.jallevo.zhbc.model.VideoInfoModel;
import com.jallevo.zhbc.model.VideoRelatedBookModel;
import com.jallevo.zhbc.model.VideoRelatedNewsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频主页
 */
public class VideoInfoActivity extends BaseActivity {

    private TextView relatedBookMoreView;
    private TextView relatedNewsMoreView;
    private RelativeLayout playLayout;
    private LSCImageView coverImage;
    /**
     * Replaced in onCreate by the extra, which is null when the caller supplied none. It is then
     * sent with all three requests and with both more-list intents.
     */
    private String contentId = "";

    //弹出菜单菜单点击
    private View.OnClickListener moreMenuClickListener = new VideoInfoHomeClickListener(this);
    /**
     * Looked up in onCreateOptionsMenu and used only to size the popup offset in popupmenu.
     */
    ImageButton moreButton;
    /**
     * Stays null until onCreateOptionsMenu creates it.
     */
    ShareMenuPopup popupMenu;

    /**
     * Filled by request 0 with the path-prefixed img field of the first entry; the play click uses
     * whatever value it holds when tapped.
     */
    private String videoUrl = "";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.relativeLayout:
                // Passes the address to ACTION_VIEW with type video/mp4, so an installed player
                // app plays it rather than this activity.
                Uri uri = Uri.parse(videoUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, "video/mp4");
                startActivity(intent);
                break;
            case R.id.videoinfo_relatedbook_more:
                // Opens RecommendListActivity in its video related book mode for this content id;
                // the on-screen section shows at most two books.
                Intent recmdIntent = new Intent(this, RecommendListActivity.class);
                recmdIntent.putExtra("type", "videorelatedbook");
                recmdIntent.putExtra("scontentid", contentId);
                startActivity(recmdIntent);
                break;
            case R.id.videoinfo_relatednews_more:
                // Opens the full related news list, which requests all news for the same content
                // id rather than the six shown here.
                Intent newsIntent = new Intent(this, VideoRelatedNewsListActivity.class);
                newsIntent.putExtra("scontentid", contentId);
                startActivity(newsIntent);
                break;
        }
    }

    @Override
    public boolean onResult(int id, BaseModel2 result) {
        // When the base class reports it consumed the result, only the spinner is cleared and
        // false is returned, without touching the views.
        if (super.onResult(id, result)) {
            dismissProgress();
            return false;
        }
        // Each request id sent in onCreate has its own case; the first reply to arrive dismisses
        // the spinner that all three share.
        switch (id) {
            case 0:
                VideoInfoModel videoInfoModel = (VideoInfoModel) result;
                List<VideoInfoModel.ListEntity> videoModelList = videoInfoModel.getList();
                // A null or empty list is treated as a failed request. The dialog shows the server's
                // error text, and its cancel button goes to VideoInfoExitListener.
                if (videoModelList == null || videoModelList.isEmpty()) {
                    dismissProgress();
                    SimpleDialog.create(this).setTitle(R.string.label_tip).setMessage(videoInfoModel.getError())
                            .setNegativeButton(R.string.label_cancel, new VideoInfoExitListener(this)).show();
                    return true;
                }
                // Prefixes the entry's img with the model's path, for example path "/files/" plus
                // img "a.mp4" gives "/files/a.mp4"; that combined value becomes videoUrl.
                videoModelList.get(0).setImg(videoInfoModel.getPath() + videoModelList.get(0).getImg());
                videoUrl = videoModelList.get(0).getImg();
                // Only a non-empty linkurl is loaded as the cover, so the cover comes from linkurl
                // while the playable address comes from img.
                if (!"".equals(videoModelList.get(0).getLinkurl()))
                {
                    coverImage.setImageURI(Uri.parse(videoModelList.get(0).getLinkurl()));
                }
                dismissProgress();
                return true;

            case 1:
                VideoRelatedBookModel videoRelatedBookModel = (VideoRelatedBookModel) result;
                List<VideoRelatedBookModel.ListEntity> videoRelatedBookModels = videoRelatedBookModel.getList();
                // A null related book list hides both the section layout and the grid. An empty
                // list is not hidden and simply shows no items.
                if (videoRelatedBookModels == null) {
                    dismissProgress();
                    LinearLayout linearLayout = (LinearLayout) findViewById(R.id.relatedbook_layout);
                    linearLayout.setVisibility(View.GONE);
                    RecyclerView recyclerView = (RecyclerView) findViewById(R.id.videoinfo_relatedbook);
                    recyclerView.setVisibility(View.GONE);
                    return true;
                }

                // Every cover is path-prefixed before trimming, so all entries are rewritten even
                // though only two are kept.
                for (int i = 0; i < videoRelatedBookModels.size(); i++) {
                    videoRelatedBookModels.get(i).setBookCover(videoRelatedBookModel.getPath()
                            + videoRelatedBookModels.get(i).getBookCover());
                }
                relatedBooks.clear();
                // Keeps at most two books for the two-column grid: five results keep the first
                // two, one keeps one, zero keeps none. The adapter holds this same list, so it is
                // refilled in place.
                relatedBooks.addAll(videoRelatedBookModels.subList(0, Math.min(videoRelatedBookModels.size(), 2)));
                relatedBookAdapter.notifyDataSetChanged();
                dismissProgress();
                return true;
            case 2:
                VideoRelatedNewsModel videoRelatedNewsModel = (VideoRelatedNewsModel) result;
                List<VideoRelatedNewsModel.ListEntity> videoRelatedNewsModels = videoRelatedNewsModel.getList();
                // A null news list hides both news layouts; an empty list leaves them visible and
                // empty.
                if (videoRelatedNewsModels == null) {
                    dismissProgress();
                    LinearLayout newsLayout = (LinearLayout) findViewById(R.id.relatednews_layout);
                    newsLayout.setVisibility(View.GONE);
                    RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.relatednews_layout2);
                    relativeLayout.setVisibility(View.GONE);
                    return true;
                }
                relatedNews.clear();

                // Shows at most six news items, so ten results keep the first six; unlike the
                // books, news entries get no path prefix.
                relatedNews.addAll(videoRelatedNewsModels.subList(0, Math.min(videoRelatedNewsModels.size(), 6)));

                relatedNewsAdapter.notifyDataSetChanged();
                dismissProgress();
                return true;
        }
        return false;
    }

    /**
     * relatedBooks and relatedNews are handed to their adapters once in onCreate, so onResult must
     * clear and refill these same instances for notifyDataSetChanged to show new data.
     */
    private VideoRelatedBookAdapter relatedBookAdapter;
    List<VideoRelatedBookModel.ListEntity> relatedBooks = new ArrayList<>();

    private VideoRelatedNewsAdapter relatedNewsAdapter;
    List<VideoRelatedNewsModel.ListEntity> relatedNews = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videoinfo);
        findViewById(R.id.back).setOnClickListener(this);
        // Read before the three requests at the end of onCreate, all of which use it.
        contentId = getIntent().getStringExtra("scontentid");

        relatedBookMoreView = (TextView) findViewById(R.id.videoinfo_relatedbook_more);
        relatedBookMoreView.setOnClickListener(this);

        relatedNewsMoreView = (TextView) findViewById(R.id.videoinfo_relatednews_more);
        relatedNewsMoreView.setOnClickListener(this);

        playLayout = (RelativeLayout) findViewById(R.id.relativeLayout);
        playLayout.setOnClickListener(this);

        // 封面图片
        coverImage = (LSCImageView) findViewById(R.id.item_image1);

        RecyclerView bookListView = (RecyclerView) findViewById(R.id.videoinfo_relatedbook);
        // Two-column grid, matching the two-book cap in onResult.
        bookListView.setLayoutManager(new GridMeasureLayoutManager(this, 2));
        relatedBookAdapter = new VideoRelatedBookAdapter(relatedBooks);
        relatedBookAdapter.setItemClickListener(new VideoInfoBookClickListener(this));
        bookListView.setAdapter(relatedBookAdapter);

        RecyclerView newsListView = (RecyclerView) findViewById(R.id.videoinfo_relatednews);
        newsListView.setLayoutManager(new LinearMeasureLayoutManager(this));
        relatedNewsAdapter = new VideoRelatedNewsAdapter(relatedNews);
        relatedNewsAdapter.setItemClickListener(new VideoInfoNewsClickListener(this));
        newsListView.setAdapter(relatedNewsAdapter);

        // One spinner covers all three requests, and each onResult branch dismisses it.
        showProgress(R.string.text_loading);
        RequestDispatcher.sendRequest(0, VideoApi.getVideoInfo(contentId), this);
        RequestDispatcher.sendRequest(1, VideoApi.getVideoRelatedBooks(contentId), this);
        RequestDispatcher.sendRequest(2, VideoApi.getVideoRelatedNews(contentId), this);
    }

    //初始化弹出菜单信息
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The more button is made visible only here, so it appears once the options menu is
        // created.
        moreButton = (ImageButton) findViewById(R.id.toolbar_more);
        moreButton.setVisibility(View.VISIBLE);
        popupMenu = new ShareMenuPopup(this, moreMenuClickListener, 0, 0);
        popupMenu.getContentView().setOnFocusChangeListener(new VideoInfoFocusListener(this));
        // Making the popup focusable lets its content view take focus, so the focus listener set
        // above can react when that focus is lost.
        popupMenu.setFocusable(true);
        return super.onCreateOptionsMenu(menu);
    }

    //弹出菜单位置
    public void popupmenu(View view)
    {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Places the popup 72 px plus half the button width left of the anchor's x, and three
        // quarters of the button height below its top. An anchor at (1000, 50) with a 96x96 button
        // gives x = 1000 - 72 - 48 = 880 and y = 50 + 48 + 24 = 122.
        final int xPosition = 0 + location[0] - 72 - moreButton.getWidth()/2;
        final int yPosition = 0 + location[1] + moreButton.getHeight()/2 + moreButton.getHeight()/4;
        popupMenu.showAtLocation(view, Gravity.NO_GRAVITY ,xPosition, yPosition);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {      //拦截返回键
            case KeyEvent.KEYCODE_BACK:
                // Finishes explicitly and still passes the event on to super.onKeyDown, so the key
                // is not consumed here.
                finish();
                Log.e("back-home","yes");
                break;
            default:
                break;
        }

        return super.onKeyDown(keyCode, event);
    }


}
